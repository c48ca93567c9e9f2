/*
 * Robolectric tests for DetailSoundActivity, the screen that edits one alarm sound's settings: its
 * name and avatar, the flash, vibrate and smart-mode switches, a duration choice, sensitivity and
 * volume sliders, a preview player and a horizontal list of sound tiles. Each test seeds
 * PreferenceHelper and the music stream before building the activity through screen(), because
 * setup() runs creation and resume, where the screen reads them. The test then drives views by
 * click or through the seek-bar listener. It checks the stored preferences, the icon resource ids,
 * the AudioManager, the player and the next activity started. Work the activity posts only runs
 * once the main looper is idled.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.detailSound

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.widget.SeekBar
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.MainActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.sound.SoundActivity
import java.time.Duration
import observer.VolumeObserver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import prefs.PreferenceHelper
import testsupport.RawSounds

@RunWith(RobolectricTestRunner::class)
class DetailSoundActivityTest {
    /**
     * These share the Robolectric application with the activity, so what the test writes here is
     * what the screen reads, and what the screen saves can be read back here.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceHelper(app)
    private val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * Registers the raw sounds and stores the sound index under PRE_SOUND before building, since
     * the index must be in place when setup() creates the screen. Returns the controller so a test
     * can drive later lifecycle steps itself.
     */
    private fun screen(sound: Int = 2): ActivityController<DetailSoundActivity> {
        RawSounds.register()
        prefs.putInt(sound, "PRE_SOUND")
        return Robolectric.buildActivity(DetailSoundActivity::class.java).setup()
    }

    private fun open(sound: Int = 2) = screen(sound).get()

    /**
     * Runs the tasks queued on the main looper without moving the clock; the tests use idleFor
     * where a delayed task must fire.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Compares icons by the resource id each drawable was inflated from, not by pixels.
     */
    private fun res(d: Drawable?) = shadowOf(d).createdFromResId
    /**
     * getChildAt counts the tile views currently attached to the list.
     */
    private fun tile(a: DetailSoundActivity, i: Int) = a.binding.rcvSound.getChildAt(i)
    /**
     * Returns which of the first 12 tiles have a selection background on their inner constraint
     * view. For example, listOf(2) means only the third tile is marked.
     */
    private fun marked(a: DetailSoundActivity) =
        (0 until 12).filter { res(tile(a, it).findViewById<View>(R.id.constraint).background) == R.drawable.bg_avt_small_select }
    /**
     * Setting progress alone does not reach the save path. The listener's onStopTrackingTouch is
     * called as a lifted finger would, and the saved values are only checked after that call.
     */
    private fun release(bar: SeekBar, progress: Int) {
        bar.progress = progress
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
    }
    /**
     * Reading nextStartedActivity removes it from the shadow's queue, so two calls in a row see
     * two separate starts; it is null when nothing was started.
     */
    private fun started(a: DetailSoundActivity) = shadowOf(a).nextStartedActivity?.component?.className

    @Test
    fun opensWithTheSavedSettingsAndTheSoundScrolledToAndMarked() {
        // Duration 15, flash on and music volume 7 are seeded before opening, so the screen must
        // show them at once. Sensitivity is not seeded, so the 50 asserted below is what the
        // screen falls back to.
        prefs.putInt(15, "PRE_DURATION")
        prefs.putBoolean("PRE_FLASH", true)
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0)
        val a = open(2)
        idle()
        assertEquals("Hello", a.binding.tvSound.text.toString())
        assertEquals(R.drawable.ic_hello, res(a.binding.imgAvatar.drawable))
        assertEquals(R.drawable.ic_sw_on, res(a.binding.ivSwFlash.drawable))
        assertEquals(R.drawable.ic_sw_off, res(a.binding.ivSwVibrate.drawable))
        // The selected duration chip is drawn with white text and the unselected "none" chip with
        // black.
        assertEquals(Color.WHITE, a.binding.tv15s.currentTextColor)
        assertEquals(Color.BLACK, a.binding.tvNone.currentTextColor)
        assertEquals(50, a.binding.sBarSensitivity.progress)
        assertEquals(7, a.binding.sBarVolume.progress)
        assertEquals(listOf(2), marked(a))
        // The list is scrolled so that tile 2's left edge sits exactly at scrollX, bringing the
        // current sound to the start of the list.
        assertTrue(a.binding.rcvSound.scrollX > 0)
        assertEquals(tile(a, 2).left, a.binding.rcvSound.scrollX)
    }

    @Test
    fun switchesDurationAndSlidersAreSavedAtOnce() {
        val a = open()
        // Each control saves as soon as it changes, with no need to press Done.
        a.binding.rlSmartMode.performClick()
        assertTrue(prefs.getBoolean("PRE_SMARTMODE"))
        assertEquals(R.drawable.ic_sw_on, res(a.binding.ivSwSmartMode.drawable))
        a.binding.tv2m.performClick()
        // Tapping the 2-minute chip stores 120, so durations are kept in seconds; likewise the
        // 1-minute chip stores 60 further down.
        assertEquals(120, prefs.getInt(0, "PRE_DURATION"))
        assertEquals(Color.WHITE, a.binding.tv2m.currentTextColor)
        release(a.binding.sBarVolume, 4)
        assertEquals(4, prefs.getInt(0, "PRE_VOLUME"))
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        // changingVolume is a static flag set while the screen writes the stream volume. A delayed
        // task clears it, and that task only runs once the looper clock has moved forward two
        // seconds.
        assertTrue(MainActivity.changingVolume)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(MainActivity.changingVolume)
        release(a.binding.sBarSensitivity, 70)
        assertEquals(70, prefs.getInt(0, "PRE_SENSITIVITY"))
    }

    @Test
    fun playPreviewsTogglesAndTheEndReleasesThePlayer() {
        val a = open()
        // The first tap starts the preview; the player is only checked after idling, once the
        // queued work has run.
        a.binding.ivPlay.performClick()
        idle()
        val player = a.player!!
        assertTrue(player.isPlaying)
        assertEquals(R.drawable.ic_play_new, res(a.binding.ivPlay.drawable))
        // A second tap pauses the same player and swaps the icon back to ic_stop.
        a.binding.ivPlay.performClick()
        assertFalse(player.isPlaying)
        assertEquals(R.drawable.ic_stop, res(a.binding.ivPlay.drawable))
        // After a third tap, two seconds of looper time are expected to take the preview to its
        // end, where the player is released and the playing flag cleared.
        a.binding.ivPlay.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNull(a.player)
        assertFalse(a.isPlaying)
        assertEquals(R.drawable.ic_stop, res(a.binding.ivPlay.drawable))
    }

    @Test
    fun tappingATileChangesTheSoundButTheCurrentTileIsIgnored() {
        val a = open(2)
        a.binding.ivPlay.performClick()
        idle()
        // Tapping the tile that is already current is ignored, so the preview keeps playing.
        tile(a, 2).performClick()
        assertTrue(a.player!!.isPlaying)
        // Tapping another tile moves the mark, saves index 9, updates the name and avatar, and
        // releases the running preview.
        tile(a, 9).performClick()
        assertEquals(listOf(9), marked(a))
        assertEquals(9, prefs.getInt(0, "PRE_SOUND"))
        assertEquals("Train", a.binding.tvSound.text.toString())
        assertEquals(R.drawable.ic_train, res(a.binding.imgAvatar.drawable))
        assertNull(a.player)
        assertFalse(a.isPlaying)
        assertEquals(R.drawable.ic_stop, res(a.binding.ivPlay.drawable))
        a.binding.ivPlay.performClick()
        idle()
        assertTrue(a.player!!.isPlaying)
        assertEquals(R.drawable.ic_play_new, res(a.binding.ivPlay.drawable))
    }

    @Test
    fun doneSavesEverySettingReleasesThePlayerAndGoesHome() {
        val a = open(3)
        a.binding.rlVibrate.performClick()
        a.binding.tv1m.performClick()
        a.binding.ivPlay.performClick()
        // Every preference is wiped after the interactions, so the checks below only see what Done
        // itself writes. The default of -1 tells a missing key apart from a stored value.
        prefs.getPrefs().edit().clear().commit()
        a.binding.ivDone.performClick()
        assertEquals(3, prefs.getInt(-1, "PRE_SOUND"))
        assertEquals(60, prefs.getInt(-1, "PRE_DURATION"))
        // The saved volume must equal whatever volume the activity holds at the moment Done is
        // pressed.
        assertEquals(a.volume, prefs.getInt(-1, "PRE_VOLUME"))
        assertEquals(50, prefs.getInt(-1, "PRE_SENSITIVITY"))
        assertTrue(prefs.getBoolean("PRE_VIBRATE"))
        assertTrue(prefs.hasKey("PRE_FLASH") && prefs.hasKey("PRE_SMARTMODE"))
        assertNull(a.player)
        assertEquals(MainActivity::class.java.name, started(a))
    }

    @Test
    fun backAndTheSoundRowReleaseThePlayerAndOpenTheSoundList() {
        val a = open()
        a.binding.ivPlay.performClick()
        // Back releases the preview before leaving for the sound list.
        a.binding.ivBack.performClick()
        assertNull(a.player)
        assertEquals(SoundActivity::class.java.name, started(a))
        a.binding.rlSound.performClick()
        assertEquals(SoundActivity::class.java.name, started(a))
    }

    @Test
    fun volumeFollowsTheKeysAndSystemChanges() {
        val a = open()
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0)
        // The stream is set to 3 first, as the system would on a key press. onKeyDown returning
        // false leaves the key to the system, while the screen copies the current stream volume
        // into both the slider and PRE_VOLUME.
        assertFalse(a.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)))
        assertEquals(3, a.binding.sBarVolume.progress)
        assertEquals(3, prefs.getInt(0, "PRE_VOLUME"))
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 6, 0)
        // A change notified on the music-volume settings URI reaches the screen's VolumeObserver,
        // which must update both the slider and the stored volume.
        app.contentResolver.notifyChange(Settings.System.getUriFor("volume_music"), null)
        idle()
        idle()
        assertEquals(6, a.binding.sBarVolume.progress)
        assertEquals(6, prefs.getInt(0, "PRE_VOLUME"))
    }

    @Test
    fun leavingTheScreenReleasesThePlayerAndTheVolumeObserver() {
        val screen = screen()
        val a = screen.get()
        a.binding.ivPlay.performClick()
        idle()
        val player = a.player!!
        // Pausing, stopping and destroying the screen must release and stop the player, and must
        // unregister every VolumeObserver from the system settings URI.
        screen.pause().stop().destroy()
        assertNull(a.player)
        assertFalse(player.isPlaying)
        assertTrue(shadowOf(app.contentResolver).getContentObservers(Settings.System.CONTENT_URI).none { it is VolumeObserver })
    }
}
