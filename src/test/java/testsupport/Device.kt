/*
 * Helpers that put Robolectric's shadow system services into the states the app checks, each
 * acting on the current test application.
 */
package testsupport

import android.app.ActivityManager
import android.content.ComponentName
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.NetworkInfo.DetailedState
import android.net.NetworkInfo.State
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.service.AntiTheftService
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowCameraManager
import org.robolectric.shadows.ShadowNetworkInfo

/** Test host setup for the device state the app reads: network, torch, running protection service. */
object Device {
    /**
     * Read on each access rather than stored, so every call uses the application of the test that
     * is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** A connected Wi-Fi network; isNetworkConnected checks the type name, which Robolectric leaves unset. */
    @JvmStatic
    fun online() {
        // Connected, type Wi-Fi, subtype 0, available.
        val wifi = ShadowNetworkInfo.newInstance(DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, State.CONNECTED)
        // NetworkInfo has no public setter for its type name, so the private field is written by
        // reflection.
        NetworkInfo::class.java.getDeclaredField("mTypeName").apply { isAccessible = true }.set(wifi, "WIFI")
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi)
    }

    /** Adds camera "0" with a flash; read its torch with `getTorchMode("0")`. */
    @JvmStatic
    fun torch(): ShadowCameraManager {
        val camera = shadowOf(app.getSystemService(CameraManager::class.java))
        val flash = ShadowCameraCharacteristics.newCameraCharacteristics()
        // Gives camera "0" a flash unit.
        shadowOf(flash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        camera.addCamera("0", flash)
        return camera
    }

    /**
     * With true, the activity manager lists one running service, AntiTheftService in this app's
     * package; with false, the list is empty; either way, any earlier setting is replaced.
     */
    @JvmStatic
    fun serviceRunning(running: Boolean) =
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(
            if (running) listOf(ActivityManager.RunningServiceInfo().apply {
                service = ComponentName(app, AntiTheftService::class.java)
            }) else listOf()
        )
}
