/*
 * Sets up the app process when it starts: analytics first, then the shared PreferenceHelper in
 * AppState, then the ads library's app-open handler is told which activities to leave alone. The
 * @HiltAndroidApp annotation hooks Hilt into this class.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp

import analytics.AnalyticsSetup
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.securitycode.SetCodeActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.securitycode.StopAlarmActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.splash.SplashActivity
import com.nlbn.ads.util.AdsApplication
import com.nlbn.ads.util.AdsManager
import dagger.hilt.android.HiltAndroidApp
import prefs.PreferenceHelper

@HiltAndroidApp
class Application : AdsApplication() {

    override fun onCreate() {
        super.onCreate()
        AnalyticsSetup.initialize(this)
        // Assigned before any activity or service runs, because AntiTheftService reads every
        // preference through AppState.preferences.
        AppState.preferences = PreferenceHelper(this)
        // Each call passes one activity to disableAppResumeWithActivity; StopAlarmActivity and
        // SetCodeActivity are the same screens AntiTheftService opens when the alarm fires.
        AdsManager.getAppOpen().disableAppResumeWithActivity(SplashActivity::class.java);
        AdsManager.getAppOpen().disableAppResumeWithActivity(StopAlarmActivity::class.java);
        AdsManager.getAppOpen().disableAppResumeWithActivity(SetCodeActivity::class.java);
    }
}
