package app.callbacks

import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.SeekBar
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.MainActivity

/**
 * Listener cho các SeekBar của MainActivity.
 *
 * [mode] 0     = độ nhạy báo động
 * [mode] khác  = âm lượng hệ thống
 */
class SeekBarListener(val target: Any?,   // MainActivity
    val mode: Int
) : SeekBar.OnSeekBarChangeListener {

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // không cần xử lý khi đang kéo; xử lý ở onStopTrackingTouch
    }

    /**
     * Values are read and saved only when the drag ends, so one drag writes preferences once
     * instead of on every progress tick.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        when (mode) {
            0 -> {   // độ nhạy báo động
                if (seekBar != null) {
                    // target is cast without a check, so any object other than MainActivity throws
                    // ClassCastException here.
                    val activity = target as MainActivity
                    activity.sensitivity = seekBar.progress
                    activity.preferences?.putInt(
                        activity.sensitivity,
                        "PRE_SENSITIVITY"
                    )
                }
            }
            else -> {   // âm lượng hệ thống
                if (seekBar != null) {
                    Log.e("TAG", "onStopTrackingTouch: true")
                    MainActivity.changingVolume = true
                    val activity = target as MainActivity
                    activity.volume = seekBar.progress
                    activity.preferences?.putInt(
                        activity.volume,
                        "PRE_VOLUME"
                    )
                    // progress is used directly as the STREAM_MUSIC index, so the bar's max should
                    // match the stream's maximum; flag 0 shows no system volume UI.
                    activity.audioManager.setStreamVolume(
                        AudioManager.STREAM_MUSIC,
                        activity.volume,
                        0
                    )
                    // VolumeChangeEndRunnable(2) runs on the main thread 2000 ms after the drag ends.
                    Handler(Looper.getMainLooper()).postDelayed(
                        VolumeChangeEndRunnable(2), 2000L
                    )
                }
            }
        }
    }
}
