/*
 * Tests VarintReader on EBML variable-length integers, where the highest set bit of the first byte
 * gives the length; it covers decoding, limits, end of input and resuming.
 */
package media.ebml

import java.io.ByteArrayInputStream
import java.io.EOFException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import com.google.android.exoplayer2.extractor.ExtractorInput

class VarintReaderTest {
    private fun input(vararg bytes: Int) = ExtractorInput(ByteArrayInputStream(ByteArray(bytes.size) { bytes[it].toByte() }))

    @Test
    fun readsVarintsByTheirLengthMarker() {
        val reader = EbmlReaderState().varintReader
        // 0x41 has its marker at 0x40, so the value is 2 bytes long; dropping the marker leaves
        // 0x01 0x02, which is 258.
        assertEquals(258L, reader.readVarint(input(0x41, 0x02), false, true, 8))
        assertEquals(1L, reader.readVarint(input(0x81), false, true, 8))
        // Without mask removal the marker stays in: 0x4102 is 16642.
        assertEquals(16642L, VarintReader.assembleVarint(byteArrayOf(0x41, 0x02), 2, false))
    }

    @Test
    fun tooLongEndOfInputAndNoMarkerAreReported() {
        val reader = VarintReader()
        val tooLong = input(0x41, 0x02)
        // A 2-byte varint against a 1-byte limit gives -2.
        assertEquals(-2L, reader.readVarint(tooLong, true, true, 1))
        // The rest of the long varint stays unread, so 0x02 is read next as a 7-byte marker.
        assertEquals(-2L, reader.readVarint(tooLong, true, true, 1))
        // The input is now used up, and with end of input allowed that gives -1 instead of an
        // exception.
        assertEquals(-1L, reader.readVarint(tooLong, true, true, 8))
        // 0x00 has no set bit to mark a length.
        assertThrows(IllegalStateException::class.java) { reader.readVarint(input(0x00), false, true, 8) }
    }

    @Test
    fun aVarintCutShortResumesWithoutRereadingItsFirstByte() {
        val reader = VarintReader()
        assertThrows(EOFException::class.java) { reader.readVarint(input(0x41), false, true, 8) }
        // The failed call kept 0x41 and its length, so this call needs only 0x02 to finish 258.
        assertEquals(258L, reader.readVarint(input(0x02), false, true, 8))
    }
}
