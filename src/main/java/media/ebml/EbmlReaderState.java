/*
 * Gathers the mutable state for reading EBML elements: a stack of parent elements, an 8-byte
 * scratch buffer, a dedicated VarintReader, the current depth and an element start offset.
 */
package media.ebml;

import java.util.ArrayDeque;

import com.google.android.exoplayer2.extractor.mkv.EbmlProcessor;

/**
 * Holds the state of an EBML element reader.
 */
public final class EbmlReaderState {

    public int elementState;
    public final ArrayDeque parentElements = new ArrayDeque<>();
    public EbmlProcessor processor;

    public final byte[] scratch = new byte[8];
    public final VarintReader varintReader = new VarintReader();
    public int depth;
    public long elementStartOffset;
}
