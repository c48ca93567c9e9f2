/*
 * Shows a loaded native ad inside the ad container of the CloseAppDialogBinding held by adHolder,
 * or empties that container when loading fails. On load, a NativeAdView is inflated from
 * layout_native_new, with the host cast to MainActivity or SoundActivity according to type. The
 * new view replaces whatever the container held, and AdsManager then fills it with the ad.
 */
package app.callbacks

import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.nlbn.ads.util.NativeAdCallback
import base.ActivityBase
import app.databinding.CloseAppDialogBinding
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.MainActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.sound.SoundActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.AdsManager
import holder.DialogHolder

/**
 * Hiển thị quảng cáo native vào khung quảng cáo của binding.
 *
 * [type] 0     = MainActivity
 * [type] khác  = SoundActivity
 */
class NativeAdListener(
    val type: Int,
    val host: ActivityBase<*>,
    val adHolder: DialogHolder
) : NativeAdCallback() {

    /**
     * Both branches cast adHolder.value to CloseAppDialogBinding, so on this callback type changes
     * nothing and the container is always emptied.
     */
    override fun onAdFailedToLoad() {
        when (type) {
            0 -> (adHolder.value as CloseAppDialogBinding).adContainer.removeAllViews()
            else -> (adHolder.value as CloseAppDialogBinding).adContainer.removeAllViews()
        }
    }

    override fun onNativeAdLoaded(ad: NativeAd) {
        when (type) {
            0 -> {
                // The cast throws ClassCastException if host is not a MainActivity. Inflating with
                // a null parent leaves the view detached until addView below.
                val nativeAdView = LayoutInflater.from(host as MainActivity)
                    .inflate(R.layout.layout_native_new, null) as NativeAdView
                // When AdsManager.getInstance().isFullAds() is true the ad content loses its background.
                if (AdsManager.getInstance().isFullAds()) {
                    nativeAdView.findViewById<RelativeLayout>(R.id.ad_unit_content)
                        .setBackground(null)
                }
                val binding = adHolder.value as CloseAppDialogBinding
                // Clearing first keeps at most one ad view in the container if this callback fires
                // more than once.
                binding.adContainer.removeAllViews()
                binding.adContainer.addView(nativeAdView)
                // The ad's assets are bound into the view only after it is attached to the
                // container.
                AdsManager.getInstance().populateNativeAdView(ad, nativeAdView)
            }
            else -> {
                // Apart from casting host to SoundActivity, this branch repeats the type 0 steps
                // in the same order.
                val nativeAdView = LayoutInflater.from(host as SoundActivity)
                    .inflate(R.layout.layout_native_new, null) as NativeAdView
                if (AdsManager.getInstance().isFullAds()) {
                    nativeAdView.findViewById<RelativeLayout>(R.id.ad_unit_content)
                        .setBackground(null)
                }
                // The close-app dialog binding is assumed for every type.
                val binding = adHolder.value as CloseAppDialogBinding
                binding.adContainer.removeAllViews()
                binding.adContainer.addView(nativeAdView)
                AdsManager.getInstance().populateNativeAdView(ad, nativeAdView)
            }
        }
    }
}
