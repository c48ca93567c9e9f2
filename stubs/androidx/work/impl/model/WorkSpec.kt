// Stand-in for WorkManager's WorkSpec: a piece of work's id and the device states it needs.
package androidx.work.impl.model

import androidx.work.NetworkType

class WorkSpec(
    val id: String,
    val requiresCharging: Boolean = false,
    val requiresBatteryNotLow: Boolean = false,
    val requiresStorageNotLow: Boolean = false,
    val networkType: NetworkType = NetworkType.NOT_REQUIRED,
)
