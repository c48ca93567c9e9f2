/*
 * Handles every tap on the question screen, with one listener per button choosing its action by
 * kind. The dropdown toggle and the picking kinds only set the activity's selectedQuestion and
 * isDropdownLayoutVisible and then ask it to redraw. On screens 0 and 1, Done stores the chosen
 * question and answer in the activity's prefs; on screen 2 it checks the typed answer against the
 * stored one.
 */
package question

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import app.callbacks.MultiActionClickListener
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.AppState
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.MainActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.question.QuestionActivity
import holder.DialogHolder

/**
 * Kind 0 is back, 1 is Done, 2 opens or closes the question list, and 3 to 7 pick questions 0 to
 * 4 and show the answer form.
 */
class QuestionClickListener(private val activity: QuestionActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> activity.onBackPressed()
            1 -> onDone()
            // The answer form opens only for a picked question.
            2 -> if (activity.selectedQuestion != -1) {
                activity.isDropdownLayoutVisible = !activity.isDropdownLayoutVisible
                activity.updateLayoutVisibility()
            }
            else -> {
                // Maps the kind to a question index; for example, kind 5 gives question 2. Closing
                // the list before the redraw means the answer form is what shows.
                activity.selectedQuestion = kind - 3
                activity.isDropdownLayoutVisible = false
                activity.updateLayoutVisibility()
                activity.updateQuestionText()
            }
        }
    }

    private fun onDone() {
        val answer = QuestionActivity.getQuestionBinding(activity).edtAnswer.text.toString()
        if (activity.screenIndex == 0 || activity.screenIndex == 1) {
            // With no question picked, Done does nothing: nothing is saved and no dialog appears.
            if (activity.selectedQuestion == -1) return
            // The int setter takes the value first, so the question index is the first argument.
            activity.prefs.putInt(activity.selectedQuestion, "PRE_VALUE_QUEST")
            activity.prefs.putString("PRE_VALUE_ANSWER", answer)
            activity.prefs.putBoolean("pre_is_done_pressed", true)
            showConfirmDialog()
            return
        }
        // Screen 2 is "forgot PIN" on the ringing alarm: the stored answer stops it as the right
        // PIN does, and the alarm screen below is closed with the task.
        if (answer == activity.prefs.getString("PRE_VALUE_ANSWER", "")) {
            AppState.alarmStopped = true
            activity.startActivity(Intent(activity, MainActivity::class.java))
            activity.finishAffinity()
        } else {
            // A wrong answer clears the field before the error toast, so the user types again from
            // an empty field.
            QuestionActivity.getQuestionBinding(activity).edtAnswer.setText("")
            Toast.makeText(activity, activity.getString(R.string.txt_confirm_err), Toast.LENGTH_SHORT).show()
        }
    }

    private fun showConfirmDialog() {
        val holder = DialogHolder()
        holder.dialog = Dialog(activity)
        holder.dialog!!.setContentView(R.layout.dialog_notifi)
        holder.dialog!!.findViewById<TextView>(R.id.tv_content).text = activity.getString(R.string.txt_notifi_set_quest)
        // Back and outside taps cannot close this dialog; the holder gives the OK listener a way
        // to reach it.
        holder.dialog!!.setCancelable(false)
        holder.dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        holder.dialog!!.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        holder.dialog!!.findViewById<TextView>(R.id.tv_ok).setOnClickListener(MultiActionClickListener(3, activity, holder))
        holder.dialog!!.show()
    }
}
