/*
 * Tests for SplashActivity. On start it resets the back-press counter, copies flags from remote
 * config into AppConfig and opens the language screen after three seconds. A launcher tap on a
 * task that is still alive finishes it without starting an update check. A cancelled forced update
 * also closes it. The looper clock is moved forward in whole seconds to time the hand-off.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.splash

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.update.ForceUpdateHandler
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.AppConfig
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.AppState
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.language.LanguageActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private fun idle(s: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(s))

    @Test
    fun remoteFlagsAreAppliedAndALaterStartStillOpensLanguageAfterThreeSeconds() {
        // The language flag is already set, and the language screen still opens.
        AppState.preferences!!.putBoolean("APP_KEY_LANGUAGE", true)
        // Non-default values are set first, so the reset and the copy can be seen afterwards.
        AppConfig.backPressCount = 5
        AppConfig.isLoadNativeHome = true
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(0, AppConfig.backPressCount)
        assertFalse(AppConfig.isLoadNativeHome) // is_load_native_home copied from the (empty) remote config
        idle(2)
        // Nothing has started at 2 seconds. The language screen opens at 3 seconds with
        // from_splash true.
        assertNull(shadowOf(splash).nextStartedActivity)
        idle(1)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(LanguageActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("from_splash", false))
    }

    @Test
    fun launcherTapWhileTheTaskLivesClosesTheSplashWithoutFetching() {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val controller = Robolectric.buildActivity(SplashActivity::class.java, intent)
        // Must be set on the built but not yet created activity, because setup runs onCreate,
        // which checks whether this is the task root.
        shadowOf(controller.get()).setIsTaskRoot(false)
        val splash = controller.setup().get()
        assertTrue(splash.isFinishing)
        // The activity finishes before the update handler is created.
        assertNull(splash.updateHandler)
    }

    @Test
    fun cancelledForcedUpdateClosesTheSplash() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // A normal start creates the update handler with ForceUpdateHandler's request code.
        assertEquals(ForceUpdateHandler.REQUEST_CODE, splash.updateHandler!!.requestCode)
        // Feeds back a cancelled result for that request code, the same as the user backing out of
        // the forced update.
        shadowOf(splash).callOnActivityResult(ForceUpdateHandler.REQUEST_CODE, Activity.RESULT_CANCELED, null)
        assertTrue(splash.isFinishing)
    }
}
