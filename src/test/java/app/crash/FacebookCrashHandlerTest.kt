/*
 * Checks that the crash handler saves a crash report only when a Facebook SDK frame appears among
 * the throwable's causes, and that it passes every throwable on to the wrapped handler.
 */
package app.crash

import com.facebook.internal.instrument.InstrumentData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class FacebookCrashHandlerTest {
    @Test
    fun crashesThroughSdkFramesAreSavedAndAllAreForwarded() {
        val forwarded = mutableListOf<Throwable>()
        val handler = FacebookCrashHandler { _, e -> forwarded += e }
        val sdkFailure = RuntimeException("sdk").apply {
            // Only the cause carries the SDK frame, so the handler must look past the top
            // throwable.
            stackTrace = arrayOf(StackTraceElement("com.facebook.appevents.AppEventQueue", "flush", "AppEventQueue.java", 1))
        }
        val viaSdk = IllegalStateException("app", sdkFailure)
        val appOnly = IllegalStateException("app only")
        val before = InstrumentData.saved.size

        handler.uncaughtException(Thread.currentThread(), viaSdk)
        handler.uncaughtException(Thread.currentThread(), appOnly)

        // Counting from the earlier size allows for reports already saved; appOnly adds none.
        assertEquals(before + 1, InstrumentData.saved.size)
        assertSame(viaSdk, InstrumentData.saved.last().error)
        assertSame(InstrumentData.Type.CrashReport, InstrumentData.saved.last().type)
        assertEquals(listOf(viaSdk, appOnly), forwarded)
    }
}
