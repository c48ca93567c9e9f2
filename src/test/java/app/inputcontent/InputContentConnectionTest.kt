package app.inputcontent

import android.content.ClipDescription
import android.net.Uri
import android.os.Bundle
import android.view.inputmethod.InputConnectionWrapper
import android.view.inputmethod.InputContentInfo
import androidx.core.app.h_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import util.TaggedValue

@RunWith(RobolectricTestRunner::class)
class InputContentConnectionTest {
    private var delegated = 0
    private val target = object : InputConnectionWrapper(null, false) {
        override fun commitContent(inputContentInfo: InputContentInfo, flags: Int, opts: Bundle?): Boolean {
            delegated++
            return true
        }
    }
    private val uri = Uri.parse("content://alarm/sound.png")
    private val info = InputContentInfo(uri, ClipDescription("sound", arrayOf("image/png")))

    @Test
    fun theListenerSeesContentFirstAndOtherwiseItIsDelegated() {
        var seen: TaggedValue? = null
        assertTrue(InputContentConnection(target, h_2 { value, _, _ -> seen = value; true }).commitContent(info, 0, null))
        assertEquals(0, delegated)
        val holder = seen!!.value as InputContentInfoHolder
        assertSame(info, holder.contentInfo)
        assertEquals(uri, holder.contentUri)

        assertTrue(InputContentConnection(target, h_2 { _, _, _ -> false }).commitContent(info, 0, null))
        assertEquals(1, delegated)
    }

    @Test
    fun nullContentReachesTheListenerAsNull() {
        var called = false
        val connection = InputContentConnection(target, h_2 { value, _, _ -> called = true; assertNull(value); true })
        connection.commitContent(null, 0, null)
        assertTrue(called)
        assertFalse(delegated > 0)
    }
}
