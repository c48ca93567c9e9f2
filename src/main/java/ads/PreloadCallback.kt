package ads

import com.nlbn.ads.util.NativeAdCallback
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.AppConfig
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Keeps a native ad preloaded on the splash for the language screen: kind 1 fills
 * AppConfig.nativeLanguageAd, kind 2 AppConfig.nativeLanguageSelectAd.
 */
class PreloadCallback(private val kind: Int) : NativeAdCallback() {
    override fun onNativeAdLoaded(ad: NativeAd) {
        if (kind == 1) AppConfig.nativeLanguageAd = ad else AppConfig.nativeLanguageSelectAd = ad
    }
}
