package app.intro.guide

import kotlinx.coroutines.async
import app.permission2.NativeAdLoader
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.intro.IntroActivity
import com.nlbn.ads.util.AdsManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitAll
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.AppConfig

// Requests the home native ad in the background and waits until the request call is done
suspend fun CoroutineScope.awaitAdLoad(activity: IntroActivity) {
    // awaitAll suspends the caller until this single async block has finished.
    awaitAll(async {
        // No request is made when AppConfig.isLoadNativeHome is false or AppConfig.nativeHomeAd is
        // already set.
        if (AppConfig.isLoadNativeHome && AppConfig.nativeHomeAd == null) {
            AdsManager.getInstance().loadNativeAd(
                activity,
                NativeAdLoader(activity, 10),
                activity.getString(R.string.native_home)
            )
        }
    })
}
