package runnables

import com.nlbn.ads.util.b_2
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.splash.SplashActivity

/**
 * kind 12: posted when the splash resumes while a splash interstitial is due; shows it, and the
 * callback then opens the next screen.
 */
class AdRunnable(
    private val kind: Int,
    private val helper: b_2,
    private val activity: SplashActivity,
    private val state: h6.a_2?
) : Runnable {
    override fun run() {
        helper.p(activity, activity.getString(R.string.inter_splash), state)
    }
}
