// Stand-in for the Facebook SDK's DeviceRequestsHelper: the services advertised per user code, and
// cleanUpAdvertisementService(userCode), which withdraws that code's service.
package com.facebook.devicerequests.internal

import android.net.nsd.NsdManager

object DeviceRequestsHelper {
    @JvmField
    val advertised = HashMap<String, Pair<NsdManager, NsdManager.RegistrationListener>>()

    fun cleanUpAdvertisementService(userCode: String) {
        val (manager, listener) = advertised.remove(userCode) ?: return
        manager.unregisterService(listener)
    }
}
