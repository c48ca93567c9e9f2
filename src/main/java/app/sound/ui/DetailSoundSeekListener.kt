/*
 * Saves a SeekBar value only once the user lets go: type 0 sets the music volume, and any other
 * type sets sensitivity. onProgressChanged and onStartTrackingTouch do nothing, so values are
 * applied at the end of a drag, not during it.
 */
package app.sound.ui

import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.SeekBar

import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.MainActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.detailSound.DetailSoundActivity

class DetailSoundSeekListener(private val activity: DetailSoundActivity, private val type: Int) :
    SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(sb: SeekBar?, progress: Int, fromUser: Boolean) {
    }

    override fun onStartTrackingTouch(sb: SeekBar?) {
    }

    override fun onStopTrackingTouch(sb: SeekBar?) {
        when (type) {
            0 -> {
                if (sb != null) {
                    Log.e("TAG", "onStopTrackingTouch: true")
                    // Raised before setStreamVolume is called, so the flag is already true when
                    // the stream volume changes.
                    MainActivity.changingVolume = true
                    activity.volume = sb.progress
                    activity.prefs?.putInt(activity.volume, "PRE_VOLUME")
                    // Progress is used directly as the STREAM_MUSIC index with flags 0, so no
                    // system volume UI is requested; the bar's range has to match that stream's
                    // index range.
                    activity.audioManager.setStreamVolume(
                        AudioManager.STREAM_MUSIC,
                        activity.volume,
                        0
                    )
                    // changingVolume stays true for 2000 ms after each volume change, then is reset on
                    // the main thread. A second drag inside that window leaves two resets pending.
                    Handler(Looper.getMainLooper()).postDelayed({
                        MainActivity.changingVolume = false
                    }, 2000)
                }
            }

            else -> {
                if (sb != null) {
                    activity.sensitivity = sb.progress
                    activity.prefs?.putInt(activity.sensitivity, "PRE_SENSITIVITY")
                }
            }
        }
    }
}
