package app.intro.guide

import app.appevents.tracking.CoroutineHelper
import app.permission2.NativeAdLoader
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.intro.IntroActivity
import com.nlbn.ads.util.AdsManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitAll

// Requests the home native ad in the background and waits until the request call is done
suspend fun CoroutineScope.awaitAdLoad(mActivity: IntroActivity) {
    // awaitAll suspends the caller until this single async block has finished.
    awaitAll(CoroutineHelper.runAsync(this) {
        // No request is made when c_2.d is false or c_2.G is already set.
        if (com.bumptech.glide.c_2.d && com.bumptech.glide.c_2.G == null) {
            AdsManager.getInstance().loadNativeAd(
                mActivity,
                NativeAdLoader(mActivity, 10),
                mActivity.getString(R.string.native_home)
            )
        }
    })
}
