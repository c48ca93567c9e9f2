/*
 * Makes the frameLayout in MainActivity's binding visible again when a dialog is dismissed. Both
 * branches of type do the same thing, so the type value has no effect.
 */
package app.callbacks

import android.content.DialogInterface
import android.view.View
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.MainActivity

class MainDismissListener(
    private val activity: MainActivity,
    private val type: Int
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        when (type) {
            0 -> {
                // This only sets visibility. Nothing is hidden or reset here.
                with(activity.binding) {
                    frameLayout.visibility = View.VISIBLE
                }
            }

            else -> {
                with(activity.binding) {
                    frameLayout.visibility = View.VISIBLE
                }
            }
        }
    }
}
