package com.facebook.appevents

import prefs.PreferenceHelper

/** The app's global state: the shared preferences and the "alarm was just stopped" flag. */
object g_2 {
    /** Set by the Application before any screen or service runs. */
    @JvmField
    var c: PreferenceHelper? = null

    /** True after an alarm is stopped, until the home screen has checked the rating prompt. */
    @JvmField
    var b = false
}
