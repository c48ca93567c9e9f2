/*
 * Tests FavouriteSoundActivity as opened in the first-run flow. Each row tap toggles that row's
 * selection background and plays or stops its sound, and at most one player runs at a time. The
 * Done image passes the first-run extras on to SetCodeActivity and closes this screen.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.favouriteSound

import android.content.Intent
import android.os.Looper
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.securitycode.SetCodeActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.RawSounds

@RunWith(RobolectricTestRunner::class)
class FavouriteSoundActivityTest {
    /**
     * Registers the raw sounds, then builds the screen with indexScreen 1, isFirst true and
     * isChange false, as the first-run path passes them.
     */
    private fun open(): FavouriteSoundActivity {
        RawSounds.register()
        val intent = Intent(RuntimeEnvironment.getApplication(), FavouriteSoundActivity::class.java)
            .putExtra("indexScreen", 1).putExtra("isFirst", true).putExtra("isChange", false)
        return Robolectric.buildActivity(FavouriteSoundActivity::class.java, intent).setup().get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Selection is drawn on the row view itself, so rows whose background came from bg_select_home
     * count as selected.
     */
    private fun marked(a: FavouriteSoundActivity) = (0 until 12).filter {
        shadowOf(a.binding.recyclerView.getChildAt(it).background).createdFromResId == R.drawable.bg_select_home
    }

    @Test
    fun eachTapTogglesARowAndPlaysOrStopsItsSound() {
        val a = open()
        val rows = a.binding.recyclerView
        rows.getChildAt(0).performClick()
        idle()
        val police = a.player!!
        assertTrue(police.isPlaying)
        // Selecting a second row keeps the first one selected but stops its sound; only the newest
        // row plays.
        rows.getChildAt(1).performClick()
        idle()
        assertEquals(listOf(0, 1), marked(a))
        assertFalse(police.isPlaying)
        assertTrue(a.player!!.isPlaying)
        // Deselecting the playing row releases the player at once.
        rows.getChildAt(1).performClick()
        assertEquals(listOf(0), marked(a))
        assertNull(a.player)
        // Selecting the row again starts a fresh sound. After two seconds of looper time the
        // player is expected to be null again, so a sound that ends on its own is released too.
        rows.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNull(a.player)
    }

    @Test
    fun doneGoesOnToCreateTheCodeWithTheFirstRunExtras() {
        val a = open()
        // Done must forward indexScreen and isFirst unchanged to SetCodeActivity, and must finish
        // this screen.
        a.binding.imageView.performClick()
        val next = shadowOf(a).nextStartedActivity
        assertEquals(SetCodeActivity::class.java.name, next.component!!.className)
        assertEquals(1, next.getIntExtra("indexScreen", 0))
        assertTrue(next.getBooleanExtra("isFirst", false))
        assertTrue(a.isFinishing)
    }
}
