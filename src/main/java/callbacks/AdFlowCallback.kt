package callbacks

import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.splash.SplashActivity

/** kind 2: after the splash interstitial (or straight away without one) the splash opens the next screen. */
class AdFlowCallback(private val activity: SplashActivity, private val kind: Int) : h6.a_2() {
    override fun m() {
        SplashActivity.openNextScreen(activity)
    }
}
