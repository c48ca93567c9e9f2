package app.nsd

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import com.facebook.devicerequests.internal.DeviceRequestsHelper

/**
 * Withdraws userCode's service whenever registration fails or the granted name differs from
 * serviceName; unregistration events are ignored.
 */
class NsdRegistrationListener(
    val serviceName: String,
    val userCode: String
) : NsdManager.RegistrationListener {

    override fun onServiceRegistered(info: NsdServiceInfo) {
        // Android có thể đổi tên nếu trùng — nếu không khớp thì thử lại
        if (serviceName != info.serviceName) {
            DeviceRequestsHelper.cleanUpAdvertisementService(userCode)
        }
    }

    override fun onRegistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) =
        DeviceRequestsHelper.cleanUpAdvertisementService(userCode)

    override fun onUnregistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) = Unit
    override fun onServiceUnregistered(serviceInfo: NsdServiceInfo) = Unit
}
