/*
 * Dismisses the dialog held by a DialogHolder when the view is clicked. Every branch of type does
 * the same cast to android.app.Dialog and calls dismiss, so type never changes the outcome.
 */
package app.callbacks

import android.view.View
import holder.DialogHolder

class DialogDismissClickListener(
    private val type: Int,
    private val dialogHolder: DialogHolder
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The cast throws ClassCastException if dialogHolder.dialog is not an android.app.Dialog.
        when (type) {

            0 -> {
                (dialogHolder.dialog as android.app.Dialog).dismiss()
            }

            1 -> {
                (dialogHolder.dialog as android.app.Dialog).dismiss()
            }

            2 -> {
                (dialogHolder.dialog as android.app.Dialog).dismiss()
            }

            else -> {
                (dialogHolder.dialog as android.app.Dialog).dismiss()
            }
        }
    }
}
