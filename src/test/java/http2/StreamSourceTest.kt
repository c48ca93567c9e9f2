/*
 * Tests StreamSource reading from an HTTP/2 stream's buffer. Bytes read are credited to the
 * connection window at once and to the stream window in batches. A finished, empty stream ends
 * with -1, buffered data comes before a stream error, and close discards unread bytes.
 */
package http2

import java.io.IOException
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream
import okhttp3.internal.http2.Settings
import okhttp3.internal.http2.StreamResetException
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class StreamSourceTest {
    /**
     * Advertising only 16 bytes keeps the stream update threshold low enough to reach in two
     * 4-byte reads.
     */
    private val connection = Http2Connection(okHttpSettings = Settings(initialWindowSize = 16), peerSettings = Settings(1 shl 20))
    private val stream = Http2Stream(3, connection)

    @Test
    fun readsBufferedBytesAndCreditsTheWindows() {
        val source = StreamSource(stream, 0, false)
        source.readBuffer.writeUtf8("0123456789")
        val sink = Buffer()
        assertEquals(4L, source.read(sink, 4))
        assertEquals("0123", sink.readUtf8())
        // The first 4 bytes go straight to the connection credit, while the stream has 4 of the 8
        // it needs, so it sends no update yet.
        assertEquals(4L, connection.connectionWindowCredit)
        assertTrue(connection.streamWindowUpdates.isEmpty())
        // 8 unacknowledged bytes reach half the window of 16 this side advertised, whatever the peer's.
        assertEquals(4L, source.read(sink, 4))
        assertEquals(listOf(3 to 8L), connection.streamWindowUpdates)
    }

    @Test
    fun finishedEmptyGivesMinusOneAndDataComesBeforeAnError() {
        val done = StreamSource(stream, 0, true)
        assertEquals(-1L, done.read(Buffer(), 4))

        val reset = StreamSource(stream, 0, false)
        reset.readBuffer.writeUtf8("ab")
        stream.errorCode = ErrorCode.REFUSED_STREAM
        // The two buffered bytes come back despite the error code; only the read that finds the
        // buffer empty throws.
        assertEquals(2L, reset.read(Buffer(), 10))
        val error = assertThrows(StreamResetException::class.java) { reset.read(Buffer(), 10) }
        assertSame(ErrorCode.REFUSED_STREAM, error.errorCode)
    }

    @Test
    fun closeDiscardsUnreadBytesAndLaterReadsFail() {
        val source = StreamSource(stream, 0, false)
        source.readBuffer.writeUtf8("abc")
        source.close()
        // Closing credits the 3 discarded bytes to the connection, as if they had been read.
        assertEquals(3L, connection.connectionWindowCredit)
        val error = assertThrows(IOException::class.java) { source.read(Buffer(), 1) }
        assertEquals("stream closed", error.message)
    }
}
