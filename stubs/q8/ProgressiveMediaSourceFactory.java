// Stand-in for ExoPlayer's ProgressiveMediaSource.Factory: makes a MediaSource for a media item.
package q8;

import o7.MediaItem;

public final class ProgressiveMediaSourceFactory {
    private final DataSourceFactory dataSourceFactory;

    public ProgressiveMediaSourceFactory(DataSourceFactory dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }

    public MediaSource createMediaSource(MediaItem item) {
        return new MediaSource(dataSourceFactory, item);
    }
}
