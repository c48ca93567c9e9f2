/*
 * Drives AntiTheftService against shadowed accelerometer, proximity and power services. It creates
 * the service, fakes sensor readings and lets simulated time pass. A raised alarm shows up as an
 * activity started on the application shadow. Each test first stores the armed modes in
 * AppState.preferences, because the service reads them when it is created. The tests show the
 * foreground notification, the countdown before readings count, the motion threshold, smart mode,
 * pocket detection and unregistering on destroy.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.service

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.os.PowerManager
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.AppState
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.securitycode.SetCodeActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.securitycode.StopAlarmActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class AntiTheftServiceTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * The getter re-reads the shared preferences on each access, and it fails if the Application
     * did not set them.
     */
    private val prefs get() = AppState.preferences!!
    private val sensors get() = shadowOf(app.getSystemService(SensorManager::class.java))
    private val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
    private val proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY)

    @Before
    fun setUp() {
        // A maximum range of 5f makes the 5f readings below the sensor's full range, while 0f is
        // the near reading.
        shadowOf(proximity).setMaximumRange(5f)
        // Both sensors are added before any test creates the service, so the service can find them
        // when it registers listeners.
        sensors.addSensor(accelerometer)
        sensors.addSensor(proximity)
    }

    /**
     * Only create() runs, so everything checked here is set up in the service's creation step, not
     * in a start command.
     */
    private fun start(): ServiceController<AntiTheftService> = Robolectric.buildService(AntiTheftService::class.java).create()
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    private fun move(x: Float, y: Float, z: Float) = sensors.sendSensorEventToListeners(
        SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(floatArrayOf(x, y, z)).build(), accelerometer)
    private fun distance(cm: Float) = sensors.sendSensorEventToListeners(
        SensorEventBuilder.newBuilder().setSensor(proximity).setValues(floatArrayOf(cm)).build(), proximity)
    /**
     * This consumes the next started activity, so a later null means no further alarm was started.
     */
    private fun alarm(): Intent? = shadowOf(app).nextStartedActivity

    @Test
    fun armedServiceRunsInTheForegroundAndWatchesTheArmedSensor() {
        prefs.putBoolean("PRE_MOTION", true)
        val service = start().get()
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals(1, shadowOf(service).lastForegroundNotificationId)
        assertEquals(app.getString(R.string.app_name), notification.extras.getString("android.title"))
        assertEquals(app.getString(R.string.content_notifi), notification.extras.getString("android.text"))
        val channel = app.getSystemService(NotificationManager::class.java).getNotificationChannel("AntiTheftChannelId")
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.importance)
        assertTrue(sensors.hasListener(service, accelerometer))
        // With only motion armed, the pickpocket listener is not registered on the proximity
        // sensor.
        assertFalse(sensors.hasListener(service.pickpocketListener, proximity))
    }

    @Test
    fun onlyAMoveBeyondTheThresholdAfterTheCountdownRaisesTheAlarmAndOnlyOnce() {
        prefs.putBoolean("PRE_MOTION", true)
        // A countdown of 10 means readings before about 10 s of simulated time do nothing. The
        // first idle(5) plus idle(7) adds up to 12 s.
        prefs.putInt(10, "PRE_COUNT_DOWN")
        prefs.putInt(50, "PRE_SENSITIVITY")
        start()
        idle(5)
        move(0f, 0f, 20f)
        assertNull(alarm())
        idle(7)
        // At sensitivity 50, a z reading of 34 stays quiet and 36 fires, so the threshold lies
        // between them.
        move(0f, 0f, 34f)
        assertNull(alarm())
        move(0f, 0f, 36f)
        val intent = alarm()!!
        assertEquals(StopAlarmActivity::class.java.name, intent.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.flags)
        // A further strong change raises no second alarm.
        move(0f, 0f, 0f)
        assertNull(alarm())
    }

    @Test
    fun smartModeFiresOnlyWhileTheScreenIsOff() {
        prefs.putBoolean("PRE_MOTION", true)
        prefs.putBoolean("PRE_SMARTMODE", true)
        val power = shadowOf(app.getSystemService(PowerManager::class.java))
        start()
        // No countdown is stored here, and 5 s are enough to pass it.
        idle(5)
        power.setIsInteractive(true)
        move(20f, 0f, 0f)
        assertNull(alarm())
        // The same kind of reading fires once the screen is off, so smart mode gates on
        // PowerManager's interactive state.
        power.setIsInteractive(false)
        move(0f, 0f, 0f)
        assertEquals(StopAlarmActivity::class.java.name, alarm()!!.component!!.className)
    }

    @Test
    fun pickpocketRaisesTheAlarmWhenThePhoneLeavesThePocketAfterTheCountdown() {
        prefs.putBoolean("PRE_PICKPOCKET", true)
        prefs.putBoolean("PRE_ENABLE_CODE", true)
        val service = start().get()
        // Only pickpocket is armed, so no accelerometer listener is registered.
        assertFalse(sensors.hasListener(service, accelerometer))
        // A near then far pair inside the countdown is ignored.
        distance(0f); distance(5f)
        assertNull(alarm())
        idle(5)
        // A far reading alone, without a near reading before it, does not count as leaving the
        // pocket.
        distance(5f)
        assertNull(alarm())
        distance(0f); distance(5f)
        val intent = alarm()!!
        // With PRE_ENABLE_CODE set, the alarm opens SetCodeActivity on screen index 3, and both
        // isFirst and isChange are false.
        assertEquals(SetCodeActivity::class.java.name, intent.component!!.className)
        assertEquals(3, intent.getIntExtra("indexScreen", -1))
        assertFalse(intent.getBooleanExtra("isFirst", true) || intent.getBooleanExtra("isChange", true))
    }

    @Test
    fun stoppedServiceLeavesNoSensorListenerSoADisarmedPhoneStaysQuiet() {
        prefs.putBoolean("PRE_MOTION", true)
        prefs.putBoolean("PRE_PICKPOCKET", true)
        val controller = start()
        val service = controller.get()
        idle(5)
        // Destroying the service must unregister both listeners. Otherwise the readings below
        // would still reach the listeners.
        controller.destroy()
        assertFalse(sensors.hasListener(service))
        assertFalse(sensors.hasListener(service.pickpocketListener))
        move(30f, 30f, 30f)
        distance(0f); distance(5f)
        assertNull(alarm())
    }
}
