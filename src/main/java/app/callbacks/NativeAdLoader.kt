package app.callbacks

import android.content.Context
import com.bumptech.glide.c_2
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
        // c_2.G is cleared first, so the check below depends only on c_2.d and every run requests
        // a new ad.
        c_2.G = null
        if (c_2.d && c_2.G == null) {
            AdsManager.getInstance().loadNativeAd(context, app.permission2.NativeAdLoader(context, 10),
                context.getString(R.string.native_home))
        }
    }
}
