package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.detailSound.DetailSoundActivity

/** Local "loadVolume" receiver; kind 5 re-reads the volume on the sound detail screen. */
class VolumeReceiver(private val target: Any, private val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        (target as DetailSoundActivity).syncVolume()
    }
}
