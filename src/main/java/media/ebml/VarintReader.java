package media.ebml;

import java.io.IOException;

import com.google.android.exoplayer2.extractor.ExtractorInput;

/**
 * Reads EBML-style variable-length integer encoded values, tracking
 * partially-read state across calls.
 *
 * <p>An EBML varint's length is encoded in the position of the leading
 * 1-bit within the first byte: 1xxxxxxx = 1 byte, 01xxxxxx = 2 bytes, etc.</p>
 *
 * <p>Once the first byte has been read, its length is kept here so that a
 * later call can continue with the remaining bytes.</p>
 */
public final class VarintReader {
    /**
     * Entry i is the marker bit for a varint of i + 1 bytes.
     */
    public static final long[] LENGTH_MASKS = {0x80L, 0x40L, 0x20L, 0x10L, 0x08L, 0x04L, 0x02L, 0x01L};

    public final byte[] scratch = new byte[8];
    public int state;
    public int varintLength;

    /**
     * Bytes are joined big-endian. For example, 0x41 0x02 with length 2 and masking gives 0x01,
     * then (0x01 << 8) | 0x02 = 258. Without masking the result is 0x4102 = 16642.
     */
    public static long assembleVarint(byte[] bytes, int length, boolean maskLengthMarker) {
        long value = bytes[0] & 0xFFL;
        if (maskLengthMarker) {
            value &= ~LENGTH_MASKS[length - 1];
        }
        for (int i = 1; i < length; ++i) {
            value = (value << 8) | (bytes[i] & 0xFFL);
        }
        return value;
    }

    /**
     * Returns -1 at the end of input and -2 when the varint is longer than {@code maxLength}.
     */
    public final long readVarint(
            ExtractorInput input,
            boolean allowEndOfInput,
            boolean maskLengthMarker,
            int maxLength) throws IOException {
        // State 1 means the first byte is already used and varintLength is kept. If the next read
        // throws, a retry continues without reading the first byte again.
        if (state == 0) {
            int length;
            if (!input.readFully(scratch, 0, 1, allowEndOfInput)) {
                return -1L;
            }
            int firstByte = scratch[0] & 0xFF;
            int i = 0;
            while (true) {
                if (i < LENGTH_MASKS.length) {
                    if ((LENGTH_MASKS[i] & firstByte) != 0L) {
                        length = i + 1;
                        break;
                    }
                    ++i;
                } else {
                    length = -1;
                    break;
                }
            }
            varintLength = length;
            // A first byte of 0x00 has no marker bit.
            if (length == -1) {
                throw new IllegalStateException("No valid varint length mask found");
            }
            state = 1;
        }
        if (varintLength > maxLength) {
            // The remaining bytes of a varint that is too long are left unread.
            state = 0;
            return -2L;
        }
        if (varintLength != 1) {
            input.readFully(scratch, 1, varintLength - 1);
        }
        state = 0;
        return assembleVarint(scratch, varintLength, maskLengthMarker);
    }
}
