/*
 * InputContentConnection wraps an InputConnection and offers committed content to an
 * OnCommitContentListener first. It delegates to the wrapped connection only when the listener
 * returns false. The target wrapper counts how many commits reach it, so each test can tell
 * whether delegation happened.
 */
package app.inputcontent

import android.content.ClipDescription
import android.net.Uri
import android.os.Bundle
import android.view.inputmethod.InputConnectionWrapper
import android.view.inputmethod.InputContentInfo
import androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener
import androidx.core.view.inputmethod.InputContentInfoCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InputContentConnectionTest {
    private var delegated = 0
    /**
     * Only commitContent is overridden, so the null base connection is never reached in these
     * tests.
     */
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
        var seen: InputContentInfoCompat? = null
        assertTrue(InputContentConnection(target, OnCommitContentListener { value, _, _ -> seen = value; true }).commitContent(info, 0, null))
        assertEquals(0, delegated)
        // The listener receives a compat object whose impl is an InputContentInfoHolder that keeps
        // the platform info and its content URI.
        val holder = seen!!.impl as InputContentInfoHolder
        assertSame(info, holder.contentInfo)
        assertEquals(uri, holder.contentUri)

        // When the listener declines, the commit goes to the target once, and the target's true
        // becomes the result.
        assertTrue(InputContentConnection(target, OnCommitContentListener { _, _, _ -> false }).commitContent(info, 0, null))
        assertEquals(1, delegated)
    }

    @Test
    fun nullContentReachesTheListenerAsNull() {
        var called = false
        val connection = InputContentConnection(target, OnCommitContentListener { value, _, _ -> called = true; assertNull(value); true })
        // Null content reaches the listener as null instead of being wrapped; the listener accepts
        // it, so nothing is delegated.
        connection.commitContent(null, 0, null)
        assertTrue(called)
        assertFalse(delegated > 0)
    }
}
