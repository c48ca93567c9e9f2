/*
 * Handles clicks on the rating dialog's buttons by reading its rating bar and passing the outcome
 * to the dialog's callback, which must be set before any click.
 */
package app.rating

import android.view.View
import android.widget.Toast
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R

class RatingButtonListener(val dialog: RatingDialog, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Action 0 is the rate button; any other action is the later button.
        when (action) {
            0 -> {
                // A zero rating only shows a toast, and no callback method runs.
                if(dialog.ratingBar.rating == 0.0f){
                    Toast.makeText(dialog.dialogContext,dialog.dialogContext.resources.getString(R.string.Please_feedback), Toast.LENGTH_SHORT).show()
                    return
                }
                // For example, 4.0 goes to onFeedback, while 5.0 goes to requestReview.
                if (dialog.ratingBar.rating <= 4.0f) {
                    dialog.callback!!.onFeedback()
                } else {
                    dialog.callback!!.requestReview()
                }
            }
            else -> {
                dialog.callback!!.onLater()
            }
        }
    }
}
