/*
 * Shows a loaded native ad inside LanguageActivity's frameLayout, or empties that frame when
 * loading fails. Each listener is tied to one activity and one type, and the type picks both the
 * layout and how the ad is put on screen. Every path calls removeAllViews on the frame first, so
 * an earlier ad view is dropped before anything new arrives.
 */
package language

import adview.populateBigNativeBanner
import com.nlbn.ads.util.NativeAdCallback
import android.util.Log
import android.view.LayoutInflater
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.AppConfig
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.language.LanguageActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.AdsManager

/**
 * type picks the path: 0 and 1 choose the layout by AdsManager.getInstance().isFullAds(); any other value always uses
 * layout_native_bot and also clears AppConfig.nativeAllAd.
 */
class LanguageAdListener(val activity: LanguageActivity, val type: Int) : NativeAdCallback() {
    /**
     * Every type empties the frame on failure, so whatever it held before does not stay on screen.
     */
    override fun onAdFailedToLoad() {
        when (this.type) {
            0 -> {
                LanguageActivity.getBinding(this.activity).frameLayout.removeAllViews()
            }
            1 -> {
                LanguageActivity.getBinding(this.activity).frameLayout.removeAllViews()
            }
            else -> {
                LanguageActivity.getBinding(this.activity).frameLayout.removeAllViews()
                // Only this branch resets AppConfig.nativeAllAd; types 0 and 1 leave it as is.
                AppConfig.nativeAllAd = null
            }
        }
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        when (this.type) {
            0 -> {
                // With isFullAds() true, layout_native_language_new is used; with false,
                // layout_native_bot is used. The cast throws ClassCastException if the chosen
                // layout's root is not a NativeAdView.
                val adView = if (AdsManager.getInstance().isFullAds()) {
                    // Inflating with a null parent leaves the view unattached until addView places
                    // it in the frame.
                    LayoutInflater.from(this.activity).inflate(R.layout.layout_native_language_new, null)
                } else {
                    LayoutInflater.from(this.activity).inflate(R.layout.layout_native_bot, null)
                }.let { it as NativeAdView }
                // Clearing before addView keeps the frame at a single child when the ad loads more
                // than once.
                LanguageActivity.getBinding(this.activity).frameLayout.removeAllViews()
                this.activity.getViewBinding().frameLayout.addView(adView)
                Log.d("ttn", "loadAdsNativeLanguageSelect123")
                // The view is filled from nativeAd only after it has been added to the frame.
                AdsManager.getInstance().populateNativeAdView(nativeAd, adView)
            }
            1 -> {
                val adView = if (AdsManager.getInstance().isFullAds()) {
                    LayoutInflater.from(this.activity).inflate(R.layout.layout_native_language_new, null)
                } else {
                    LayoutInflater.from(this.activity).inflate(R.layout.layout_native_bot, null)
                }.let { it as NativeAdView }
                LanguageActivity.getBinding(this.activity).frameLayout.removeAllViews()
                // Type 1 uses the same layout choice as type 0 but shows through
                // populateBigNativeBanner.
                populateBigNativeBanner(this.activity.getViewBinding().frameLayout, adView, nativeAd, adView)
            }
            else -> {
                // Skipping the isFullAds check means this branch shows the same layout whatever
                // the ads mode.
                val adView = LayoutInflater.from(this.activity).inflate(R.layout.layout_native_bot, null).let { it as NativeAdView }
                LanguageActivity.getBinding(this.activity).frameLayout.removeAllViews()
                populateBigNativeBanner(this.activity.getViewBinding().frameLayout, adView, nativeAd, adView)
            }
        }
    }
}
