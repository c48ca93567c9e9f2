/*
 * Vibrates a pattern through the one API the running platform supports: a VibrationEffect waveform
 * from API 26 (O) on, the older pattern-and-repeat call below it.
 */
package app.alarm.util;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

/** Vibration: plays a waveform once (repeat -1) or loops it from index [repeat]. */
public final class VibrationHelper {
    private VibrationHelper() {
    }

    public static void vibrateWaveform(Context context, long[] pattern, int repeat) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Both branches pass the same pattern and repeat index, so callers get the same timing on
        // every API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createWaveform(pattern, repeat));
        } else {
            vibrator.vibrate(pattern, repeat);
        }
    }
}
