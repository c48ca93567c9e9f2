/*
 * Tests IntroActivity, a four-page pager moved forward by tvNext. A tap on the last page leaves
 * the intro, and where it goes depends on flags in AppState.preferences. With no flags it goes to
 * PermissionActivity; with the permission flag it goes to SetCodeActivity in first-run mode; with
 * the home flag as well it goes to GuideActivity.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.intro

import android.os.Looper
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.AppState
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.guide.GuideActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.permission.PermissionActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.securitycode.SetCodeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IntroActivityTest {
    /**
     * Idles the main looper after setup so the pager has its pages before any tap.
     */
    private fun open() = Robolectric.buildActivity(IntroActivity::class.java).setup().get().also {
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Four taps move through pages 0 to 3 and then press next on the last page, which leaves the
     * intro.
     */
    private fun finishIntro(intro: IntroActivity) = repeat(4) { intro.binding.tvNext.performClick() }

    @Test
    fun fourPagesWithNextThenThePermissionScreen() {
        val intro = open()
        assertEquals(4, intro.binding.viewPager2.adapter!!.itemCount)
        // Three taps only reach index 3, the last page, so nothing has been started yet.
        repeat(3) { intro.binding.tvNext.performClick() }
        assertEquals(3, intro.binding.viewPager2.currentItem)
        assertNull(shadowOf(intro).nextStartedActivity)
        intro.binding.tvNext.performClick()
        assertEquals(PermissionActivity::class.java.name, shadowOf(intro).nextStartedActivity.component!!.className)
        assertTrue(intro.isFinishing)
    }

    @Test
    fun laterRunsGoToTheGuideOrStraightToCreatingACode() {
        // With the permission step marked done, the intro opens SetCodeActivity with indexScreen 1
        // and isFirst true.
        AppState.preferences!!.putBoolean("APP_KEY_PERMISSION", true)
        var intro = open()
        finishIntro(intro)
        val setCode = shadowOf(intro).nextStartedActivity
        assertEquals(SetCodeActivity::class.java.name, setCode.component!!.className)
        assertEquals(1, setCode.getIntExtra("indexScreen", 0))
        assertTrue(setCode.getBooleanExtra("isFirst", false))

        // APP_KEY_PERMISSION is still set from the first half of this test, so the home flag must
        // win over it and send the user to the guide.
        AppState.preferences!!.putBoolean("APP_KEY_HOME", true)
        intro = open()
        finishIntro(intro)
        assertEquals(GuideActivity::class.java.name, shadowOf(intro).nextStartedActivity.component!!.className)
    }
}
