package app.callbacks

import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.MainActivity

/** The permission-steps dialog's callback; [activity] is the home screen that opened it. */
abstract class ActivateState(val activity: MainActivity) {
    abstract fun onActivateClick()

    abstract fun onNegativeClick()
}
