/*
 * NsdRegistrationListener watches the registration made for one code. If the system registers the
 * service under a name other than the requested one, or registration fails, the listener
 * unregisters the service and removes that code from DeviceRequestsHelper.advertised. advertise
 * registers through Robolectric's NsdManager and records the manager and listener pair under the
 * code, as the listener expects to find it.
 */
package app.nsd

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import com.facebook.devicerequests.internal.DeviceRequestsHelper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowNsdManager

@RunWith(RobolectricTestRunner::class)
class NsdRegistrationListenerTest {
    private val manager = RuntimeEnvironment.getApplication().getSystemService(NsdManager::class.java)

    private fun advertise(code: String): NsdRegistrationListener {
        val listener = NsdRegistrationListener("alarm", code)
        val info = NsdServiceInfo().apply { serviceName = "alarm"; serviceType = "_alarm._tcp"; port = 5000 }
        manager.registerService(info, NsdManager.PROTOCOL_DNS_SD, listener)
        DeviceRequestsHelper.advertised[code] = manager to listener
        return listener
    }

    private fun named(name: String) = NsdServiceInfo().apply { serviceName = name }

    @Test
    fun aRenamedOrFailedRegistrationWithdrawsThatCodesService() {
        val shadow = Shadow.extract<ShadowNsdManager>(manager)
        val renamed = advertise("code1")
        // A registration under the requested name leaves the service registered.
        renamed.onServiceRegistered(named("alarm"))
        assertNotNull(shadow.getRegisteredServiceInfo(renamed))
        // A different name, such as the suffix added when two names clash, makes the listener
        // withdraw the service and drop code1.
        renamed.onServiceRegistered(named("alarm (2)"))
        assertNull(shadow.getRegisteredServiceInfo(renamed))
        assertFalse("code1" in DeviceRequestsHelper.advertised)

        val failed = advertise("code2")
        // A failed registration is withdrawn in the same way.
        failed.onRegistrationFailed(named("alarm"), NsdManager.FAILURE_INTERNAL_ERROR)
        assertNull(shadow.getRegisteredServiceInfo(failed))
    }
}
