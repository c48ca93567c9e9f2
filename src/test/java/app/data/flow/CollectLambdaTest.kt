/*
 * Checks that collecting from a SingleProcessDataStore reads its file once and then keeps giving
 * the cached data.
 */
package app.data.flow

import androidx.datastore.core.SingleProcessDataStore
import java.io.File
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class CollectLambdaTest {
    private class Enough : RuntimeException()

    /**
     * Throwing Enough from the collector stops the endless flow after its first value, and the
     * catch swallows only that exception.
     */
    private fun firstValue(store: SingleProcessDataStore): Any? {
        var value: Any? = null
        try {
            runBlocking { CollectLambda(store).collect(FlowCollector { value = it; throw Enough() }) }
        } catch (expected: Enough) {
        }
        return value
    }

    @Test
    fun collectingReadsTheFileOnceThenGivesItsData() {
        // The store's reader returns this temp file's whole text as its data.
        val file = File.createTempFile("alarm", ".txt").apply { writeText("armed") }
        val store = SingleProcessDataStore({ file }) { it.readText() }
        assertEquals("armed", firstValue(store))
        // Data already held is given without reading again.
        file.writeText("disarmed")
        assertEquals("armed", firstValue(store))
    }
}
