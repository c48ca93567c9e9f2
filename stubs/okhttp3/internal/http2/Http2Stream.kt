// Stand-in for OkHttp's Http2Stream, its read timeout, error codes, reset exception and the connection's
// flow-control bookkeeping. There is no socket: the window updates a connection would write are kept.
package okhttp3.internal.http2

import java.io.IOException
import java.io.InterruptedIOException
import java.net.SocketTimeoutException
import okio.AsyncTimeout

enum class ErrorCode { REFUSED_STREAM, CANCEL }

class StreamResetException(@JvmField val errorCode: ErrorCode) : IOException("stream was reset: $errorCode")

class Settings(val initialWindowSize: Int = 65535)

/** [okHttpSettings] are the settings this side advertised; [peerSettings] those the peer sent. */
class Http2Connection(val okHttpSettings: Settings = Settings(), val peerSettings: Settings = Settings()) {
    /** Stream window updates queued for writing, as (stream id, bytes). */
    val streamWindowUpdates = mutableListOf<Pair<Int, Long>>()

    /** Bytes credited back to the connection window. */
    var connectionWindowCredit = 0L
        private set

    @Synchronized
    fun writeWindowUpdateLater(streamId: Int, unacknowledgedBytesRead: Long) {
        streamWindowUpdates.add(streamId to unacknowledgedBytesRead)
    }

    @Synchronized
    fun updateConnectionFlowControl(read: Long) {
        connectionWindowCredit += read
    }
}

class Http2Stream(val id: Int, val connection: Http2Connection) {
    val readTimeout = StreamTimeout()
    var errorCode: ErrorCode? = null
    var errorException: IOException? = null
    var readBytesTotal = 0L
    var readBytesAcknowledged = 0L

    /** Waits for data or a state change; the caller holds this stream's lock. */
    fun waitForIo() {
        try {
            (this as Object).wait()
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
            throw InterruptedIOException()
        }
    }

    fun closeLater(code: ErrorCode) = synchronized(this) {
        if (errorCode == null) {
            errorCode = code
            (this as Object).notifyAll()
        }
    }

    /** A reader that closes its side gives the stream up. */
    fun cancelStreamIfNecessary() = closeLater(ErrorCode.CANCEL)

    inner class StreamTimeout : AsyncTimeout() {
        override fun timedOut() = closeLater(ErrorCode.CANCEL)

        override fun newTimeoutException(cause: IOException?): IOException =
            SocketTimeoutException("timeout").apply { if (cause != null) initCause(cause) }

        fun exitAndThrowIfTimedOut() {
            if (exit()) throw newTimeoutException(null)
        }
    }
}
