// Stand-in for ExoPlayer's ProgressiveMediaSource.Factory: makes a MediaSource for a media item.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.upstream.DataSourceFactory;

/**
 * Only pairs each media item with the data source factory.
 */
public final class ProgressiveMediaSourceFactory {
    private final DataSourceFactory dataSourceFactory;

    public ProgressiveMediaSourceFactory(DataSourceFactory dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }

    public MediaSource createMediaSource(MediaItem item) {
        return new MediaSource(dataSourceFactory, item);
    }
}
