/*
 * Tests a subtitle that holds one cue, shown from time 0 on, with a single event at index 0.
 */
package media.subtitle

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import com.google.android.exoplayer2.text.Cue

class SubtitleCuesTest {
    @Test
    fun oneCueFromTimeZero() {
        val cue = Cue("Alarm on")
        val subtitle = SubtitleCues(cue)
        assertEquals(listOf(cue), subtitle.getCues(5))
        assertTrue(subtitle.getCues(-1).isEmpty())
        // Before time 0 the next event is index 0; from 0 on there is none, so the result is -1.
        assertEquals(0, subtitle.getNextEventTimeIndex(-1))
        assertEquals(-1, subtitle.getNextEventTimeIndex(0))
        assertEquals(0L, subtitle.getEventTime(0))
        assertThrows(IllegalArgumentException::class.java) { subtitle.getEventTime(1) }
        assertTrue(SubtitleCues.EMPTY.getCues(5).isEmpty())
    }
}
