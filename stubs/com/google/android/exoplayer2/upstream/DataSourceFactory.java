// Stand-in for ExoPlayer's DataSource.Factory: opens a media URI (such as
// android.resource://<package>/<rawId>) as the data source of an android.media.MediaPlayer.
package com.google.android.exoplayer2.upstream;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;

public final class DataSourceFactory {
    private final Context context;

    public DataSourceFactory(Context context) {
        this.context = context.getApplicationContext();
    }

    public void open(MediaPlayer player, Uri uri) throws IOException {
        player.setDataSource(context, uri);
    }
}
