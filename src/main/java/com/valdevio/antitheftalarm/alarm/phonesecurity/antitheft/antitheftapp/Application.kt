package com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp

import analytics.AnalyticsSetup
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.securitycode.SetCodeActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.securitycode.StopAlarmActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.splash.SplashActivity
import com.facebook.appevents.g_2
import com.nlbn.ads.util.a_2
import com.nlbn.ads.util.b_2
import dagger.hilt.android.HiltAndroidApp
import prefs.PreferenceHelper

@HiltAndroidApp
class Application : a_2() {

    override fun onCreate() {
        super.onCreate()
        AnalyticsSetup.initialize(this)
        // Assigned before any activity or service runs, because AntiTheftService reads every
        // preference through g_2.c.
        g_2.c = PreferenceHelper(this)
        b_2.i().g(SplashActivity::class.java);
        b_2.i().g(StopAlarmActivity::class.java);
        b_2.i().g(SetCodeActivity::class.java);
    }
}
