/*
 * Robolectric tests drive SetCodeActivity through its keypad to create a PIN, confirm it, change
 * it, and stop a ringing alarm with it. The open helper passes the starting step and the first-run
 * or change flags as intent extras. The type helper taps digit keys and then either taps OK or
 * lets the looper run long enough for the delayed auto-submit after the fourth digit. Each check
 * reads the saved PRE_VALUE_CODE string, the latest toast or dialog, or the next started activity.
 * The preferences and alarmStopped flag live in AppState, so setUp resets the flag before every
 * test.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.securitycode

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import android.os.Vibrator
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.AppState
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.MainActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.question.QuestionActivity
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testsupport.RawSounds

@RunWith(RobolectricTestRunner::class)
class SetCodeActivityTest {
    /**
     * Application context used to build the intents and to resolve the expected string resources.
     */
    private val ctx: Context = RuntimeEnvironment.getApplication()
    /**
     * The getter reads AppState.preferences again on every access, and the !! makes a test fail at
     * once if it was never set.
     */
    private val prefs get() = AppState.preferences!!

    @Before
    fun setUp() {
        // Called before any activity is built, because the ringing screen begins playback as soon
        // as it is created.
        RawSounds.register()
        // assertStopped checks that this flag turns true, so a true value left over from an
        // earlier test would let that check pass without any stop.
        AppState.alarmStopped = false
    }

    /**
     * indexScreen picks the starting step: the tests use 0 with isChange for the current code, 1
     * to create a code and 3 for the ringing alarm. setup() takes the activity through create,
     * start and resume before it is returned.
     */
    private fun open(screen: Int, first: Boolean = false, change: Boolean = false): ActivityController<SetCodeActivity> =
        Robolectric.buildActivity(
            SetCodeActivity::class.java,
            Intent(ctx, SetCodeActivity::class.java).putExtra("indexScreen", screen)
                .putExtra("isFirst", first).putExtra("isChange", change)
        ).setup()

    /**
     * Moves the paused main looper clock forward by ms and runs every post that falls due in that
     * time, including the delayed auto-submit.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Taps the keys of [code] and waits for the auto-submit after the fourth digit, or taps OK at once. */
    private fun SetCodeActivity.type(code: String, ok: Boolean = false) {
        val b = binding
        val keys = listOf(b.key0, b.key1, b.key2, b.key3, b.key4, b.key5, b.key6, b.key7, b.key8, b.key9)
        // Subtracting '0' from a digit character gives its key index, so '7' selects key7. A
        // character that is not a digit would index outside the list and throw.
        code.forEach { keys[it - '0'].performClick() }
        // 500 ms is enough for the auto-submit. With ok the looper is not idled, so the delayed
        // submit can still be pending afterwards, and okBeforeTheAutoSubmitSubmitsTheDigitsOnce
        // relies on that.
        if (ok) b.keyEnter.performClick() else idle(500)
    }

    /** The system Back key, pressed and released. */
    private fun SetCodeActivity.pressBack() {
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
    }

    /**
     * Robolectric removes the intent from its queue when it is read, so a second call returns the
     * next start or null.
     */
    private fun next(a: SetCodeActivity) = shadowOf(a).nextStartedActivity
    private fun toast() = ShadowToast.getTextOfLatestToast()
    private fun str(id: Int) = ctx.getString(id)

    @Test
    fun keypadFillsDotsDeletesAndEnablesEnterOnlyAtFourDigits() {
        val a = open(1).get()
        val b = a.binding
        // After 5 and 0, delete removes the 0, which leaves one digit and therefore one visible
        // dot.
        b.key5.performClick(); b.key0.performClick(); b.keyDelete.performClick()
        assertEquals(View.VISIBLE, b.ivNumber1.visibility)
        assertEquals(View.INVISIBLE, b.ivNumber2.visibility)
        b.key0.performClick(); b.key8.performClick()
        assertFalse(b.keyEnter.isEnabled)
        // With three digits the Enter key stays disabled and the next label is dimmed to 0.3
        // alpha.
        assertEquals(0.3f, b.tvNext.alpha)
        b.key9.performClick()
        assertTrue(b.keyEnter.isEnabled && b.tvNext.isEnabled)
        assertEquals(View.VISIBLE, b.ivNumber4.visibility)
        // The digits read 5 0 8 9 because the deleted 0 no longer counts.
        assertEquals("5 0 8 9", a.run { "$digit1 $digit2 $digit3 $digit4" })
        // No OK tap is made here, so the move to the confirm step at index 2 comes from the
        // delayed auto-submit alone.
        idle(500)
        assertEquals(2, a.screenIndex)
        assertEquals(str(R.string.text_confirm_code), b.tvTitleScreen.text)
    }

    @Test
    fun firstRunCreatesCodeThenOpensQuestion() {
        val a = open(1, first = true).get()
        assertEquals(str(R.string.text_create_code), a.binding.tvTitleScreen.text)
        // On first run the back arrow is hidden and the label offers Skip. After the first code is
        // entered, the label changes to Back.
        assertEquals(View.INVISIBLE, a.binding.ivBack.visibility)
        assertEquals(str(R.string.Skip), a.binding.tvBackSkip.text)
        a.type("1234")
        assertEquals(str(R.string.Back), a.binding.tvBackSkip.text)
        a.type("4321")
        // A confirm code that does not match shows the error toast and clears the entry. digit1
        // reads -1 when empty, and the next entry is checked against 1234 again.
        assertEquals(str(R.string.txt_confirm_err), toast())
        assertEquals(-1, a.digit1)
        a.type("1234")
        assertEquals(str(R.string.txt_confirm_success), toast())
        // The code is saved as its digits joined by single spaces, not as one number.
        assertEquals("1 2 3 4", prefs.getString("PRE_VALUE_CODE", ""))
        val q = next(a)
        assertEquals(QuestionActivity::class.java.name, q.component!!.className)
        // The first-run flow continues to QuestionActivity at step 0 and keeps the first-run flag.
        assertEquals(0, q.getIntExtra("indexScreen", -1))
        assertTrue(q.getBooleanExtra("isFirst", false))
    }

    @Test
    fun okBeforeTheAutoSubmitSubmitsTheDigitsOnce() {
        val a = open(1, first = true).get()
        a.type("4747", ok = true)
        // The first call submitted at once, so this entry goes to the confirm step. The pending
        // auto-submits from both entries then run during the idle below.
        a.type("4747", ok = true)
        idle(1000)
        assertEquals(str(R.string.txt_confirm_success), toast())
        assertEquals(QuestionActivity::class.java.name, next(a).component!!.className)
        // The first start was already taken from the queue, so null here proves that the question
        // screen was started only once.
        assertNull(next(a))

        // Writes the stored code directly, in the same space-separated form the activity saves.
        prefs.putString("PRE_VALUE_CODE", "1 2 3 4")
        val change = open(0, change = true).get()
        change.type("1234", ok = true)
        idle(1000)
        // The index is exactly one step past 0, so the delayed auto-submit did not submit the same
        // digits a second time.
        assertEquals(1, change.screenIndex)
    }

    @Test
    fun firstRunSkipOpensHomeAndBackClosesTheApp() {
        val a = open(1, first = true).get()
        // Skip on first run goes home and finishes the activity without saving anything.
        a.binding.tvBackSkip.performClick()
        assertEquals(MainActivity::class.java.name, next(a).component!!.className)
        assertTrue(a.isFinishing)
        val b = open(1, first = true).get()
        // On first run the back press also finishes the activity. Neither path writes a code, so
        // the default empty string comes back.
        b.onBackPressed()
        assertTrue(b.isFinishing)
        assertEquals("", prefs.getString("PRE_VALUE_CODE", ""))
    }

    @Test
    fun laterCodeIsConfirmedSavedAndNoticeOpensQuestionWithoutAnswer() {
        val a = open(1).get()
        // Outside first run the back arrow is shown from the start.
        assertEquals(View.VISIBLE, a.binding.ivBack.visibility)
        a.type("4747")
        // Back from the confirm step returns to the create step instead of closing the activity.
        a.pressBack()
        assertEquals(1, a.screenIndex)
        a.type("4747")
        a.type("4747")
        assertEquals("4 7 4 7", prefs.getString("PRE_VALUE_CODE", ""))
        // When the code is saved outside first run, a notice dialog appears. Its OK button
        // dismisses the dialog, opens the question screen and finishes the activity.
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(str(R.string.txt_notifi_set_code), dialog.findViewById<TextView>(R.id.tv_content).text)
        dialog.findViewById<TextView>(R.id.tv_ok).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(QuestionActivity::class.java.name, next(a).component!!.className)
        assertTrue(a.isFinishing)
    }

    @Test
    fun noticeWithSavedAnswerOnlyCloses() {
        // With an answer already stored, the notice's OK finishes the activity and starts nothing.
        prefs.putString("PRE_VALUE_ANSWER", "Rex")
        val a = open(1).get()
        a.type("1111"); a.type("1111")
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_ok).performClick()
        assertNull(next(a))
        assertTrue(a.isFinishing)
    }

    @Test
    fun changeCodeNeedsTheCurrentCodeAndStepsBack() {
        prefs.putString("PRE_VALUE_CODE", "1 2 3 4")
        val a = open(0, change = true).get()
        assertEquals(str(R.string.text_current_code), a.binding.tvTitleScreen.text)
        // A wrong current code shows the PIN error toast and keeps the activity on step 0.
        a.type("1111")
        assertEquals(str(R.string.txt_pin_err), toast())
        assertEquals(0, a.screenIndex)
        a.type("1234")
        assertEquals(str(R.string.text_create_new_code), a.binding.tvTitleScreen.text)
        a.type("5678")
        // Back from the new code's confirm step returns to step 1, the same as in the create flow.
        a.pressBack()
        assertEquals(1, a.screenIndex)
        a.type("5678"); a.type("5678")
        assertEquals("5 6 7 8", prefs.getString("PRE_VALUE_CODE", ""))
        // A change ends with the change-code wording in the notice instead of the set-code
        // wording.
        assertEquals(str(R.string.txt_notifi_change_code),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_content).text)
    }

    /**
     * Stores 1234 as the code, turns motion detection and vibration on, and opens step 3, the
     * ringing alarm.
     */
    private fun ringing(): ActivityController<SetCodeActivity> {
        prefs.putString("PRE_VALUE_CODE", "1 2 3 4")
        prefs.putBoolean("PRE_MOTION", true)
        prefs.putBoolean("PRE_VIBRATE", true)
        return open(3)
    }

    /**
     * A full stop means every one of these holds: the player is released to null, alarmStopped is
     * set, motion detection is turned off, vibration has stopped, home is started and the activity
     * is finishing.
     */
    private fun assertStopped(a: SetCodeActivity) {
        assertNull(a.mediaPlayer)
        assertTrue(AppState.alarmStopped)
        assertFalse(prefs.getBoolean("PRE_MOTION"))
        assertFalse(shadowOf(ctx.getSystemService(Vibrator::class.java)).isVibrating)
        val main = next(a)
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertTrue(a.isFinishing)
    }

    @Test
    fun alarmStopsOnlyWithTheRightPin() {
        val a = ringing().get()
        // In alarm mode the toolbar is gone and the forgot-PIN link is shown.
        assertEquals(View.GONE, a.binding.rlToolbar.visibility)
        assertEquals(View.VISIBLE, a.binding.tvForgotPin.visibility)
        // Ringing sets the music stream to volume 5.
        assertEquals(5, ctx.getSystemService(AudioManager::class.java).getStreamVolume(AudioManager.STREAM_MUSIC))
        assertTrue(a.mediaPlayer!!.isPlaying)
        assertTrue(shadowOf(ctx.getSystemService(Vibrator::class.java)).isVibrating)
        // Back is ignored while the alarm rings.
        a.pressBack()
        assertFalse(a.isFinishing)
        // A wrong PIN shows the error toast and leaves the sound playing and motion detection on.
        a.type("9999")
        assertEquals(str(R.string.txt_pin_err), toast())
        assertTrue(a.mediaPlayer!!.isPlaying)
        assertTrue(prefs.getBoolean("PRE_MOTION"))
        a.type("1234")
        assertStopped(a)
    }

    @Test
    fun alarmStopsItselfAfterDuration() {
        // The helper takes the value first and the key second. A duration of 15 stops the alarm at
        // 15 000 ms, so the unit is seconds: after 14 000 ms it is still playing, and 1 000 ms
        // later it has stopped.
        prefs.putInt(15, "PRE_DURATION")
        val a = ringing().get()
        idle(14_000)
        assertTrue(a.mediaPlayer!!.isPlaying)
        idle(1_000)
        assertStopped(a)
    }

    @Test
    fun forgotPinOpensTheStoredQuestion() {
        val a = ringing().get()
        // Forgot PIN opens the question screen at step 2 and lets the alarm keep playing.
        a.binding.tvForgotPin.performClick()
        val q = next(a)
        assertEquals(QuestionActivity::class.java.name, q.component!!.className)
        assertEquals(2, q.getIntExtra("indexScreen", -1))
        assertTrue(a.mediaPlayer!!.isPlaying)
    }
}
