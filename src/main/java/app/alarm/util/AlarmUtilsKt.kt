/*
 * Maps a sound index from 0 to 11 to its display name, icon and raw audio resource, with the same
 * index order in all three lookups. Also checks the device state: whether Wi-Fi or mobile data is
 * connected, whether notifications may be posted, and whether AntiTheftService is running. It
 * starts the alarm feedback too, a flash strobe, a vibration pattern or a pulse animation on a
 * view. playFlash and SoundPlayer share handler state, so a new strobe or preview replaces the one
 * before it.
 */
package app.alarm.util

import android.Manifest
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.app.alarm.AlarmTimeout
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.app.sound.SoundPlayer
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.app.sound.SoundRunnable
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.service.AntiTheftService

/**
 * Shared main-thread handler. playFlash clears every callback and message queued on it, not only
 * its own.
 */
val mainHandler = Handler(Looper.getMainLooper())

/**
 * Any index outside 0 to 11 returns an empty string. The index matches the other two lookups, so 5
 * gives the Alarm_Clock name, ic_alarm_clock and R.raw.clock.
 */
fun getSoundName(sound: Int, context: Context): String {
    return when (sound) {
        0 -> context.getString(R.string.Police)
        1 -> context.getString(R.string.Doorbell)
        2 -> context.getString(R.string.Hello)
        3 -> context.getString(R.string.Harp)
        4 -> context.getString(R.string.Laughing)
        5 -> context.getString(R.string.Alarm_Clock)
        6 -> context.getString(R.string.Rooster)
        7 -> context.getString(R.string.Piano)
        8 -> context.getString(R.string.Sneeze)
        9 -> context.getString(R.string.Train)
        10 -> context.getString(R.string.Wind_Chimes)
        11 -> context.getString(R.string.Whistle)
        else -> ""
    }
}

/**
 * Only networks of type WIFI or MOBILE count, and their type names are compared
 * case-insensitively. Any other type, even when connected, leaves the result false, and so does an
 * empty network list.
 */
fun isNetworkConnected(context: Context): Boolean {
    val connMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    var wifi = false
    var mobile = false
    for (network in connMgr.allNetworkInfo) {
        if (network.typeName.equals("WIFI", ignoreCase = true) && network.isConnected)
            wifi = true
        if (network.typeName.equals("MOBILE", ignoreCase = true) && network.isConnected)
            mobile = true
    }
    return wifi || mobile
}

/**
 * The JvmName is needed because the extension's receiver becomes the first parameter. It would
 * otherwise compile to the same static isNetworkConnected(Context) signature as the top-level
 * function.
 */
@JvmName("isNetworkConnectedExt")
fun Context.isNetworkConnected(): Boolean = isNetworkConnected(this)


fun hasNotificationPermission(context: Context): Boolean {
    // The runtime POST_NOTIFICATIONS permission exists only from API 33 (TIRAMISU), so older
    // versions report true without a check.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
    } else {
        true
    }
}

@JvmName("hasNotificationPermissionExt")
fun Context.hasNotificationPermission(): Boolean = hasNotificationPermission(this)

@Suppress("DEPRECATION")
fun isServiceRunning(context: Context): Boolean {
    val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // Integer.MAX_VALUE asks for every running service. The match is an exact comparison with
    // AntiTheftService's fully qualified class name.
    for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
        if (AntiTheftService::class.java.name == service.service.className) {
            return true
        }
    }
    return false
}

fun playFlash(context: Context, flashMode: Int, isPreview: Boolean) {
    val handler = mainHandler

    // Clearing the queue cancels a pending AlarmTimeout from an earlier preview. Without it, a
    // second preview started 2000 ms after the first would be cut off 1000 ms later by the first
    // preview's timeout.
    handler.removeCallbacksAndMessages(null)
    // A preview ends after 3000 ms, when AlarmTimeout runs on the main thread.
    if (isPreview) handler.postDelayed(AlarmTimeout(context, 2), 3000)

    // The previous strobe is stopped before a new one is posted. Only modes 0 and 1 start
    // one, and any other value just stops it.
    SoundPlayer.stop(context)
    when (flashMode) {
        0 -> {
            SoundPlayer.handler.post(SoundRunnable(context, 500))
        }

        1 -> {
            SoundPlayer.handler.post(SoundRunnable(context, 100))
        }
    }
}

fun vibrate(context: Context, type: Int, isPreview: Boolean) {
    val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    // Any running pattern is cancelled first, so a type outside 0 to 3 just stops vibration. In
    // every case the last argument is -1 for a preview and 0 otherwise.
    vibrator.cancel()
    when (type) {
        0 -> {
            VibrationHelper.vibrateWaveform(context, longArrayOf(0, 2000, 500, 2000, 500), if (isPreview) -1 else 0)
        }

        1 -> {
            VibrationHelper.vibrateWaveform(context, longArrayOf(300, 300, 300, 300, 300, 300), if (isPreview) -1 else 0)
        }

        2 -> {
            VibrationHelper.vibrateWaveform(context, longArrayOf(300, 300, 500, 500, 300, 100, 300, 300, 300, 300), if (isPreview) -1 else 0)
        }

        3 -> {
            VibrationHelper.vibrateWaveform(context, longArrayOf(0, 100, 1000, 100, 1000, 100), if (isPreview) -1 else 0)
        }
    }
}

fun pulseView(context: Context, view: ImageView) {
    // Shrinks the view from full size to 80% in both axes, pivoting on its own centre (0.5f of its
    // width and height). The scale takes 500 ms, and the listener receives both the view and this
    // animation.
    val animation = ScaleAnimation(1f, .8f, 1f, .8f,
        Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f)
    animation.duration = 500
    animation.setAnimationListener(PulseAnimationListener(view, animation))
    view.startAnimation(animation)
}

/**
 * An unknown index falls back to the bg_avt_small drawable instead of a sound icon.
 */
fun getSoundIconRes(sound: Int, context: Context): Int {
    return when (sound) {
        0 -> R.drawable.ic_police
        1 -> R.drawable.ic_bell
        2 -> R.drawable.ic_hello
        3 -> R.drawable.ic_harp
        4 -> R.drawable.ic_laughing
        5 -> R.drawable.ic_alarm_clock
        6 -> R.drawable.ic_rooster
        7 -> R.drawable.ic_piano
        8 -> R.drawable.ic_sneeze
        9 -> R.drawable.ic_train
        10 -> R.drawable.ic_wind
        11 -> R.drawable.ic_whistle
        else -> R.drawable.bg_avt_small
    }
}

/**
 * An unknown index returns 0, which is never a valid resource id, so callers must check for 0
 * before using the result.
 */
fun getSoundRawRes(sound: Int, context: Context): Int {
    return when (sound) {
        0 -> R.raw.police
        1 -> R.raw.bell
        2 -> R.raw.hello
        3 -> R.raw.harp
        4 -> R.raw.laughing
        5 -> R.raw.clock
        6 -> R.raw.rooster
        7 -> R.raw.piano
        8 -> R.raw.sneeze
        9 -> R.raw.train
        10 -> R.raw.wind_chimes
        11 -> R.raw.whistle
        else -> 0
    }
}
