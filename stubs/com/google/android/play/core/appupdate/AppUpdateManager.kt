// Stand-in for Play In-App Updates: there is no store here, so the update info always says that no
// update is available and an update flow never starts.
package com.google.android.play.core.appupdate

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class AppUpdateManager(context: Context) {
    @JvmField
    val listeners = ListenerRegistry()

    fun requestInfo(): Task<AppUpdateInfo> = Tasks.forResult(AppUpdateInfo(UpdateAvailability.UPDATE_NOT_AVAILABLE))

    /** Would open the store's update screen; there is none, so no flow starts. */
    fun startUpdateFlowForResult(info: AppUpdateInfo, activity: Activity, requestCode: Int): Boolean = false
}

/** The listeners told of install progress. No install ever starts here, so none is kept or told. */
class ListenerRegistry {
    fun register(listener: Any) {}

    fun unregister(listener: Any) {}
}

class AppUpdateInfo(private val availability: Int) {
    fun updateAvailability(): Int = availability
}

object UpdateAvailability {
    const val UPDATE_NOT_AVAILABLE = 1
    const val UPDATE_AVAILABLE = 2
    const val DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS = 3
}
