/*
 * Robolectric tests that drive the how-to-use screen through its view binding. They cover paging
 * with Next and Back, the dot indicator and skip label, the native ad slot, the help icon on the
 * main screen, and skip. Ad switches live in the AdsManager singleton and static AppConfig fields,
 * so tests set them before opening a screen and tearDown puts them back.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.use

import android.os.Looper
import android.view.View
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.AppConfig
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.AdsManager
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.Device

@RunWith(RobolectricTestRunner::class)
class HowToUseActivityTest {
    /**
     * Builds the activity through create, start and resume, then runs the work queued on the
     * paused main looper, so the binding is settled before any assertion.
     */
    private fun open() = Robolectric.buildActivity(HowToUseActivity::class.java).setup().get().also {
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * These switches and the kept ad are process-wide, so a value left by one test would change
     * what the next test's screen shows.
     */
    @After
    fun tearDown() {
        AdsManager.getInstance().fullAds = false
        AppConfig.isLoadInterGuide = false
        AppConfig.isLoadNativeGuide = false
        AppConfig.nativeAllAd = null
    }

    @Test
    fun threePagesWithDotsNextStopsAtTheLastAndBackGoesBack() {
        val activity = open()
        val b = activity.binding
        assertEquals(3, b.indicator.childCount)
        assertEquals(View.GONE, b.btnBack.visibility)
        // Three clicks from page 0 on three pages: the first two reach page 2, and the third
        // leaves the pager there, neither wrapping nor closing the screen.
        repeat(3) { b.btnNext.performClick() }
        assertEquals(2, b.pager.currentItem)
        assertTrue(b.indicator.getChildAt(2).isSelected)
        assertEquals(View.VISIBLE, b.btnBack.visibility)
        assertEquals(activity.getString(R.string.tv_understand), b.tvSkip.text.toString())
        b.btnBack.performClick()
        assertEquals(1, b.pager.currentItem)
        assertEquals(activity.getString(R.string.Skip), b.tvSkip.text.toString())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun adSlotShowsTheKeptNativeAdEmptiesWhenNoneComesAndHidesWhenOff() {
        AppConfig.isLoadNativeGuide = true
        // An empty anonymous NativeAd subclass is kept in AppConfig; with the guide flag on, the
        // screen puts an ad view for it into the slot.
        AppConfig.nativeAllAd = object : NativeAd() {}
        assertTrue(open().binding.frAds.getChildAt(0) is NativeAdView)
        // With the flag still on but no kept ad, the slot stays visible and empty rather than
        // hidden.
        AppConfig.nativeAllAd = null
        val failed = open().binding.frAds
        assertEquals(0, failed.childCount)
        assertEquals(View.VISIBLE, failed.visibility)
        AppConfig.isLoadNativeGuide = false
        assertEquals(View.GONE, open().binding.frAds.visibility)
    }

    @Test
    fun homeHelpGoesThroughTheInterstitialAndOpensThisScreenOnce() {
        // Full ads, the guide interstitial flag and a connected network are all on, so the help
        // click goes through the interstitial path.
        AdsManager.getInstance().fullAds = true
        AppConfig.isLoadInterGuide = true
        Device.online()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Drops any activities started during MainActivity's setup, so the next start that is read
        // is the help click's.
        shadowOf(main).clearNextStartedActivities()
        main.binding.ivHelp.performClick()
        assertEquals(HowToUseActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // A second read gives null, so the screen was started only once.
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun skipClosesTheScreen() {
        val activity = open()
        activity.binding.tvSkip.performClick()
        assertTrue(activity.isFinishing)
    }
}
