/*
 * Checks that ThrowableSuppressor attaches the second throwable to the first one's suppressed list
 * as its only entry.
 */
package util.suppress

import org.junit.Assert.assertArrayEquals
import org.junit.Test

class ThrowableSuppressorTest {
    @Test
    fun exceptionLandsInTheCausesSuppressedList() {
        val cause = IllegalStateException("write failed")
        val closeFailure = java.io.IOException("close failed")
        ThrowableSuppressor().addSuppressed(cause, closeFailure)
        assertArrayEquals(arrayOf<Throwable>(closeFailure), cause.suppressed)
    }
}
