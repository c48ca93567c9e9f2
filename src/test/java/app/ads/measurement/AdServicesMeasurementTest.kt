/*
 * Checks that the measurement wrapper passes the platform's answers through its suspend calls,
 * both a status value and failures.
 */
package app.ads.measurement

import android.net.Uri
import androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdServicesMeasurementTest {
    private val measurement = AdServicesMeasurement(RuntimeEnvironment.getApplication())

    @Test
    fun callsResumeWithThePlatformsAnswer() {
        // The host has no ad-services measurement: the API reports itself disabled (0) and a
        // registration fails through the receiver.
        assertEquals(0, runBlocking { measurement.getMeasurementApiStatus() })
        val error = assertThrows(IllegalStateException::class.java) {
            runBlocking { measurement.registerSource(Uri.parse("https://ads.example/source"), null) }
        }
        // The exact message is checked, so the failure must arrive as thrown and not wrapped in
        // another exception.
        assertEquals("Unable to find the service", error.message)
        // A web-source request built with no arguments fails with NullPointerException instead of
        // the service error.
        assertThrows(NullPointerException::class.java) { runBlocking { measurement.registerWebSource(WebSourceRegistrationRequest()) } }
    }
}
