package ads

import app.update.ForceUpdateHandler
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.UpdateAvailability

/** kind 1: on the splash's resume, an immediate update that was interrupted is started again. */
class AdControllerCallback(private val handler: ForceUpdateHandler, private val kind: Int) : OnSuccessListener<AppUpdateInfo> {
    override fun onSuccess(info: AppUpdateInfo) {
        if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            handler.client.startUpdateFlowForResult(info, handler.host.activity, handler.requestCode)
        }
    }
}
