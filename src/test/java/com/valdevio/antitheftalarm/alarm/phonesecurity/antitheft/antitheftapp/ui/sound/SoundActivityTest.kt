/*
 * Tests for SoundActivity, a list of 12 alarm sounds. The one saved in PRE_SOUND is named and
 * marked when the screen opens. Next and previous move SoundActivity.selectedIndex within 0 to 11
 * and play the sound, without saving it. Tapping a row saves the sound and opens its detail
 * screen. Back goes to MainActivity, and when full ads are on, every odd press asks first. open
 * registers the sounds and writes PRE_SOUND before the activity is built, so creation reads the
 * chosen index.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.sound

import android.graphics.drawable.Drawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.app.Dialog
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.AppConfig
import com.nlbn.ads.util.AdsManager
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.MainActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.detailSound.DetailSoundActivity
import java.time.Duration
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
import org.robolectric.shadows.ShadowDialog
import prefs.PreferenceHelper
import testsupport.RawSounds

@RunWith(RobolectricTestRunner::class)
class SoundActivityTest {
    /**
     * The preference helper is built straight from the application, not reached through AppState.
     */
    private val prefs = PreferenceHelper(RuntimeEnvironment.getApplication())

    /**
     * PRE_SOUND has to be written before buildActivity, because the saved index is read when the
     * activity is created.
     */
    private fun open(sound: Int): SoundActivity {
        RawSounds.register()
        prefs.putInt(sound, "PRE_SOUND")
        return Robolectric.buildActivity(SoundActivity::class.java).setup().get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun res(d: Drawable?) = shadowOf(d).createdFromResId
    /**
     * Checks all 12 positions, so it needs every row to be laid out as a child of the list. It
     * returns the positions whose background is the selection drawable.
     */
    private fun marked(a: SoundActivity) =
        (0 until 12).filter { res(a.binding.rclSound.getChildAt(it).background) == R.drawable.bg_select_home }
    /**
     * Returns null when nothing was started, so the no-start checks can compare against null.
     */
    private fun started(a: SoundActivity) = shadowOf(a).nextStartedActivity?.component?.className

    @Test
    fun opensWithTheSavedSoundNamedAndMarked() {
        val a = open(5)
        assertEquals("Alarm Clock", a.binding.tvName.text.toString())
        assertEquals(12, a.binding.rclSound.childCount)
        // Index 5 is named Alarm Clock and the last row, 11, is named Whistle.
        assertEquals("Whistle", a.binding.rclSound.getChildAt(11).findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals(listOf(5), marked(a))
        // The done icon is hidden when the screen opens.
        assertEquals(View.GONE, a.binding.ivDone.visibility)
    }

    @Test
    fun nextAndPreviousMoveTheSoundAndPlayIt() {
        val a = open(5)
        a.binding.ivNext.performClick()
        idle()
        // selectedIndex is read from the class, not from an instance.
        assertEquals(6, SoundActivity.selectedIndex)
        assertEquals("Rooster", a.binding.tvName.text.toString())
        assertEquals(listOf(6), marked(a))
        assertTrue(a.player!!.isPlaying)
        a.binding.ivPre.performClick()
        a.binding.ivPre.performClick()
        idle()
        assertEquals("Laughing", a.binding.tvName.text.toString())
        assertEquals(listOf(4), marked(a))
        assertTrue(a.player!!.isPlaying)
        // Moving through the list plays sounds but leaves the saved choice at 5.
        assertEquals(5, prefs.getInt(0, "PRE_SOUND"))
    }

    @Test
    fun nextAndPreviousStopAtTheEndsButStillPlay() {
        val last = open(11)
        last.binding.ivNext.performClick()
        idle()
        // At the last index, next keeps 11 and still plays.
        assertEquals(11, SoundActivity.selectedIndex)
        assertTrue(last.player!!.isPlaying)
        val first = open(0)
        first.binding.ivPre.performClick()
        idle()
        // At index 0, previous keeps 0 and still plays.
        assertEquals(0, SoundActivity.selectedIndex)
        assertEquals("Police", first.binding.tvName.text.toString())
        assertTrue(first.player!!.isPlaying)
    }

    @Test
    fun playPausesAndResumesAndTheEndReleasesThePlayer() {
        val a = open(2)
        a.binding.ivPlay.performClick()
        idle()
        val player = a.player!!
        assertTrue(player.isPlaying)
        // While the sound plays, the button shows ic_play. When paused, it shows ic_pause.
        assertEquals(R.drawable.ic_play, res(a.binding.ivPlay.drawable))
        a.binding.ivPlay.performClick()
        assertFalse(player.isPlaying)
        assertEquals(R.drawable.ic_pause, res(a.binding.ivPlay.drawable))
        a.binding.ivPlay.performClick()
        assertTrue(player.isPlaying)
        // Two seconds of looper time lets the registered sound reach its end. The player is then
        // released to null, the paused flag cleared and the icon reset.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNull(a.player)
        assertFalse(a.isPaused)
        assertEquals(R.drawable.ic_pause, res(a.binding.ivPlay.drawable))
    }

    @Test
    fun tappingARowSavesItAndOpensTheDetailButTheCurrentRowIsIgnored() {
        val a = open(5)
        // Tapping the row that is already selected starts nothing.
        a.binding.rclSound.getChildAt(5).performClick()
        assertNull(started(a))
        a.binding.rclSound.getChildAt(7).performClick()
        // Any other row is saved, marked and opened in DetailSoundActivity.
        assertEquals(7, prefs.getInt(0, "PRE_SOUND"))
        assertEquals(listOf(7), marked(a))
        assertEquals(DetailSoundActivity::class.java.name, started(a))
    }

    @Test
    fun backGoesHomeLeavingTheListOpenAndWithFullAdsOddBacksAskFirst() {
        val a = open(0)
        // backPressCount is shared state, so it is zeroed before each part of this test.
        AppConfig.backPressCount = 0
        a.binding.ivBack.performClick()
        assertEquals(1, AppConfig.backPressCount)
        assertEquals(MainActivity::class.java.name, started(a))
        // Without full ads, back opens home, counts the press and keeps this activity open.
        assertFalse(a.isFinishing)
        AppConfig.backPressCount = 0
        // The ads manager is a single shared instance, so the finally block turns full ads off
        // again for later tests.
        AdsManager.getInstance().fullAds = true
        try {
            // Press 1 is odd, so a dialog that cannot be cancelled opens, the ads frame is hidden
            // and nothing is started.
            a.binding.ivBack.performClick()
            var dialog: Dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            assertFalse(shadowOf(dialog).isCancelable)
            assertEquals("Leave this screen?", dialog.findViewById<TextView>(R.id.tvPopupCloseAppTitle).text.toString())
            assertEquals(View.GONE, a.binding.frAds.visibility)
            assertNull(started(a))
            // No closes the dialog and shows the ads frame again.
            dialog.findViewById<View>(R.id.tvPopupCloseAppNo).performClick()
            idle()
            assertFalse(dialog.isShowing)
            assertEquals(View.VISIBLE, a.binding.frAds.visibility)
            // Press 2 is even, so it goes home without asking.
            a.binding.ivBack.performClick()
            assertEquals(MainActivity::class.java.name, started(a))
            // Press 3 asks again, and this time Yes closes the dialog and opens home.
            a.binding.ivBack.performClick()
            dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<View>(R.id.tvPopupCloseAppYes).performClick()
            assertFalse(dialog.isShowing)
            assertEquals(MainActivity::class.java.name, started(a))
        } finally {
            AdsManager.getInstance().fullAds = false
        }
    }
}
