package app.callbacks

import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.MainActivity

/** Delayed reset run by the volume bar: kind 2 lets system volume changes refresh the screens again. */
class VolumeChangeEndRunnable(private val kind: Int) : Runnable {
    override fun run() {
        MainActivity.changingVolume = false
    }
}
