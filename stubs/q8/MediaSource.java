// Stand-in for ExoPlayer's MediaSource: a media item with the factory that opens its data.
package q8;

import android.media.MediaPlayer;

import java.io.IOException;

import o7.MediaItem;

public final class MediaSource {
    private final DataSourceFactory dataSourceFactory;
    private final MediaItem item;

    MediaSource(DataSourceFactory dataSourceFactory, MediaItem item) {
        this.dataSourceFactory = dataSourceFactory;
        this.item = item;
    }

    /** Sets this source's data on the player. */
    public void openIn(MediaPlayer player) throws IOException {
        dataSourceFactory.open(player, item.uri);
    }
}
