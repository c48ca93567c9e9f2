/*
 * Tests GuideActivity, a three-page pager whose back, next and skip buttons change with the page,
 * plus an optional banner slot. The banner flag lives in the static AppConfig, so each test that
 * sets it relies on tearDown to turn it back off. Tapping the skip text on the last page records
 * the guide as seen, opens MainActivity and finishes the guide.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.guide

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.MainActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.AppConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.Device

@RunWith(RobolectricTestRunner::class)
class GuideActivityTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @After
    fun tearDown() {
        AppConfig.isLoadBannerAll = false
    }

    @Test
    fun bannerSlotIsRequestedWhenOnAndKeepsItsPlaceWhenOff() {
        var guide = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        // With banners off, the slot is INVISIBLE rather than GONE, so the layout keeps its space.
        assertEquals(View.INVISIBLE, guide.binding.frameLayout.visibility)
        AppConfig.isLoadBannerAll = true
        Device.online()
        // With the flag on and the device reported online, the slot is shown. No banner arrives in
        // the test, so the banner view and relativeLayout stay GONE.
        guide = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, guide.binding.frameLayout.visibility)
        assertEquals(View.GONE, guide.findViewById<View>(R.id.banner).visibility) // no banner came
        assertEquals(View.GONE, guide.binding.relativeLayout.visibility)
    }

    @Test
    fun buttonsFollowThePageAndUnderstandMarksTheGuideSeenAndOpensHome() {
        val guide = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        idle()
        val b = guide.binding
        // Returns the visibility of back, next and skip, in that order, for the current page.
        fun states() = listOf(b.btnBack.visibility, b.btnNext.visibility, b.tvSkip.visibility)
        // First page: no back and no skip. Middle page: back and next. Last page: next is swapped
        // for the skip text, which then reads tv_understand.
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE), states())
        b.btnNext.performClick(); idle()
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), states())
        b.btnNext.performClick(); idle()
        assertEquals(listOf(View.VISIBLE, View.GONE, View.VISIBLE), states())
        assertEquals(guide.getString(R.string.tv_understand), b.tvSkip.text.toString())
        assertEquals(3, b.pager.adapter!!.itemCount)
        val lastPage = b.pager.getChildAt(2).findViewById<TextView>(R.id.tv_title)
        assertEquals(guide.getString(R.string.title_intro3), lastPage.text.toString())

        // On the last page, the skip text writes is_show_guide, starts MainActivity and finishes
        // the guide.
        b.tvSkip.performClick()
        assertTrue(guide.preferenceHelper.getBoolean("is_show_guide"))
        assertEquals(MainActivity::class.java.name, shadowOf(guide).nextStartedActivity.component!!.className)
        assertTrue(guide.isFinishing)
    }
}
