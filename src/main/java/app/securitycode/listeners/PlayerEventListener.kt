package app.securitycode.listeners

import o7.SoundPlayer
import o7.w1_2

/** The alarm screens' player listener: when the sound ends it plays it again from the start. */
class PlayerEventListener(private val kind: Int, private val player: SoundPlayer? = null) : w1_2 {
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        if (playbackState == SoundPlayer.STATE_ENDED) {
            player?.stop()
            player?.prepare()
        }
    }
}
