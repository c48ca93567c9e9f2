// Stand-in for ExoPlayer's MediaSource: a media item with the factory that opens its data.
package com.google.android.exoplayer2.source;

import android.media.MediaPlayer;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.upstream.DataSourceFactory;

import java.io.IOException;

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
