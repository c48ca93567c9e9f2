// Stand-in for ExoPlayer's ExtractorInput: reads whole runs of bytes from a stream.
package com.google.android.exoplayer2.extractor;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public class ExtractorInput {
    private final InputStream in;

    public ExtractorInput(InputStream in) {
        this.in = in;
    }

    /**
     * Returns false if the input ended before the first byte and allowEndOfInput is set; an end after
     * some of the bytes, or without allowEndOfInput, throws EOFException.
     */
    public boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        int done = 0;
        while (done < length) {
            int n = in.read(target, offset + done, length - done);
            if (n < 0) {
                if (done == 0 && allowEndOfInput) {
                    return false;
                }
                throw new EOFException();
            }
            done += n;
        }
        return true;
    }

    public void readFully(byte[] target, int offset, int length) throws IOException {
        readFully(target, offset, length, false);
    }
}
