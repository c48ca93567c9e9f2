// Stand-in for ExoPlayer's EbmlProcessor: what an EBML reader hands the elements it reads to. Nothing
// here reads elements through it.
package com.google.android.exoplayer2.extractor.mkv;

public interface EbmlProcessor {
}
