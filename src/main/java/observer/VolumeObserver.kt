package observer

import android.content.Context
import android.content.Intent
import android.database.ContentObserver
import android.os.Handler
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.MainActivity

/**
 * Watches system settings, where volume changes land, and asks the open screens to re-read the
 * volume, unless the app is setting the volume itself (MainActivity.changingVolume).
 */
class VolumeObserver(private val context: Context, handler: Handler) : ContentObserver(handler) {
    override fun onChange(selfChange: Boolean) {
        if (!MainActivity.changingVolume) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("loadVolume"))
        }
    }
}
