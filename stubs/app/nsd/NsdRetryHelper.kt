// Stand-in for the Facebook SDK's DeviceRequestsHelper: the services advertised per user code, and
// retry(userCode), which withdraws that code's service.
package app.nsd

import android.net.nsd.NsdManager

object NsdRetryHelper {
    @JvmField
    val advertised = HashMap<String, Pair<NsdManager, NsdManager.RegistrationListener>>()

    fun retry(userCode: String) {
        val (manager, listener) = advertised.remove(userCode) ?: return
        manager.unregisterService(listener)
    }
}
