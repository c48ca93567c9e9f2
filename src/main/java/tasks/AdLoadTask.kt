package tasks

import com.nlbn.ads.util.InterCallback
import android.app.Activity
import com.nlbn.ads.util.AdsManager

/** Shows the splash interstitial, then goes on through the callback. */
class AdLoadTask(
    private val adsUtil: AdsManager,
    private val activity: Activity,
    private val adUnitId: String,
    private val callback: InterCallback?,
    private val kind: Int,
) : Runnable {
    override fun run() {
        adsUtil.showInterstitial(activity, adUnitId, callback)
    }
}
