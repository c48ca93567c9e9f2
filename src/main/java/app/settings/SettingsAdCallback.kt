package app.settings

import com.nlbn.ads.util.InterCallback
import android.content.Intent
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.question.QuestionActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.securitycode.SecurityCodeActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.setting.SettingActivity

/**
 * Runs after the settings interstitial: kind 1 opens the security code screen, any other kind the
 * question screen, as the listener's own fallback paths do.
 */
class SettingsAdCallback(private val activity: SettingActivity, private val kind: Int) : InterCallback() {
    override fun onNextAction() {
        when (kind) {
            1 -> activity.startActivity(Intent(activity, SecurityCodeActivity::class.java))
            else -> {
                val intent = Intent(activity, QuestionActivity::class.java)
                intent.putExtra("indexScreen", 1)
                intent.putExtra("isFirst", false)
                activity.startActivity(intent)
            }
        }
    }
}
