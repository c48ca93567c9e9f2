package sensor

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.AppState
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.service.AntiTheftService
import preference.PreferenceUtils

/**
 * Pocket mode: the proximity sensor reads near while the phone is in a pocket. Taken out (near,
 * then far) after the countdown, the phone raises the alarm once.
 */
class PickpocketListener(private val service: AntiTheftService) : SensorEventListener {
    private var inPocket = false

    override fun onSensorChanged(event: SensorEvent?) {
        val distance = event?.values?.get(0) ?: return
        val near = distance < (event.sensor?.maximumRange ?: 0f)
        if (near) {
            inPocket = true
        } else if (inPocket) {
            inPocket = false
            if (!service.triggered && service.countdownFinished && PreferenceUtils.getBoolean(AppState.preferences, "PRE_PICKPOCKET")) {
                service.triggered = true
                service.showAlarmScreen()
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
