package com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp

import prefs.PreferenceHelper

/** The app's global state: the shared preferences and the "alarm was just stopped" flag. */
object AppState {
    /** Set by the Application before any screen or service runs. */
    @JvmField
    var preferences: PreferenceHelper? = null

    /** True after an alarm is stopped, until the home screen has checked the rating prompt. */
    @JvmField
    var alarmStopped = false
}
