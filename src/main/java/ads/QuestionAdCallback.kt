package ads

import com.nlbn.ads.util.InterCallback
import android.content.Intent
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.MainActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.question.QuestionActivity

/**
 * Runs after the answer interstitial and goes on as the confirmation does without it: from screen
 * 0 the code is switched on (and the first run opens home); every screen then closes.
 */
class QuestionAdCallback(private val activity: QuestionActivity, private val kind: Int) : InterCallback() {
    override fun onNextAction() {
        if (activity.screenIndex == 0) {
            activity.prefs.putBoolean("PRE_ENABLE_CODE", true)
            if (activity.isFirst) {
                activity.startActivity(Intent(activity, MainActivity::class.java))
            }
        }
        activity.finish()
    }
}
