/*
 * Runnable run later against SetCodeActivity: action 0 sends key value -2 to onKeyPressed, and any
 * other action calls exitToMain().
 */
package app.securitycode.listeners

import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.securitycode.SetCodeActivity

class SetCodeDelayedAction(@JvmField val activity: SetCodeActivity, @JvmField val action : Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> activity.onKeyPressed(-2)
            else -> activity.exitToMain()
        }
    }
}
