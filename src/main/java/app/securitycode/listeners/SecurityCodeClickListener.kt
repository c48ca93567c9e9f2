/*
 * Handles taps on the security-code screen. The action code given at construction decides whether
 * the tap closes the screen, toggles PIN protection, opens the code editor or asks to confirm
 * deleting the code. Every action except back first calls reloadSavedCode(), so the decision reads
 * the stored code. When that code is empty, all three actions show a no-PIN toast instead of
 * acting, and the toggle and change actions also open SetCodeActivity. The delete action builds a
 * dialog whose two buttons get their own listeners, which share one DialogHolder.
 */
package app.securitycode.listeners

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.question.QuestionActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.securitycode.SecurityCodeActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.securitycode.SetCodeActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.AppState
import app.callbacks.DialogDismissClickListener
import app.callbacks.MultiActionClickListener
import holder.DialogHolder
import preference.PreferenceUtils

class SecurityCodeClickListener(@JvmField val activity : SecurityCodeActivity, @JvmField val action : Int) : View.OnClickListener {
    /**
     * Any value other than 0–2 lands in the else branch of onClick and behaves like ACTION_DELETE.
     */
    companion object {
        const val ACTION_BACK = 0
        const val ACTION_PASSCODE = 1
        const val ACTION_CHANGE = 2
        const val ACTION_DELETE = 3
    }

    override fun onClick(v: View?) {
        when (action) {
            ACTION_BACK -> activity.finish()
            ACTION_PASSCODE -> {
                activity.reloadSavedCode()
                // pinEnabled is refreshed from the stored flag before the flip below, so the
                // toggle starts from the persisted value and not from whatever the activity last
                // held.
                activity.pinEnabled = PreferenceUtils.getBoolean(AppState.preferences, "PRE_ENABLE_CODE")

                if (activity.savedCode.isEmpty()) {
                    Toast.makeText(activity, activity.getString(R.string.no_pin), Toast.LENGTH_SHORT).show()
                    val intent = Intent(activity, SetCodeActivity::class.java)
                    // indexScreen 1 with isChange false opens the editor for a new code; the
                    // change path passes indexScreen 0 and isChange true instead.
                    intent.putExtra("indexScreen" ,1)
                    intent.putExtra("isFirst", false)
                    intent.putExtra("isChange", false)
                    activity.startActivity(intent)
                } else {
                    // With the default of -1 when nothing is stored, an idx of -1 means no
                    // security question index is saved, and in that case the toggle is refused.
                    val idx = PreferenceUtils.getInt(AppState.preferences, -1, "PRE_VALUE_QUEST")
                    if (idx == -1) {
                        Toast.makeText(activity, activity.getString(R.string.no_quest), Toast.LENGTH_SHORT).show()
                        // The !! on preferences throws if it is null. If the stored answer is
                        // empty, QuestionActivity is opened; a non-empty answer leaves only the
                        // toast.
                        val answer = AppState.preferences!!.getString("PRE_VALUE_ANSWER","")
                        if (answer!!.isEmpty()) {
                            val intent = Intent(activity, QuestionActivity::class.java)
                            intent.putExtra("indexScreen", 0)
                            intent.putExtra("isFirst", false)
                            activity.startActivity(intent)
                        }
                    } else {
                        // updateSwitchIcon() is called right after the flip so the switch icon
                        // matches the new pinEnabled value.
                        activity.pinEnabled = !activity.pinEnabled
                        activity.updateSwitchIcon()
                    }
                }
            }
            // With a saved code, the editor opens in change mode. Without one, this repeats the
            // same new-code launch used by the toggle action.
            ACTION_CHANGE -> {
                activity.reloadSavedCode()

                if (activity.savedCode.isEmpty()) {
                    Toast.makeText(activity, activity.getString(R.string.no_pin),Toast.LENGTH_SHORT).show()
                    val intent = Intent(activity, SetCodeActivity::class.java)
                    intent.putExtra("indexScreen", 1)
                    intent.putExtra("isFirst", false)
                    intent.putExtra("isChange", false)
                    activity.startActivity(intent)
                } else {
                    val intent = Intent(activity, SetCodeActivity::class.java)
                    intent.putExtra("indexScreen", 0)
                    intent.putExtra("isFirst", false)
                    intent.putExtra("isChange", true)
                    activity.startActivity(intent)
                }
            }
            else -> {
                // This branch is also reached by any unknown action value. Nothing is removed
                // here; only the confirmation dialog is shown.
                activity.reloadSavedCode()
                if (activity.savedCode.isEmpty()) {
                    Toast.makeText(activity, activity.getString(R.string.no_pin),Toast.LENGTH_SHORT).show()
                } else {
                    // A new holder is made for each tap and passed to both button listeners, so
                    // both act on this dialog instance.
                    val dialogHolder = DialogHolder()
                    dialogHolder.dialog = Dialog(activity)
                    dialogHolder.dialog!!.setContentView(R.layout.dialog_confirm_delete)
                    // Back presses and taps outside the dialog do not dismiss it.
                    dialogHolder.dialog!!.setCancelable(false)
                    // window can be null, so each window change is guarded. The transparent
                    // background lets the layout draw its own shape, and the width is set to fill
                    // the screen.
                    if (dialogHolder.dialog!!.window != null)
                        dialogHolder.dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    if (dialogHolder.dialog!!.window!= null) dialogHolder.dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

                    // The delete button's tap goes to MultiActionClickListener with action code 4,
                    // together with the activity and the shared holder.
                    dialogHolder.dialog!!.findViewById<TextView>(R.id.tv_delete).setOnClickListener(
                        MultiActionClickListener(4, activity, dialogHolder)
                    )
                    dialogHolder.dialog!!.findViewById<TextView>(R.id.tv_cancel).setOnClickListener(
                        DialogDismissClickListener(1, dialogHolder)
                    )

                    dialogHolder.dialog!!.show()
                }
            }
        }
    }
}
