package app.callbacks

import android.content.Intent
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.MainActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.sound.SoundActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.use.HowToUseActivity
import com.nlbn.ads.util.InterCallback

/** Goes on from the home screen after its interstitial: kind 0 to how-to-use, 1 to the sound list. */
class InterAdCallback(private val activity: MainActivity, private val kind: Int) : InterCallback() {
    override fun onNextAction() {
        when (kind) {
            0 -> activity.startActivity(Intent(activity, HowToUseActivity::class.java))
            else -> activity.startActivity(Intent(activity, SoundActivity::class.java))
        }
    }
}
