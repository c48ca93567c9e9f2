/*
 * Tests SecurityCodeActivity, the settings screen for the security code. A switch row turns the
 * code on or off, a row changes the code, a row deletes it, and an image closes the screen. The
 * switch and PRE_ENABLE_CODE only stay on while both a code and a security answer are stored, and
 * the screen checks this on open and on each resume. Rows that need a missing code or question
 * show a toast and open the screen that creates it. Deleting asks in a dialog first.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.securitycode

import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.AppState
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.question.QuestionActivity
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

@RunWith(RobolectricTestRunner::class)
class SecurityCodeActivityTest {
    private val ctx: Context = RuntimeEnvironment.getApplication()
    /**
     * Read through a getter, so every use gets AppState.preferences as it is at that moment.
     */
    private val prefs get() = AppState.preferences!!

    private fun open() = Robolectric.buildActivity(SecurityCodeActivity::class.java).setup().get()
    /**
     * The switch is checked by the resource id its icon was inflated from.
     */
    private fun switchIcon(a: SecurityCodeActivity) = shadowOf(a.binding.imageView2.drawable).createdFromResId
    private fun toast() = ShadowToast.getTextOfLatestToast()
    private fun assertOpened(a: SecurityCodeActivity, screen: Int, change: Boolean) {
        val i: Intent = shadowOf(a).nextStartedActivity
        assertEquals(SetCodeActivity::class.java.name, i.component!!.className)
        assertEquals(screen, i.getIntExtra("indexScreen", -1))
        // The default is the opposite of the expected value, so a missing isChange extra fails the
        // check instead of passing by chance.
        assertEquals(change, i.getBooleanExtra("isChange", !change))
    }

    /**
     * Stores a code, question index 0 and an answer, which together let the switch stay on.
     */
    private fun saveCodeAndAnswer() {
        prefs.putString("PRE_VALUE_CODE", "1 2 3 4")
        prefs.putInt(0, "PRE_VALUE_QUEST")
        prefs.putString("PRE_VALUE_ANSWER", "Rex")
    }

    @Test
    fun switchFollowsTheSavedCodeAndAnswer() {
        // PRE_ENABLE_CODE is seeded on with no code stored, so opening must show the switch off
        // and also clear the stored flag.
        prefs.putBoolean("PRE_ENABLE_CODE", true)
        val screen = Robolectric.buildActivity(SecurityCodeActivity::class.java).setup()
        val a = screen.get()
        assertEquals(R.drawable.ic_sw_off, switchIcon(a))
        assertFalse(prefs.getBoolean("PRE_ENABLE_CODE"))
        // A code and an answer set while the screen is away turn the switch on on return.
        saveCodeAndAnswer()
        screen.pause().resume()
        assertEquals(R.drawable.ic_sw_on, switchIcon(a))
        assertTrue(prefs.getBoolean("PRE_ENABLE_CODE"))
        // Turned off, it stays off when the screen resumes or opens again.
        a.binding.relativeLayout3.performClick()
        screen.pause().resume()
        assertEquals(R.drawable.ic_sw_off, switchIcon(a))
        // A fresh instance reads the same stored off state.
        assertEquals(R.drawable.ic_sw_off, switchIcon(open()))
        assertFalse(prefs.getBoolean("PRE_ENABLE_CODE"))
        // The back image only finishes the screen.
        a.binding.imageView.performClick()
        assertTrue(a.isFinishing)
    }

    @Test
    fun switchWithoutCodeAsksForOne() {
        val a = open()
        // With no code stored, the switch toasts no_pin and opens SetCodeActivity to create a
        // code, with indexScreen 1 and isChange false.
        a.binding.relativeLayout3.performClick()
        assertEquals(ctx.getString(R.string.no_pin), toast())
        assertOpened(a, 1, false)
    }

    @Test
    fun switchWithoutQuestionAsksForOne() {
        prefs.putString("PRE_VALUE_CODE", "1 2 3 4")
        val a = open()
        // With a code but no question, the switch toasts no_quest, opens QuestionActivity with
        // indexScreen 0, and leaves the code off.
        a.binding.relativeLayout3.performClick()
        assertEquals(ctx.getString(R.string.no_quest), toast())
        val q = shadowOf(a).nextStartedActivity
        assertEquals(QuestionActivity::class.java.name, q.component!!.className)
        assertEquals(0, q.getIntExtra("indexScreen", -1))
        assertFalse(prefs.getBoolean("PRE_ENABLE_CODE"))
    }

    @Test
    fun switchWithCodeAndQuestionFlipsAndSaves() {
        saveCodeAndAnswer()
        prefs.putBoolean("PRE_ENABLE_CODE", true)
        val a = open()
        // With both stored, each tap flips the switch and saves the new state: on becomes off,
        // then on again.
        a.binding.relativeLayout3.performClick()
        assertFalse(prefs.getBoolean("PRE_ENABLE_CODE"))
        assertEquals(R.drawable.ic_sw_off, switchIcon(a))
        a.binding.relativeLayout3.performClick()
        assertTrue(prefs.getBoolean("PRE_ENABLE_CODE"))
    }

    @Test
    fun changeCodeOpensCreateOrChangeFlow() {
        val a = open()
        // With no code, the change row starts the create flow with indexScreen 1 and isChange
        // false. Once a code exists, the same row starts the change flow with indexScreen 0 and
        // isChange true.
        a.binding.relativeLayout.performClick()
        assertEquals(ctx.getString(R.string.no_pin), toast())
        assertOpened(a, 1, false)
        prefs.putString("PRE_VALUE_CODE", "1 2 3 4")
        a.binding.relativeLayout.performClick()
        assertOpened(a, 0, true)
    }

    @Test
    fun deleteAsksThenClearsTheCode() {
        // With no code, delete only toasts no_pin and opens no dialog.
        open().binding.relativeLayout2.performClick()
        assertEquals(ctx.getString(R.string.no_pin), toast())
        assertNull(ShadowDialog.getLatestDialog())
        saveCodeAndAnswer()
        val a = open()
        a.binding.relativeLayout2.performClick()
        val cancel = ShadowDialog.getLatestDialog()
        // Cancel closes the dialog and keeps the code.
        cancel.findViewById<TextView>(R.id.tv_cancel).performClick()
        assertFalse(cancel.isShowing)
        assertEquals("1 2 3 4", prefs.getString("PRE_VALUE_CODE", ""))
        a.binding.relativeLayout2.performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_delete).performClick()
        // The default "x" shows that the code key is now an empty string. Deleting also turns the
        // code off, resets the switch icon and toasts delete_pin_success.
        assertEquals("", prefs.getString("PRE_VALUE_CODE", "x"))
        assertFalse(prefs.getBoolean("PRE_ENABLE_CODE"))
        assertEquals(R.drawable.ic_sw_off, switchIcon(a))
        assertEquals(ctx.getString(R.string.delete_pin_success), toast())
    }
}
