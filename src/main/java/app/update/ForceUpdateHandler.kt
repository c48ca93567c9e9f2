package app.update

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.UpdateAvailability

/**
 * Forced in-app update for the splash: when remote config sets force_update and the store offers
 * an update, the immediate update screen opens (the splash closes unless it ends with RESULT_OK).
 * Otherwise the start goes on through [callback].
 */
class ForceUpdateHandler(activity: Activity, private val forceUpdate: Boolean, private val callback: Runnable) {
    class Host(@JvmField val activity: Activity)

    @JvmField
    val host = Host(activity)

    @JvmField
    val client = AppUpdateManager(activity)

    @JvmField
    val requestCode = REQUEST_CODE

    init {
        client.requestInfo().addOnCompleteListener { task ->
            if (forceUpdate && task.isSuccessful
                && task.result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
            ) {
                client.listeners.register(this)
                client.startUpdateFlowForResult(task.result, host.activity, requestCode)
            } else {
                callback.run()
            }
        }
    }

    companion object {
        const val REQUEST_CODE = 1200
    }
}
