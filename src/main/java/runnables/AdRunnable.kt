package runnables

import com.nlbn.ads.util.InterCallback
import com.nlbn.ads.util.AdsManager
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.splash.SplashActivity

/**
 * kind 12: posted when the splash resumes while a splash interstitial is due; shows it, and the
 * callback then opens the next screen.
 */
class AdRunnable(
    private val kind: Int,
    private val helper: AdsManager,
    private val activity: SplashActivity,
    private val callback: InterCallback?
) : Runnable {
    override fun run() {
        helper.showInterstitial(activity, activity.getString(R.string.inter_splash), callback)
    }
}
