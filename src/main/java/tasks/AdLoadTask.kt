package tasks

import android.app.Activity
import com.nlbn.ads.util.b_2

/** Shows the splash interstitial, then goes on through the callback. */
class AdLoadTask(
    private val adsUtil: b_2,
    private val activity: Activity,
    private val adUnitId: String,
    private val callback: h6.a_2?,
    private val kind: Int,
) : Runnable {
    override fun run() {
        adsUtil.p(activity, adUnitId, callback)
    }
}
