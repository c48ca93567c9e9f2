package app.alarm.util

import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.ActivityManager
import android.app.Application
import android.content.ComponentName
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.NetworkInfo.DetailedState
import android.net.NetworkInfo.State
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.service.AntiTheftService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
class AlarmUtilsTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun soundLookupsMapTheTwelveIndicesAndFallBackOutsideThem() {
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
        networks.clearAllNetworks()
        assertFalse(isNetworkConnected(app))
        val wifi = ShadowNetworkInfo.newInstance(DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, State.CONNECTED)
        NetworkInfo::class.java.getDeclaredField("mTypeName").apply { isAccessible = true }.set(wifi, "WIFI")
        networks.setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi)
        assertTrue(isNetworkConnected(app))

        shadowOf(app).denyPermissions(POST_NOTIFICATIONS)
        assertFalse(hasNotificationPermission(app))
        shadowOf(app).grantPermissions(POST_NOTIFICATIONS)
        assertTrue(hasNotificationPermission(app))

        assertFalse(isServiceRunning(app))
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(listOf(
            ActivityManager.RunningServiceInfo().apply { service = ComponentName(app, AntiTheftService::class.java) }))
        assertTrue(isServiceRunning(app))
    }
}
