package app.callbacks

import android.content.Context
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.AppConfig
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.MainActivity
import com.nlbn.ads.util.AdsManager
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine tải quảng cáo native cho màn hình chính.
 */
class NativeAdLoader(val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context: Context = activity
        // AppConfig.nativeHomeAd is cleared first, so the check below depends only on
        // AppConfig.isLoadNativeHome and every run requests a new ad.
        AppConfig.nativeHomeAd = null
        if (AppConfig.isLoadNativeHome && AppConfig.nativeHomeAd == null) {
            AdsManager.getInstance().loadNativeAd(context, app.permission2.NativeAdLoader(context, 10),
                context.getString(R.string.native_home))
        }
    }
}
