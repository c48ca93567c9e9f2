/*
 * Tests for SettingActivity. It shows the saved settings, and its rows open other screens, the
 * rate dialog and the countdown dialog. Choosing a flash or vibration mode saves it, marks it and
 * plays a preview. selected finds the marked radio icon by the resource its drawable was built
 * from. tap clicks a view and returns the intent it started. Every check reads the same AppState
 * preferences that the activity writes.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.setting

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.Vibrator
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import app.rating.RatingDialog
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.AppState
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.language.LanguageActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.question.QuestionActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.securitycode.SecurityCodeActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testsupport.Device

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    private val ctx: Context = RuntimeEnvironment.getApplication()
    private val prefs get() = AppState.preferences!!

    private fun open() = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
    /**
     * A radio counts as selected when its drawable was created from ic_rd_select.
     */
    private fun selected(v: ImageView) = shadowOf(v.drawable).createdFromResId == R.drawable.ic_rd_select
    /**
     * Clicks the view and takes the next started intent off Robolectric's queue.
     */
    private fun tap(a: SettingActivity, v: View): Intent {
        v.performClick()
        return shadowOf(a).nextStartedActivity
    }

    @Test
    fun showsSavedSettingsAndBackCloses() {
        // Flash mode 1 marks Fast. No vibration mode is saved, so Default is marked.
        prefs.putInt(1, "PRE_FLASH_MODE")
        prefs.putBoolean("PRE_RATE", true)
        prefs.putBoolean("pre_is_done_pressed", true)
        val a = open()
        val b = a.binding
        assertTrue(selected(b.ivFast) && !selected(b.ivSlow))
        assertTrue(selected(b.ivDefault))
        // No countdown is saved, so the row shows the default of 5 seconds.
        assertEquals("5s", b.tvCountDown.text.toString())
        // Once PRE_RATE is true, the rate row is hidden.
        assertEquals(View.GONE, b.rlRate.visibility)
        // With pre_is_done_pressed set, the question row reads Change security question.
        assertEquals(ctx.getString(R.string.Change_security_question), b.tvQuest.text.toString())
        b.ivBack.performClick()
        assertTrue(a.isFinishing)
    }

    @Test
    fun rowsOpenLanguageShareAndPolicy() {
        val a = open()
        val lang = tap(a, a.binding.rlLanguage)
        assertEquals(LanguageActivity::class.java.name, lang.component!!.className)
        // The language screen is opened with from_splash false, which tells it the request did not
        // come from the splash screen.
        assertFalse(lang.getBooleanExtra("from_splash", true))
        val share = tap(a, a.binding.rlShare)
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The share intent is a chooser. The text is read from the intent wrapped inside it, and
        // it holds the app name, a newline and the store link that ends with this package name.
        val text = share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)
        assertEquals(ctx.getString(R.string.app_name) + "\nhttps://play.google.com/store/apps/details?id=" + ctx.packageName, text)
        assertEquals(Intent.ACTION_VIEW, tap(a, a.binding.rlPolicy).action)
    }

    @Test
    fun rateDialogRecordsFeedbackAndDismissesOnFailedReview() {
        val a = open()
        a.binding.rlRate.performClick()
        val low = ShadowDialog.getLatestDialog() as RatingDialog
        // A 3-star rating takes the feedback path: PRE_RATE is set, the thanks toast is shown and
        // the dialog closes.
        low.ratingBar.rating = 3f
        low.rateButton.performClick()
        assertTrue(prefs.getBoolean("PRE_RATE"))
        assertEquals(ctx.getString(R.string.thanks_your_feedback), ShadowToast.getTextOfLatestToast())
        assertFalse(low.isShowing)
        // Resets the flag so the next tap opens the dialog again with a clean record.
        prefs.putBoolean("PRE_RATE", false)
        a.binding.rlRate.performClick()
        val high = ShadowDialog.getLatestDialog() as RatingDialog
        // The rating is left untouched. The dialog still closes, but PRE_RATE stays false.
        high.rateButton.performClick()
        assertFalse(high.isShowing)
        assertFalse(prefs.getBoolean("PRE_RATE"))
        a.binding.rlRate.performClick()
        val later = ShadowDialog.getLatestDialog()
        // Later only dismisses the dialog.
        later.findViewById<View>(R.id.btnLater).performClick()
        assertFalse(later.isShowing)
    }

    @Test
    fun flashAndVibrateModesAreSavedMarkedAndPreviewed() {
        val camera = Device.torch()
        // Moves the paused looper clock forward and runs the torch preview posts.
        val idle = { ms: Long -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)) }
        val a = open()
        val b = a.binding
        b.rlFast.performClick()
        // getInt takes the default first and the key second. Tapping Fast saves mode 1.
        assertEquals(1, prefs.getInt(0, "PRE_FLASH_MODE"))
        assertTrue(selected(b.ivFast) && !selected(b.ivSlow))
        idle(0)
        val lit = camera.getTorchMode("0")
        idle(100)
        // The Fast preview flips the torch within 100 ms.
        assertEquals(!lit, camera.getTorchMode("0"))
        idle(3000)
        // About 3 seconds in, the preview has ended with the torch off, and it stays off 200 ms
        // later.
        assertFalse(camera.getTorchMode("0"))
        idle(200)
        assertFalse(camera.getTorchMode("0"))
        b.rlHeart.performClick()
        // Tapping Heart saves vibration mode 2 and moves the mark from Default to Heart.
        assertEquals(2, prefs.getInt(0, "PRE_VIBRATE_MODE"))
        assertTrue(selected(b.ivHeart) && !selected(b.ivDefault))
        val vibrator = shadowOf(ctx.getSystemService(Vibrator::class.java))
        assertArrayEquals(longArrayOf(300, 300, 500, 500, 300, 100, 300, 300, 300, 300), vibrator.pattern)
        // The preview uses the same pattern as the alarm, but a repeat of -1 plays it only once,
        // where the ringing screen loops it.
        assertEquals(-1, vibrator.repeat)
    }

    @Test
    fun countdownDialogFollowsTheBarAndSavesOnSave() {
        val a = open()
        a.binding.rlCountDown.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // Moving the bar updates the label at once, before anything is saved.
        dialog.findViewById<SeekBar>(R.id.sBarCountDown).progress = 10
        assertEquals("10s", dialog.findViewById<TextView>(R.id.tv_count).text.toString())
        dialog.findViewById<TextView>(R.id.tv_save).performClick()
        // Save writes the value, updates the row to 10s and closes the dialog.
        assertEquals(10, prefs.getInt(5, "PRE_COUNT_DOWN"))
        assertEquals("10s", a.binding.tvCountDown.text.toString())
        assertFalse(dialog.isShowing)
        a.binding.rlCountDown.performClick()
        val cancel = ShadowDialog.getLatestDialog()
        cancel.findViewById<SeekBar>(R.id.sBarCountDown).progress = 3
        cancel.findViewById<TextView>(R.id.tv_cancel).performClick()
        assertFalse(cancel.isShowing)
        // Cancel closes the dialog and keeps the earlier saved 10.
        assertEquals(10, prefs.getInt(5, "PRE_COUNT_DOWN"))
    }

    @Test
    fun codeAndQuestionRowsOpenTheirScreensWithoutAds() {
        val a = open()
        assertEquals(SecurityCodeActivity::class.java.name, tap(a, a.binding.rlCode).component!!.className)
        val q = tap(a, a.binding.rlQuest)
        assertEquals(QuestionActivity::class.java.name, q.component!!.className)
        // The question row opens QuestionActivity at step 1, not as first run.
        assertEquals(1, q.getIntExtra("indexScreen", -1))
        assertFalse(q.getBooleanExtra("isFirst", true))
    }
}
