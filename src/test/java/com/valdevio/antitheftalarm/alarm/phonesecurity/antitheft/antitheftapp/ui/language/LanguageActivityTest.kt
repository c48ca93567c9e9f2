/*
 * Tests LanguageActivity in its two modes, chosen by the boolean passed to getIntent. In first-run
 * mode there is no back button, no row is checked, Done stays disabled until a pick, and Done
 * leads to IntroActivity. From settings, the saved language is shown checked in the first row, and
 * Done leads to MainActivity. The chosen code is written to the "data" shared preferences under
 * KEY_LANGUAGE. The first-run flag APP_KEY_LANGUAGE goes to AppState.preferences instead.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.language

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.AppConfig
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.AppState
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.MainActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.intro.IntroActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LanguageActivityTest {
    @After
    fun tearDown() {
        AppConfig.isLoadNativeLanguage = false
    }

    /**
     * Returns which of the first five rows have their radio button checked; an empty list means
     * nothing is picked yet.
     */
    private fun checked(activity: LanguageActivity) = (0 until 5).filter {
        activity.binding.rclLanguage.getChildAt(it).findViewById<RadioButton>(R.id.rb_language).isChecked
    }

    @Test
    fun firstRunPickSavesTheLanguageAndOpensTheIntro() {
        AppConfig.isLoadNativeLanguage = true // native_language wanted: the ad fails, so the slot stays empty
        val context = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(LanguageActivity::class.java, LanguageActivity.getIntent(context, true))
            .setup().get()
        val b = activity.binding
        assertEquals(5, b.rclLanguage.childCount)
        assertEquals(emptyList<Int>(), checked(activity))
        assertEquals(View.GONE, b.ivBack.visibility)
        assertFalse(b.ivDone.isEnabled)
        // The ad slot stays empty here, even though the native ad was asked for.
        assertEquals(0, b.frAds.childCount)

        b.rclLanguage.getChildAt(1).performClick() // Hindi
        // The check mark and the Done button only update after the looper runs the work posted by
        // the click.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(1), checked(activity))
        assertTrue(b.ivDone.isEnabled)

        b.ivDone.performClick()
        // The language code and the first-run flag go to two different stores. Both are asserted
        // so a change to either key or file is caught.
        assertEquals("hi", context.getSharedPreferences("data", Context.MODE_PRIVATE).getString("KEY_LANGUAGE", null))
        assertTrue(AppState.preferences!!.getBoolean("APP_KEY_LANGUAGE"))
        assertEquals(IntroActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun fromSettingsTheCurrentLanguageLeadsCheckedAndDoneGoesHome() {
        val context = RuntimeEnvironment.getApplication()
        val data = context.getSharedPreferences("data", Context.MODE_PRIVATE)
        // "fr" is seeded before opening, so the screen must move the saved language to row 0 and
        // check it there.
        data.edit().putString("KEY_LANGUAGE", "fr").commit()
        val activity = Robolectric.buildActivity(LanguageActivity::class.java, LanguageActivity.getIntent(context, false))
            .setup().get()
        val b = activity.binding
        assertEquals(View.VISIBLE, b.ivBack.visibility)
        assertEquals(listOf(0), checked(activity))
        assertEquals("French", b.rclLanguage.getChildAt(0).findViewById<TextView>(R.id.tv_title).text.toString())

        // Picking row 3 and pressing Done overwrites the saved code with "es" and returns to
        // MainActivity, not the intro.
        b.rclLanguage.getChildAt(3).performClick() // Spanish
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(3), checked(activity))
        b.ivDone.performClick()
        assertEquals("es", data.getString("KEY_LANGUAGE", null))
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
