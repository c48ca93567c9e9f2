package app.nsd

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo

/**
 * Retries under retryName whenever registration fails or the granted name differs from
 * serviceName; unregistration events are ignored.
 */
class NsdRegistrationListener(
    val serviceName: String,
    val retryName: String
) : NsdManager.RegistrationListener {

    override fun onServiceRegistered(info: NsdServiceInfo) {
        // Android có thể đổi tên nếu trùng — nếu không khớp thì thử lại
        if (serviceName != info.serviceName) {
            NsdRetryHelper.retry(retryName)
        }
    }

    override fun onRegistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) =
        NsdRetryHelper.retry(retryName)

    override fun onUnregistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) = Unit
    override fun onServiceUnregistered(serviceInfo: NsdServiceInfo) = Unit
}
