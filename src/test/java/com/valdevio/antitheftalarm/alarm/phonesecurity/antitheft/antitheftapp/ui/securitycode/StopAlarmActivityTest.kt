/*
 * Tests for StopAlarmActivity, the ringing screen. They cover the sound and its volume, the
 * vibration pattern, the torch strobe, stopping by tapping the icon, and stopping by itself after
 * the saved duration. setUp pauses animation frames, registers the sounds, installs a
 * torch-capable camera shadow and arms motion and pickpocket detection. A stop can then be seen as
 * both flags being cleared.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.securitycode

import android.app.Application
import android.media.AudioManager
import android.os.Looper
import android.os.Vibrator
import android.view.KeyEvent
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.AppState
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.MainActivity
import java.time.Duration
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraManager
import org.robolectric.shadows.ShadowChoreographer
import testsupport.Device
import testsupport.RawSounds

@RunWith(RobolectricTestRunner::class)
class StopAlarmActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val prefs get() = AppState.preferences!!
    /**
     * Set in setUp by Device.torch() and read through torch().
     */
    private lateinit var camera: ShadowCameraManager
    /**
     * The getter fetches the Vibrator shadow again on every access, so each read shows its current
     * state.
     */
    private val vibrator get() = shadowOf(app.getSystemService(Vibrator::class.java))

    @Before
    fun setUp() {
        // The icon pulses for as long as the screen is open; unpaused, Robolectric would move the
        // clock on for every animation frame.
        ShadowChoreographer.setPaused(true)
        RawSounds.register(1000)
        AppState.alarmStopped = false
        camera = Device.torch()
        // Both detectors are armed here, so tappingTheIconStopsEverythingDisarmsAndOpensHome can
        // check that a stop turns off both.
        prefs.putBoolean("PRE_MOTION", true)
        prefs.putBoolean("PRE_PICKPOCKET", true)
    }

    private fun open() = Robolectric.buildActivity(StopAlarmActivity::class.java).setup()
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    /**
     * Torch state of camera id "0" as recorded by the shadow.
     */
    private fun torch() = camera.getTorchMode("0")

    @Test
    fun alarmRingsTheChosenSoundAtTheSavedVolumeWithVibrationAndStrobe() {
        prefs.putBoolean("PRE_VIBRATE", true); prefs.putInt(2, "PRE_VIBRATE_MODE")
        prefs.putBoolean("PRE_FLASH", true)
        val a = open().get()
        // idle(0) runs only the posts that are due now, so start-up work is finished before the
        // checks.
        idle(0)
        assertEquals(5, app.getSystemService(AudioManager::class.java).getStreamVolume(AudioManager.STREAM_MUSIC))
        assertTrue(a.player!!.isPlaying)
        assertArrayEquals(longArrayOf(300, 300, 500, 500, 300, 100, 300, 300, 300, 300), vibrator.pattern)
        // Vibration mode 2 plays this pattern, and a repeat index of 0 loops it from the start for
        // as long as the alarm rings.
        assertEquals(0, vibrator.repeat)
        val lit = torch()
        // The strobe toggles every 500 ms. The torch is unchanged at 400 ms, flipped at 500 ms and
        // back to its first state at 1000 ms.
        idle(400); assertEquals(lit, torch())
        idle(100); assertNotEquals(lit, torch())
        idle(500); assertEquals(lit, torch())
        // Both volume key handlers return true even with a null event, so the keys are handled
        // here and the sound keeps playing afterwards.
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, null) && a.onKeyUp(KeyEvent.KEYCODE_VOLUME_DOWN, null))
        idle(1500)
        assertTrue(a.player!!.isPlaying)
    }

    @Test
    fun tappingTheIconStopsEverythingDisarmsAndOpensHome() {
        prefs.putBoolean("PRE_VIBRATE", true); prefs.putBoolean("PRE_FLASH", true)
        val controller = open()
        val a = controller.get()
        idle(0)
        // Tapping the icon stops the alarm, clears both detectors, opens home and finishes the
        // activity.
        a.binding.imageView.performClick()
        assertTrue(AppState.alarmStopped)
        assertFalse(prefs.getBoolean("PRE_MOTION") || prefs.getBoolean("PRE_PICKPOCKET"))
        assertEquals(MainActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertTrue(a.isFinishing)
        // Destroy runs the teardown that the following checks rely on: vibration cancelled, torch
        // off, player released.
        controller.destroy()
        assertTrue(vibrator.isCancelled)
        assertFalse(torch())
        assertNull(a.player)
        // The torch is still off a second later, so no strobe toggle stays scheduled after
        // destroy.
        idle(1000); assertFalse(torch())
    }

    @Test
    fun theAlarmStopsByItselfAfterTheSavedDurationOnly() {
        prefs.putInt(15, "PRE_DURATION")
        val a = open().get()
        // With a duration of 15, nothing is started at 14 900 ms, and home opens once the clock
        // reaches 15 000 ms.
        idle(14_900)
        assertNull(shadowOf(a).nextStartedActivity)
        idle(100)
        assertEquals(MainActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertTrue(AppState.alarmStopped && a.isFinishing)

        // A duration of 0 turns off the auto stop, so even 60 seconds later the activity is still
        // open.
        prefs.putInt(0, "PRE_DURATION")
        val b = open().get()
        idle(60_000)
        assertNull(shadowOf(b).nextStartedActivity)
        assertFalse(b.isFinishing)
    }
}
