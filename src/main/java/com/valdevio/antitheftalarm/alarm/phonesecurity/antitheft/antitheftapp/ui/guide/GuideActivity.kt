/*
 * Runs a paged guide: a ViewPager2 with a dots indicator, three click targets and an ad area. The
 * form of the ad area depends on whether AdsManager reports full ads. With full ads, a native ad
 * may fill relativeLayout and the banner frame is hidden. Otherwise a banner is loaded into
 * frameLayout, but only when the device is online and the remote flag allows it. Each page
 * selection posts the same GuideButtonsRunnable to the pager. The companion getBinding lets static
 * callers reach an activity's binding.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.guide

import com.nlbn.ads.util.BannerConfig
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.tutorial.GuideButtonsRunnable
import androidx.viewpager2.widget.ViewPager2
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R
import com.nlbn.ads.util.AdsManager
import com.nlbn.ads.util.ConsentManager
import base.ActivityBase
import app.callbacks.MultiActionClickListener
import app.databinding.DotsPagerBinding
import app.permission2.NativeAdLoader
import prefs.PreferenceHelper
import com.google.firebase.remoteconfig.RemoteConfig
import tutorial.GuideClickListener
import tutorial.GuidePagerAdapter
import app.alarm.util.isNetworkConnected
import androidx.viewbinding.ViewBinding
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.AppConfig

class GuideActivity : ActivityBase<DotsPagerBinding>() {
    var autoScroll = false
    lateinit var preferenceHelper: PreferenceHelper
    /**
     * Created while the activity is constructed, on the main thread, so the no-argument Handler
     * binds to the main looper.
     */
    val handler = Handler()

    override fun setupViews() {
        val adapter = GuidePagerAdapter(supportFragmentManager, lifecycle)

        if(AdsManager.getInstance().isFullAds()) {
            binding().frameLayout.visibility = View.GONE
            binding().relativeLayout.visibility = View.VISIBLE
            // The native ad loads only if the remote flag, full ads and consent all hold. If any
            // one fails, its container is emptied and the wrapper hidden, so no ad area shows at
            // all.
            if (AppConfig.isLoadNativeGuideFirstOpen && AdsManager.getInstance().isFullAds() && ConsentManager.getInstance(this).canShowAds())
                AdsManager.getInstance().loadNativeAd(
                    this,
                    NativeAdLoader(this, 4),
                    getString(R.string.native_guide_first_open)
                )
            else {
                binding().frameLayout2.removeAllViews()
                binding().relativeLayout.visibility = View.GONE
            }
        }
        else {
            binding().relativeLayout.visibility = View.GONE
            binding().frameLayout.visibility = View.VISIBLE
            // Being offline or having the flag off both leave frameLayout INVISIBLE rather than
            // GONE, so it still keeps its space in the layout.
            if (isNetworkConnected(this)) {
                if (AppConfig.isLoadBannerAll) {
                    binding().frameLayout.visibility = View.VISIBLE
                    val config = BannerConfig()
                    config.adUnitId = getString(R.string.banner_all)
                    config.adType = 2
                    // The remote Long is narrowed to Int and also used as the reload interval. A
                    // fetched value of 30 gives both intervals 30.
                    config.refreshInterval = RemoteConfig.getInstance().getLong("cb_fetch_interval").toInt()
                    config.reloadInterval = config.refreshInterval
                    AdsManager.getInstance().loadBanner(
                        this,
                        findViewById<ViewGroup>(R.id.banner),
                        findViewById<ViewGroup>(R.id.shimmer),
                        config
                    )
                } else binding().frameLayout.visibility = View.INVISIBLE
            } else binding().frameLayout.visibility = View.INVISIBLE
        }

        //init preference helper
        preferenceHelper = PreferenceHelper(this)
        // The adapter was built before the ad branches, and it is shared with the click listener
        // on imageView2.
        binding().pager.adapter = adapter
        binding().dotsIndicator.attachTo(binding().pager)

        binding().imageView2.setOnClickListener(MultiActionClickListener(1, this, adapter))
        // The text and the image use the same listener class, told apart only by the second
        // argument.
        binding().textView.setOnClickListener(GuideClickListener(this, 0))
        binding().imageView.setOnClickListener(GuideClickListener(this, 1))
        autoScroll = true

        // One runnable instance serves every page change. Posting it defers the work until after
        // onPageSelected returns, instead of running it inside the callback.
        val updateButtonRunnable = GuideButtonsRunnable(this,18)
        // Page change callback that posts the update runnable
        binding().pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding().pager.post(updateButtonRunnable)
            }
        })
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): ViewBinding {
        return DotsPagerBinding.inflate(layoutInflater)
    }

    companion object {
        const val START_PAGE = 0

        @JvmStatic
        fun getBinding(activity: GuideActivity): DotsPagerBinding = activity.binding
    }
}
