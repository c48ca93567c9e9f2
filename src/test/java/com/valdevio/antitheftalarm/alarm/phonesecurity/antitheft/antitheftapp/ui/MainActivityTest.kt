/*
 * Exercises MainActivity end to end under Robolectric. The tests cover loading the saved settings
 * into the binding, the mode toggles that start or stop AntiTheftService, the permission step
 * dialog with its explainer dialogs, switches and seek bars, the volume sync with the music
 * stream, navigation, and the exit counting that leads to the rating and exit dialogs. State is
 * shared through AppState.preferences, static flags on AppState, AppConfig and MainActivity, and
 * the shadows' queues of started activities, services and dialogs, which the helpers read and
 * consume.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui

import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.AlertDialog
import android.app.Application
import android.content.pm.PackageManager
import android.graphics.Color
import android.media.AudioManager
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import app.permission2.PermissionDialog
import app.rating.RatingDialog
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.AppConfig
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.AppState
import com.google.android.gms.ads.nativead.NativeAd
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.service.AntiTheftService
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.setting.SettingActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.sound.SoundActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.use.HowToUseActivity
import java.time.Duration
import observer.VolumeObserver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import testsupport.Device

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val prefs get() = AppState.preferences!!
    private val audio get() = app.getSystemService(AudioManager::class.java)

    @Before
    fun setUp() {
        // Resets the static flags that tests below set, so each test starts with no stopped alarm,
        // no home native ad and no volume change in progress.
        AppState.alarmStopped = false
        AppConfig.isLoadNativeHome = false
        AppConfig.nativeHomeAd = null
        MainActivity.changingVolume = false
    }

    private fun open(): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()
    /**
     * With the default of 0, only tasks already due run; a longer time also runs delayed ones.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    private fun white(v: TextView) = v.currentTextColor == Color.WHITE
    private fun res(v: android.widget.ImageView) = shadowOf(v.drawable).createdFromResId
    /**
     * Both helpers consume the queued intent, so a second call returns the next one or null.
     */
    private fun startedService() = shadowOf(app).nextStartedService?.component?.className
    private fun started(a: MainActivity) = shadowOf(a).nextStartedActivity?.component?.className
    private fun latest() = ShadowDialog.getLatestDialog()

    /**
     * Sets the notification runtime grant and the overlay permission in one step, since the step
     * dialog checks both.
     */
    private fun permissions(notification: Boolean, overlay: Boolean) {
        if (notification) shadowOf(app).grantPermissions(POST_NOTIFICATIONS) else shadowOf(app).denyPermissions(POST_NOTIFICATIONS)
        ShadowSettings.setCanDrawOverlays(overlay)
    }

    @Test
    fun openShowsTheSavedSettingsAndArmsTheServiceForSavedToggles() {
        // A duration of 30 selects the 30 s label, and sound index 3 maps to the Harp name and
        // icon.
        prefs.putInt(30, "PRE_DURATION"); prefs.putInt(3, "PRE_SOUND")
        prefs.putBoolean("PRE_MOTION", true); prefs.putBoolean("PRE_FLASH", true)
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 6, 0)
        val b = open().get().binding
        assertTrue(white(b.tv30s)); assertFalse(white(b.tvNone))
        // Sensitivity shows 50 when nothing is saved.
        assertEquals(50, b.sBarSensitivity.progress)
        // The volume bar is filled from the music stream (6), and that value is written back to
        // PRE_VOLUME.
        assertEquals(6, b.sBarVolume.progress); assertEquals(6, prefs.getInt(0, "PRE_VOLUME"))
        assertEquals(app.getString(R.string.Harp), b.tvSound.text)
        assertEquals(R.drawable.ic_harp, res(b.imgAvt))
        assertEquals(R.drawable.ic_sw_on, res(b.ivSwFlash)); assertEquals(R.drawable.ic_sw_off, res(b.ivSwVibrate))
        assertEquals(R.drawable.ic_motion_select, res(b.ivMotion)); assertEquals(R.drawable.ic_pocket_unselect, res(b.ivPocket))
        assertTrue(prefs.getBoolean("APP_KEY_HOME"))
        // A saved motion toggle makes the opened screen start the service and show the countdown
        // toast with "5".
        assertEquals(AntiTheftService::class.java.name, startedService())
        assertEquals(app.getString(R.string.notifi_count_down, "5"), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun motionAndPickpocketSaveFirstThenStartOrStopTheService() {
        // Both permissions are granted, so clicks go straight to saving instead of opening the
        // step dialog.
        permissions(notification = true, overlay = true)
        val b = open().get().binding
        b.rlMotion.performClick()
        assertTrue(prefs.getBoolean("PRE_MOTION"))
        assertEquals(R.drawable.ic_motion_select, res(b.ivMotion))
        assertEquals(AntiTheftService::class.java.name, startedService())
        // Once the service reports as running, arming a second mode saves it but starts no second
        // copy.
        Device.serviceRunning(true)
        b.rlPickpocket.performClick()
        assertTrue(prefs.getBoolean("PRE_PICKPOCKET"))
        assertNull(startedService())
        b.rlMotion.performClick()
        // Motion is turned off while pickpocket is still on, so the service keeps running.
        assertNull(shadowOf(app).nextStoppedService)
        b.rlPickpocket.performClick()
        assertFalse(prefs.getBoolean("PRE_MOTION") || prefs.getBoolean("PRE_PICKPOCKET"))
        // Only when both modes are off is the service stopped.
        assertEquals(AntiTheftService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    }

    @Test
    fun aToggleWithoutPermissionOpensTheStepDialogAtTheMissingStep() {
        permissions(notification = false, overlay = false)
        val a = open().get()
        a.binding.rlMotion.performClick()
        // Without permissions, the toggle is not saved and the step dialog opens instead.
        assertFalse(prefs.getBoolean("PRE_MOTION"))
        val first = latest() as PermissionDialog
        assertTrue(first.isShowing)
        assertEquals(View.VISIBLE, first.binding.linearNotification.visibility)
        // The notification step shows without a done mark. After the grant, the next dialog opens
        // at the overlay step, with step 1 marked done.
        assertEquals(View.GONE, first.binding.imgDoneStep1.visibility)
        permissions(notification = true, overlay = false)
        a.binding.rlPickpocket.performClick()
        val second = latest() as PermissionDialog
        assertFalse(prefs.getBoolean("PRE_PICKPOCKET"))
        assertEquals(View.VISIBLE, second.binding.linearDraw.visibility)
        assertEquals(View.VISIBLE, second.binding.imgDoneStep1.visibility)
    }

    @Test
    fun stepOneAsksForNotificationsThenStepTwoAndTheDialogClosesWhenBothAreHeld() {
        permissions(notification = false, overlay = false)
        val c = open(); val a = c.get()
        a.binding.rlMotion.performClick()
        val d = a.selectStepActivateDialog
        d.binding.txtStep1.performClick()
        // Step 1 requests the notification permission with request code 1234, which
        // onRequestPermissionsResult is then fed.
        assertEquals(1234, shadowOf(a).lastRequestedPermission.requestCode)
        permissions(notification = true, overlay = false)
        a.onRequestPermissionsResult(1234, arrayOf(POST_NOTIFICATIONS), intArrayOf(PackageManager.PERMISSION_GRANTED))
        // A granted result moves the same dialog on to the overlay step without closing it.
        assertEquals(View.VISIBLE, d.binding.linearDraw.visibility)
        assertTrue(d.isShowing)
        d.binding.txtStep2.performClick()
        // Step 2 closes the step dialog and opens an explainer whose text starts with "Anti-Theft
        // ".
        assertFalse(d.isShowing)
        assertTrue((latest() as AlertDialog).findViewById<TextView>(R.id.tv_per).text.startsWith("Anti-Theft "))
        a.showSelectStepDialog()
        ShadowSettings.setCanDrawOverlays(true)
        // Coming back with both permissions held closes the step dialog that was shown again.
        c.pause().resume()
        assertFalse(d.isShowing)
    }

    @Test
    fun explainersSendToAppDetailsOrOverlaySettingsAndHideTheAdFrameMeanwhile() {
        permissions(notification = false, overlay = false)
        val a = open().get()
        a.binding.rlMotion.performClick()
        a.selectStepActivateDialog.binding.txtStep1.performClick()
        // "Don't ask again": the system turns the request down without asking.
        a.onRequestPermissionsResult(1234, arrayOf(POST_NOTIFICATIONS), intArrayOf(PackageManager.PERMISSION_DENIED))
        val notification = latest() as AlertDialog
        // The ad frame stays hidden while an explainer shows and becomes visible again after it
        // closes.
        assertEquals(View.GONE, a.binding.frAds.visibility)
        notification.findViewById<View>(R.id.tv_allow).performClick()
        shadowOf(a).nextStartedActivityForResult.let {
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, it.intent.action)
            // App details settings are opened for result with code 100. A result on 100 without
            // the grant asks the system again with 1234 and opens no new dialog.
            assertEquals(100, it.requestCode)
        }
        idle()
        assertEquals(View.VISIBLE, a.binding.frAds.visibility)
        // Back from the settings still without it, the system is asked again.
        val asked = shadowOf(a).lastRequestedPermission
        shadowOf(a).callOnActivityResult(100, 0, null)
        assertNotSame(asked, shadowOf(a).lastRequestedPermission)
        assertEquals(1234, shadowOf(a).lastRequestedPermission.requestCode)
        assertSame(notification, latest())

        permissions(notification = true, overlay = false)
        a.selectStepActivateDialog.binding.txtStep1.performClick()
        val overlay = latest() as AlertDialog
        assertTrue((overlay.findViewById<TextView>(R.id.tv_per)).text.startsWith("Anti-Theft "))
        overlay.findViewById<View>(R.id.tv_allow).performClick()
        // The overlay settings start is delayed, so 10 ms of simulated time must pass before it
        // appears, with code 1001.
        idle(10)
        shadowOf(a).nextStartedActivityForResult.let {
            assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, it.intent.action)
            assertEquals(1001, it.requestCode)
        }
    }

    @Test
    fun switchesDurationAndSensitivityAreSaved() {
        val b = open().get().binding
        // Each switch click flips its saved flag from false to true and updates its icon.
        b.rlFlash.performClick(); b.rlVibrate.performClick(); b.rlSmartMode.performClick()
        assertTrue(prefs.getBoolean("PRE_FLASH") && prefs.getBoolean("PRE_VIBRATE") && prefs.getBoolean("PRE_SMARTMODE"))
        assertEquals(R.drawable.ic_sw_on, res(b.ivSwSmartMode))
        b.tv1m.performClick()
        // The duration labels store seconds: 1m stores 60 and 2m stores 120, and only the chosen
        // label turns white.
        assertEquals(60, prefs.getInt(0, "PRE_DURATION"))
        assertTrue(white(b.tv1m)); assertFalse(white(b.tvNone))
        b.tv2m.performClick(); assertEquals(120, prefs.getInt(0, "PRE_DURATION"))
        // Setting progress directly fires the listener, which saves 80.
        b.sBarSensitivity.progress = 80
        assertEquals(80, prefs.getInt(0, "PRE_SENSITIVITY"))
    }

    @Test
    fun volumeBarSetsTheMusicStreamAndTheDeviceVolumeRefreshesTheBar() {
        val screen = open(); val a = screen.get(); val bar = a.binding.sBarVolume
        bar.progress = 7
        // Stopping the touch writes the bar value to the music stream and to PRE_VOLUME. It also
        // sets changingVolume, which 2000 ms of simulated time clears.
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC)); assertEquals(7, prefs.getInt(0, "PRE_VOLUME"))
        assertTrue(MainActivity.changingVolume)
        idle(2000)
        assertFalse(MainActivity.changingVolume)

        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0)
        // A volume key makes the bar and PRE_VOLUME follow the stream's current value of 3.
        a.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, null)
        assertEquals(3, bar.progress); assertEquals(3, prefs.getInt(0, "PRE_VOLUME"))
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 9, 0)
        // A system settings change reaches the registered VolumeObserver, which moves the bar to
        // 9.
        app.contentResolver.notifyChange(Settings.System.CONTENT_URI, null)
        idle()
        assertEquals(9, bar.progress)
        screen.pause().stop().destroy()
        // Destroying the activity unregisters its VolumeObserver.
        assertTrue(shadowOf(app.contentResolver).getContentObservers(Settings.System.CONTENT_URI).none { it is VolumeObserver })
    }

    @Test
    fun soundRowHelpAndGearOpenTheirScreens() {
        val a = open().get()
        a.binding.rlSound.performClick(); assertEquals(SoundActivity::class.java.name, started(a))
        a.binding.ivHelp.performClick(); assertEquals(HowToUseActivity::class.java.name, started(a))
        a.binding.ivSetting.performClick(); assertEquals(SettingActivity::class.java.name, started(a))
    }

    @Test
    fun backCountsExitsAndAsksForARatingOnTheFirstThirdFifthAndSeventh() {
        // A stored count of 2 is not a count that asks for a rating, so back counts the exit to 3
        // and finishes.
        prefs.putInt(2, "PRE_COUNT_EXIT")
        val a = open().get()
        a.onBackPressed()
        assertTrue(a.isFinishing); assertEquals(3, prefs.getInt(0, "PRE_COUNT_EXIT"))
        val b = open().get()
        b.onBackPressed()
        val d = latest() as RatingDialog
        assertTrue(d.isShowing); assertFalse(b.isFinishing)
        // With the rating dialog showing at count 3, the activity stays open and the ad frame is
        // made invisible.
        assertEquals(View.INVISIBLE, b.binding.frAds.visibility)
        prefs.putBoolean("PRE_RATE", true)
        val c = open().get()
        c.onBackPressed()
        // Once PRE_RATE is set, back finishes without a dialog, and the count stays at 3.
        assertTrue(c.isFinishing); assertEquals(3, prefs.getInt(0, "PRE_COUNT_EXIT"))
    }

    @Test
    fun ratingDialogFacesAndButtons() {
        prefs.putInt(1, "PRE_COUNT_EXIT")
        val a = open().get()
        a.onBackPressed()
        val d = latest() as RatingDialog
        // The dialog starts at 5 stars. Lowering the rating changes the title and face icon, and 0
        // shows the question title.
        assertEquals(5f, d.ratingBar.rating)
        d.ratingBar.rating = 2f
        assertEquals(app.getString(R.string.Poor), d.titleView.text)
        assertEquals(R.drawable.ic_rating_2, res(d.iconView))
        d.ratingBar.rating = 0f
        assertEquals(app.getString(R.string.do_you_like), d.titleView.text)
        d.rateButton.performClick()
        // Rating at 0 stars only asks for feedback and keeps the dialog open.
        assertEquals(app.getString(R.string.Please_feedback), ShadowToast.getTextOfLatestToast())
        assertTrue(d.isShowing)
        d.ratingBar.rating = 3f
        d.rateButton.performClick()
        // A 3-star rating saves PRE_RATE, thanks the user, closes the dialog and finishes the
        // activity.
        assertTrue(prefs.getBoolean("PRE_RATE"))
        assertEquals(app.getString(R.string.thanks_your_feedback), ShadowToast.getTextOfLatestToast())
        assertFalse(d.isShowing); assertTrue(a.isFinishing)
    }

    @Test
    fun fiveStarsTakeTheFailedReviewPathAndLaterCountsAnExit() {
        prefs.putInt(3, "PRE_COUNT_EXIT")
        val a = open().get()
        a.onBackPressed()
        val d = latest() as RatingDialog
        d.rateButton.performClick()
        // At 5 stars, PRE_RATE stays unset, yet the dialog still closes and the activity finishes.
        assertFalse(prefs.getBoolean("PRE_RATE")); assertFalse(d.isShowing); assertTrue(a.isFinishing)
        val b = open().get()
        b.onBackPressed()
        (latest() as RatingDialog).findViewById<View>(R.id.btnLater).performClick()
        // The later button counts the exit, from 3 to 4, and finishes.
        assertEquals(4, prefs.getInt(0, "PRE_COUNT_EXIT")); assertTrue(b.isFinishing)
    }

    @Test
    fun afterAnAlarmStopTheRatingFollowsTheStopCount() {
        AppState.alarmStopped = true
        prefs.putInt(2, "PRE_COUNT_STOP_ALARM")
        // Opening after a stopped alarm raises the stop count. The rating dialog shows at count 3
        // but not at 4, and the alarmStopped flag is cleared.
        open()
        assertTrue(latest() is RatingDialog)
        assertEquals(3, prefs.getInt(0, "PRE_COUNT_STOP_ALARM"))
        assertFalse(AppState.alarmStopped)
        AppState.alarmStopped = true
        val shown = ShadowDialog.getShownDialogs().size
        open()
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
        assertEquals(4, prefs.getInt(0, "PRE_COUNT_STOP_ALARM"))
    }

    @Test
    fun exitDialogYesCountsAndClosesTheAppAndTheAdFrameReturnsOnDismiss() {
        prefs.putInt(4, "PRE_COUNT_EXIT")
        val a = open().get()
        a.showExitAdDialog()
        val d = latest()
        // The exit dialog hides the ad frame. After "No" and a looper run the frame is visible
        // again and nothing finishes.
        assertEquals(View.GONE, a.binding.frAds.visibility)
        d.findViewById<View>(R.id.tvPopupCloseAppNo).performClick(); idle()
        assertEquals(View.VISIBLE, a.binding.frAds.visibility); assertFalse(a.isFinishing)
        a.showExitAdDialog()
        latest().findViewById<View>(R.id.tvPopupCloseAppYes).performClick()
        // "Yes" counts the exit, from 4 to 5, and finishes the activity.
        assertEquals(5, prefs.getInt(0, "PRE_COUNT_EXIT")); assertTrue(a.isFinishing)
    }

    @Test
    fun homeNativeFailureEmptiesTheSlot() {
        AppConfig.isLoadNativeHome = true
        // With loading enabled and a bare NativeAd in the slot, opening the screen leaves the slot
        // null and adds no ad view to the frame.
        AppConfig.nativeHomeAd = object : NativeAd() {}
        val a = open().get()
        assertNull(AppConfig.nativeHomeAd)
        assertEquals(0, a.binding.frAds.childCount)
    }
}
