/*
 * Shows a how-to-use guide in a ViewPager2 with a dots indicator, next, back and skip buttons and
 * an optional native ad slot. setupViews acts on the ad slot only when consent allows ads: with
 * isLoadNativeGuide set it shows the native ad cached in AppConfig or requests a new one, and
 * otherwise it hides the slot. The one GuidePagerAdapter is shared by the pager and the
 * next-button listener, and the page change callback receives an AutoAdvanceRunnable built on this
 * activity. autoScroll, handler and getBinding are public, so outside code given this activity can
 * read its state and typed binding.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.use

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.tutorial.AutoAdvanceRunnable
import androidx.viewpager2.widget.ViewPager2
import base.ActivityBase
import androidx.viewbinding.ViewBinding
import app.callbacks.MultiActionClickListener
import app.databinding.DotsPagerTextBinding
import tutorial.GuidePagerAdapter
import tutorial.GuideClickListener
import app.permission2.NativeAdLoader
import adview.populateBigNativeBanner
import app.tutorial.GuidePageListener
import viewutil.ViewFinder
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.AppConfig
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.ConsentManager
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import prefs.PreferenceHelper

class HowToUseActivity : ActivityBase<DotsPagerTextBinding>() {

    /**
     * Stays false until setupViews sets it, just before the page change callback is registered.
     */
    @JvmField
    var autoScroll = false

    /**
     * Built with the no-argument constructor, so it uses the looper of the thread that constructs
     * the activity.
     */
    @JvmField
    val handler = Handler()

    override fun setupViews() {
        val adapter = GuidePagerAdapter(supportFragmentManager, lifecycle)
        // When consent does not allow ads, the ad frame is left as the layout made it.
        if (ConsentManager.getInstance(this).canShowAds()) {
            if (AppConfig.isLoadNativeGuide) {
                // A native ad already held in AppConfig.nativeAllAd is shown at once. Only when it is null is a
                // new one requested with the native_all id.
                val ad = AppConfig.nativeAllAd
                if (ad != null) {
                    val template = LayoutInflater.from(this)
                        .inflate(R.layout.layout_native_new, null)
                    // The inflated root must be a NativeAdView; the same object is passed both as
                    // the template and as the ad view.
                    val adView = template as NativeAdView
                    // Cleared first so the frame holds only the newly populated ad.
                    binding.frAds.removeAllViews()
                    populateBigNativeBanner(binding.frAds, template, ad, adView)
                } else {
                    com.nlbn.ads.util.AdsManager.getInstance().loadNativeAd(
                        this,
                        NativeAdLoader(this, 9),
                        getString(R.string.native_all)
                    )
                }
            } else {
                binding.frAds.removeAllViews()
                // GONE also removes the frame's space from the layout.
                binding.frAds.visibility = View.GONE
            }
        }

        PreferenceHelper(this)
        // The adapter is set before attachTo so the indicator has pages to count.
        binding.viewPager.adapter = adapter
        binding.dotsIndicator.attachTo(binding.viewPager)

        // Receives the same adapter instance as the pager, so it acts on the pages that are shown.
        binding.btnNextVp.setOnClickListener(
            MultiActionClickListener(7, this, adapter)
        )

        binding.tvSkip.setOnClickListener(GuideClickListener(this, 0))

        binding.btnBackVp.setOnClickListener(GuideClickListener(this, 1))

        // Set before the page callback is registered, so the callback finds auto-scrolling on from
        // the first page change.
        autoScroll = true
        // Registers the page change callback on the pager
        binding.viewPager.registerOnPageChangeCallback(GuidePageListener(this, AutoAdvanceRunnable(this, 15), 2))
    }

    /**
     * Checks eight ids in order, and missingId names the first one absent. For example, if
     * rl_toolbar is missing, the message names rl_toolbar even though the earlier views exist.
     * rl_ads and rl_toolbar are required but are not passed to the binding.
     */
    override fun inflateBinding(layoutInflater: LayoutInflater): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_how_to_use, null, false)
        var missingId = R.id.btn_back_vp
        val btnBackVp = ViewFinder.findChildViewById(R.id.btn_back_vp, view) as ImageView?
        if (btnBackVp != null) {
            missingId = R.id.btn_next_vp
            val btnNextVp = ViewFinder.findChildViewById(R.id.btn_next_vp, view) as ImageView?
            if (btnNextVp != null) {
                missingId = R.id.dots_indicator
                val dotsIndicator = ViewFinder.findChildViewById(R.id.dots_indicator, view) as DotsIndicator?
                if (dotsIndicator != null) {
                    missingId = R.id.fr_ads
                    val frAds = ViewFinder.findChildViewById(R.id.fr_ads, view) as FrameLayout?
                    if (frAds != null) {
                        missingId = R.id.rl_ads
                        if ((ViewFinder.findChildViewById(R.id.rl_ads, view) as RelativeLayout?) != null) {
                            missingId = R.id.rl_toolbar
                            if ((ViewFinder.findChildViewById(R.id.rl_toolbar, view) as RelativeLayout?) != null) {
                                missingId = R.id.tv_skip
                                val tvSkip = ViewFinder.findChildViewById(R.id.tv_skip, view) as TextView?
                                if (tvSkip != null) {
                                    missingId = R.id.view_pager
                                    val viewPager = ViewFinder.findChildViewById(R.id.view_pager, view) as ViewPager2?
                                    if (viewPager != null) {
                                        // The root cast throws ClassCastException if the layout
                                        // root is not a RelativeLayout.
                                        return DotsPagerTextBinding(
                                            view as RelativeLayout, btnBackVp, btnNextVp, dotsIndicator,
                                            frAds, tvSkip, viewPager
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    companion object {
        const val INITIAL = 0

        @JvmStatic
        fun getBinding(activity: HowToUseActivity): DotsPagerTextBinding {
            // Throws ClassCastException if the activity's binding is not a DotsPagerTextBinding.
            return activity.binding as DotsPagerTextBinding
        }
    }
}
