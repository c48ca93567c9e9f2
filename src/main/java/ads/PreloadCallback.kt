package ads

import com.nlbn.ads.util.NativeAdCallback
import com.bumptech.glide.c_2
import com.google.android.gms.ads.nativead.NativeAd

/** Keeps a native ad preloaded on the splash for the language screen: kind 1 fills c_2.J, kind 2 c_2.I. */
class PreloadCallback(private val kind: Int) : NativeAdCallback() {
    override fun onNativeAdLoaded(ad: NativeAd) {
        if (kind == 1) c_2.J = ad else c_2.I = ad
    }
}
