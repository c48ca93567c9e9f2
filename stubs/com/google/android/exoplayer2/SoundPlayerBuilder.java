// Stand-in for ExoPlayer's ExoPlayer.Builder: builds a SoundPlayer for a Context.
package com.google.android.exoplayer2;

import android.content.Context;

public final class SoundPlayerBuilder {
    public SoundPlayerBuilder(Context context) {
    }

    public SoundPlayer build() {
        return new SoundPlayer();
    }
}
