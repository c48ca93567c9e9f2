/*
 * Tests QuestionActivity, where the user picks a security question from a list and types an
 * answer. The indexScreen and isFirst extras decide what happens after saving, or whether the
 * stored answer is checked to stop a running alarm. Saving writes PRE_VALUE_QUEST as the
 * zero-based question index and PRE_VALUE_ANSWER as the text, then shows a dialog. Its OK button
 * switches the code on in first-run mode and finishes the screen. The last test also builds a
 * SetCodeActivity with indexScreen 3 and checks that its player keeps playing until the answer
 * matches.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.question

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.AppState
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.MainActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.securitycode.SetCodeActivity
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
import org.robolectric.shadows.ShadowToast
import testsupport.RawSounds

@RunWith(RobolectricTestRunner::class)
class QuestionActivityTest {
    private val ctx: Context = RuntimeEnvironment.getApplication()
    /**
     * Read through a getter, so every use gets AppState.preferences as it is at that moment.
     */
    private val prefs get() = AppState.preferences!!

    private fun open(screen: Int, first: Boolean) = Robolectric.buildActivity(
        QuestionActivity::class.java,
        Intent(ctx, QuestionActivity::class.java).putExtra("indexScreen", screen).putExtra("isFirst", first)
    ).setup().get()

    /**
     * Presses OK on the most recent dialog, which is the confirmation shown after a save.
     */
    private fun confirm() = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_ok).performClick()

    @Test
    fun firstRunSavesQuestionAndAnswerThenEnablesCodeAndOpensHome() {
        val a = open(0, true)
        val b = a.binding
        assertEquals(View.VISIBLE, b.llQuest.visibility)
        // Picking question 2 swaps the list for the answer form and copies that question's text
        // into the heading.
        b.tvQuest2.performClick()
        assertEquals(View.VISIBLE, b.llAnswer.visibility)
        assertEquals(ctx.getString(R.string.txt_quest_2), b.tvQuest.text)
        // Done stays disabled until the answer field has text.
        assertFalse(b.ivDone.isEnabled)
        b.edtAnswer.setText("Rex")
        assertTrue(b.ivDone.isEnabled)
        b.ivDone.performClick()
        // Question 2 is stored as index 1, so the stored value is zero-based.
        assertEquals(1, prefs.getInt(-1, "PRE_VALUE_QUEST"))
        assertEquals("Rex", prefs.getString("PRE_VALUE_ANSWER", ""))
        assertTrue(prefs.getBoolean("pre_is_done_pressed"))
        // The code is only switched on once OK is pressed in the confirmation dialog, not at Done.
        assertFalse(prefs.getBoolean("PRE_ENABLE_CODE"))
        confirm()
        assertTrue(prefs.getBoolean("PRE_ENABLE_CODE"))
        assertEquals(MainActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertTrue(a.isFinishing)
    }

    @Test
    fun fromSettingsSavesAndClosesWithoutSwitchingTheCodeOn() {
        val a = open(1, false)
        // Question 3 is stored as 2. In this mode the screen closes without starting anything and
        // leaves PRE_ENABLE_CODE off.
        a.binding.tvQuest3.performClick()
        a.binding.edtAnswer.setText("Paris")
        a.binding.ivDone.performClick()
        confirm()
        assertEquals(2, prefs.getInt(-1, "PRE_VALUE_QUEST"))
        assertFalse(prefs.getBoolean("PRE_ENABLE_CODE"))
        assertNull(shadowOf(a).nextStartedActivity)
        assertTrue(a.isFinishing)
    }

    @Test
    fun noAnswerFormAndNoSaveWithoutAPickedQuestion() {
        val a = open(0, false)
        val b = a.binding
        // With no question picked, the row opens the list and the answer form stays hidden.
        b.rlShowQuest.performClick()
        assertEquals(View.VISIBLE, b.llQuest.visibility)
        assertEquals(View.GONE, b.llAnswer.visibility)
        b.edtAnswer.setText("Rex")
        // Text alone is not enough; with no question picked, Done saves nothing.
        b.ivDone.performClick()
        assertFalse(prefs.getBoolean("pre_is_done_pressed"))
        b.tvQuest1.performClick()
        b.rlShowQuest.performClick()
        assertEquals(View.VISIBLE, b.llQuest.visibility)
    }

    @Test
    fun backFromTheAnswerFormReturnsToTheClearedList() {
        val a = open(0, false)
        val b = a.binding
        b.tvQuest4.performClick()
        b.edtAnswer.setText("x")
        // The first back from the answer form resets the pick to -1, clears the answer and
        // restores the txt_choose_quest heading. Only a second back finishes the screen.
        b.ivBack.performClick()
        assertEquals(View.VISIBLE, b.llQuest.visibility)
        assertEquals(-1, a.selectedQuestion)
        assertEquals("", b.edtAnswer.text.toString())
        assertEquals(ctx.getString(R.string.txt_choose_quest), b.tvQuest.text)
        assertFalse(a.isFinishing)
        b.ivBack.performClick()
        assertTrue(a.isFinishing)
    }

    @Test
    fun forgotPinAnswerStopsTheAlarmOnlyWhenRight() {
        RawSounds.register()
        AppState.alarmStopped = false
        // Seeds a code, question index 3, answer "Rex" and the motion flag. The SetCodeActivity
        // built next with indexScreen 3 plays the alarm sound.
        prefs.putString("PRE_VALUE_CODE", "1 2 3 4")
        prefs.putInt(3, "PRE_VALUE_QUEST")
        prefs.putString("PRE_VALUE_ANSWER", "Rex")
        prefs.putBoolean("PRE_MOTION", true)
        val alarm = Robolectric.buildActivity(
            SetCodeActivity::class.java, Intent(ctx, SetCodeActivity::class.java).putExtra("indexScreen", 3)
        ).setup()
        val a = open(2, false)
        // In this mode the screen opens on the stored question, index 3, which is txt_quest_4.
        assertEquals(ctx.getString(R.string.txt_quest_4), a.binding.tvQuest.text)
        a.binding.edtAnswer.setText("Max")
        a.binding.ivDone.performClick()
        // A wrong answer shows txt_confirm_err, keeps the screen open and leaves the alarm
        // playing.
        assertEquals(ctx.getString(R.string.txt_confirm_err), ShadowToast.getTextOfLatestToast())
        assertFalse(a.isFinishing)
        assertTrue(alarm.get().mediaPlayer!!.isPlaying)
        a.binding.edtAnswer.setText("Rex")
        a.binding.ivDone.performClick()
        // The right answer sets AppState.alarmStopped, opens MainActivity and finishes the screen.
        assertTrue(AppState.alarmStopped)
        assertEquals(MainActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertTrue(a.isFinishing)
        // finishAffinity closes the alarm screen below, whose onDestroy silences it.
        alarm.destroy()
        assertNull(alarm.get().mediaPlayer)
        // Destroying the alarm screen releases its player and turns the motion flag off.
        assertFalse(prefs.getBoolean("PRE_MOTION"))
    }
}
