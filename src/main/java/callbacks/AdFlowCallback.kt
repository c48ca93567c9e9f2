package callbacks

import com.nlbn.ads.util.InterCallback
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.splash.SplashActivity

/** kind 2: after the splash interstitial (or straight away without one) the splash opens the next screen. */
class AdFlowCallback(private val activity: SplashActivity, private val kind: Int) : InterCallback() {
    override fun onNextAction() {
        SplashActivity.openNextScreen(activity)
    }
}
