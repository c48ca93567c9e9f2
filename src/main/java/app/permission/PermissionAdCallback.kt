/*
 * Shows a native ad in the permission screen's frame container once it loads, and empties that
 * container when loading fails. The permission click handling builds an instance with the activity
 * and a mode number and hands it to the ad loader, which then calls one of the two overrides.
 * Every mode branch in both overrides runs the same steps, so the mode does not change what is
 * shown.
 */
package app.permission

import android.view.LayoutInflater
import adview.populateBigNativeBanner
import com.nlbn.ads.util.NativeAdCallback
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.permission.PermissionActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * The activity's binding owns the ad container. The notification button passes mode 1, and the
 * overlay button passes mode 2, which falls to the else branch.
 */
class PermissionAdCallback(
    private val activity: PermissionActivity,
    private val mode: Int
) :
    NativeAdCallback() {
    override fun onNativeAdLoaded(ad: NativeAd) {
        when (mode) {
            0 -> {
                // Inflating with a null parent leaves the view detached so populateBigNativeBanner
                // can place it; the cast on the next line throws if the layout's root is not a
                // NativeAdView.
                val adLayout = LayoutInflater.from(activity)
                    .inflate(R.layout.layout_native_new_2, null)
                val nativeAdView = adLayout as NativeAdView
                PermissionActivity.getPermissionBinding(activity).frameLayout.removeAllViews()
                populateBigNativeBanner(
                    activity.binding.frameLayout,
                    adLayout,
                    ad,
                    nativeAdView
                )
            }

            1 -> {
                val adLayout = LayoutInflater.from(activity)
                    .inflate(R.layout.layout_native_new_2, null)
                val nativeAdView = adLayout as NativeAdView
                PermissionActivity.getPermissionBinding(activity).frameLayout.removeAllViews()
                populateBigNativeBanner(
                    activity.binding.frameLayout,
                    adLayout,
                    ad,
                    nativeAdView
                )
            }

            else -> {
                val adLayout = LayoutInflater.from(activity)
                    .inflate(R.layout.layout_native_new_2, null)
                val nativeAdView = adLayout as NativeAdView
                PermissionActivity.getPermissionBinding(activity).frameLayout.removeAllViews()
                populateBigNativeBanner(
                    activity.binding.frameLayout,
                    adLayout,
                    ad,
                    nativeAdView
                )
            }
        }
    }

    /**
     * Clearing the container on failure keeps an earlier ad or placeholder from staying on screen.
     */
    override fun onAdFailedToLoad() {
        when (mode) {
            0 -> {

                PermissionActivity.getPermissionBinding(activity).frameLayout.removeAllViews()

            }

            1 -> {
                PermissionActivity.getPermissionBinding(activity).frameLayout.removeAllViews()

            }

            else -> {
                PermissionActivity.getPermissionBinding(activity).frameLayout.removeAllViews()

            }
        }
    }
}
