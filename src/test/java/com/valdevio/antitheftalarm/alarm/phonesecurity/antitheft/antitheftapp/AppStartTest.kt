/*
 * Starts the app under Robolectric and checks two things: the Application class sets
 * AppState.preferences, and the splash screen moves on to the language screen once simulated time
 * passes.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp

import android.os.Looper
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.language.LanguageActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.splash.SplashActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun applicationSetsPreferencesAndSplashMovesOnToLanguage() {
        assertTrue(RuntimeEnvironment.getApplication() is Application)
        assertNotNull(AppState.preferences)

        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Four seconds of simulated main-looper time let the splash screen's delayed start of the
        // next activity run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        val next = shadowOf(controller.get()).nextStartedActivity
        assertEquals(LanguageActivity::class.java.name, next.component!!.className)
        // The language screen gets told through this extra that it was opened from the splash.
        assertTrue(next.getBooleanExtra("from_splash", false))
        assertTrue(controller.get().isFinishing)
    }
}
