package app.securitycode.listeners

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SoundPlayer

/** The alarm screens' player listener: when the sound ends it plays it again from the start. */
class PlayerEventListener(private val kind: Int, private val player: SoundPlayer? = null) : Player.Listener {
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        if (playbackState == SoundPlayer.STATE_ENDED) {
            player?.stop()
            player?.prepare()
        }
    }
}
