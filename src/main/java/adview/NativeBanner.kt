package adview

import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.AdsManager

/** Puts [view] alone in [container] and binds [ad] into [adView]. */
fun populateBigNativeBanner(container: ViewGroup, view: View, ad: NativeAd?, adView: NativeAdView) {
    container.removeAllViews()
    container.addView(view)
    AdsManager.getInstance().populateNativeAdView(ad, adView)
}
