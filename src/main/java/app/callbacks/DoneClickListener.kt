package app.callbacks

import android.app.Activity
import android.content.Intent
import android.view.View
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.securitycode.SetCodeActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.securitycode.StopAlarmActivity

/**
 * The app's button listener for two screens: kind 1 is the favourite sounds' Done, which goes on
 * with the first run (SetCodeActivity with the extras this screen got); kind 4 stops the alarm.
 */
class DoneClickListener(private val activity: Activity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            1 -> {
                activity.startActivity(Intent(activity, SetCodeActivity::class.java).putExtras(activity.intent))
                activity.finish()
            }

            4 -> (activity as StopAlarmActivity).stopAndExit()
        }
    }
}
