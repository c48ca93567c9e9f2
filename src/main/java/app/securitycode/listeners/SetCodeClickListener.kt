/*
 * Routes each button of the PIN-entry screen to SetCodeActivity according to the action code given
 * at construction. Codes 7–14 enter digits 0–7, code 1 enters 9 and any other unlisted code enters
 * 8. Codes 2 and 3 pass the special values -1 and -2 to onKeyPressed. Code 5 submits, 0 goes back
 * and 6 opens the question screen with indexScreen 2.
 */
package app.securitycode.listeners

import android.content.Intent
import android.view.View
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.MainActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.question.QuestionActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.securitycode.SetCodeActivity

class SetCodeClickListener(@JvmField val activity : SetCodeActivity, @JvmField val action : Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                activity.onBackPressed()
            }
            1 -> activity.onKeyPressed(9)
            2 -> activity.onKeyPressed(-1)
            3 -> activity.onKeyPressed(-2)
            // On screen 1 this leaves for MainActivity and finishes. On any other screen it
            // switches to screen 1, clears pendingCode, resets all four digits to -1, and then
            // redraws the indicators and the screen.
            4 -> {
                if (activity.screenIndex == 1)  {
                    activity.startActivity(Intent(activity,MainActivity::class.java))
                    activity.finish()
                } else {
                    activity.screenIndex = 1
                    activity.pendingCode = ""
                    activity.digit1 = -1
                    activity.digit2 = -1
                    activity.digit3 = -1
                    activity.digit4 = -1
                    activity.updatePinIndicators()
                    activity.refreshScreen()
                }
            }
            5 -> activity.onEnterPressed()
            6 -> {
                val intent = Intent(activity, QuestionActivity::class.java)
                intent.putExtra("indexScreen", 2)
                intent.putExtra("isFirst", false)
                activity.startActivity(intent)
            }
            7 -> activity.onKeyPressed(0)
            8 -> activity.onKeyPressed(1)
            9 -> activity.onKeyPressed(2)
            10 -> activity.onKeyPressed(3)
            11 -> activity.onKeyPressed(4)
            12 -> activity.onKeyPressed(5)
            13 -> activity.onKeyPressed(6)
            14 -> activity.onKeyPressed(7)
            else -> activity.onKeyPressed(8)
        }
    }
}
