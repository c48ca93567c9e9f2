/*
 * Checks the sound lookup helpers and three environment checks: network connectivity, the
 * notification permission and whether the service runs.
 */
package app.alarm.util

import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.Application
import android.net.ConnectivityManager
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.Device

@RunWith(RobolectricTestRunner::class)
class AlarmUtilsTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun soundLookupsMapTheTwelveIndicesAndFallBackOutsideThem() {
        // Indices 0 to 11 are valid. Outside them, as 12 and -1 show here, the name is an empty
        // string, the icon falls back to bg_avt_small and the raw id is 0.
        assertEquals(app.getString(R.string.Police), getSoundName(0, app))
        assertEquals(app.getString(R.string.Whistle), getSoundName(11, app))
        assertEquals("", getSoundName(12, app))
        assertEquals(R.drawable.ic_wind, getSoundIconRes(10, app))
        assertEquals(R.drawable.bg_avt_small, getSoundIconRes(-1, app))
        assertEquals(R.raw.clock, getSoundRawRes(5, app))
        assertEquals(0, getSoundRawRes(12, app))
    }

    @Test
    fun environmentChecksFollowNetworkPermissionAndRunningService() {
        val networks = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // With all networks cleared there is no connection, so the check must be false before
        // Device.online.
        networks.clearAllNetworks()
        assertFalse(isNetworkConnected(app))
        Device.online()
        assertTrue(isNetworkConnected(app))

        // Deny and grant on the shadow application flip the permission between the two asserts.
        shadowOf(app).denyPermissions(POST_NOTIFICATIONS)
        assertFalse(hasNotificationPermission(app))
        shadowOf(app).grantPermissions(POST_NOTIFICATIONS)
        assertTrue(hasNotificationPermission(app))

        // No service is reported as running until Device.serviceRunning(true).
        assertFalse(isServiceRunning(app))
        Device.serviceRunning(true)
        assertTrue(isServiceRunning(app))
    }
}
