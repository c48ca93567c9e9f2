/*
 * Reads one HTTP/2 stream's bytes from readBuffer into a caller's sink, blocking on the stream's
 * monitor until data, end of stream, an error, close or a read timeout. Each successful read
 * credits the connection window and, once enough bytes pile up, the stream window. Close drops
 * unread bytes, credits them to the connection and wakes threads waiting on the stream.
 */
package http2

import okhttp3.internal.http2.Http2Stream
import okhttp3.internal.http2.StreamResetException
import okio.Buffer
import okio.Source
import okio.Timeout
import java.io.IOException

class StreamSource(
  val stream: Http2Stream,
  val maxByteCount: Long,
  var finished: Boolean
) : Source {
  val receiveBuffer = Buffer()
  val readBuffer = Buffer()
  var closed = false

  override fun read(sink: Buffer, byteCount: Long): Long {
    require(byteCount >= 0L) { "byteCount < 0: $byteCount" }

    var foundData: Boolean

    var bytesRead: Long
    var errorToThrow: IOException?
    do {
      foundData = false
      synchronized(stream) {
        stream.readTimeout.enter()
        try {
          // The error is recorded but not thrown yet, so bytes already buffered are delivered
          // first.
          errorToThrow = when {
            stream.errorCode != null -> stream.errorException
                ?: StreamResetException(stream.errorCode!!)
            else -> null
          }
          if (closed) throw IOException("stream closed")

          if (readBuffer.size > 0L) {
            bytesRead = readBuffer.read(sink, minOf(byteCount, readBuffer.size))

            stream.readBytesTotal += bytesRead
            val unacknowledgedBytesRead = stream.readBytesTotal - stream.readBytesAcknowledged
            // The stream window is topped up only when unacknowledged bytes reach half the initial
            // window this side advertised. For example, a window of 65535 gives a threshold of
            // 32767. No update is sent once an error is pending.
            if (errorToThrow == null &&
                unacknowledgedBytesRead >= stream.connection.okHttpSettings.initialWindowSize / 2) {
              stream.connection.writeWindowUpdateLater(stream.id, unacknowledgedBytesRead)
              stream.readBytesAcknowledged = stream.readBytesTotal
            }
          } else if (!finished && errorToThrow == null) {
            stream.waitForIo()
            foundData = true
            bytesRead = -1L
          } else {
            bytesRead = -1L
          }
        } finally {
          // Being in finally, the timeout is exited and reported even when the body threw.
          stream.readTimeout.exitAndThrowIfTimedOut()
        }
      }
    } while (foundData)

    if (bytesRead != -1L) {
      // Flow control: notify the peer that we're ready for more data.
      updateConnectionFlowControl(bytesRead)
      return bytesRead
    }

    // With no bytes to return, a pending error takes priority over end of stream.
    if (errorToThrow != null) throw errorToThrow!!
    return -1L
  }

  fun updateConnectionFlowControl(read: Long) {
    stream.connection.updateConnectionFlowControl(read)
  }

  override fun timeout(): Timeout {
    return stream.readTimeout
  }

  override fun close() {
    val read: Long
    synchronized(stream) {
      closed = true
      // Unread bytes are counted before being skipped so the connection still gets credited for
      // them.
      read = readBuffer.size
      readBuffer.skip(readBuffer.size)
      (stream as Object).notifyAll()
    }
    if (read > 0L) updateConnectionFlowControl(read)
    stream.cancelStreamIfNecessary()
  }
}
