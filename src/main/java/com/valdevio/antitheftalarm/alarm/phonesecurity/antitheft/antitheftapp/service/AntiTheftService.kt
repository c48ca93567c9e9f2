/*
 * Runs a foreground service that arms after a countdown set in preferences, then watches the
 * accelerometer and opens an alarm screen the first time movement passes a sensitivity threshold.
 * onCreate posts the countdown, and registers the accelerometer and the proximity-based pickpocket
 * listener only when their preferences are on. onSensorChanged compares each reading with the last
 * stored one and shares the triggered and countdownFinished flags with the rest of the class.
 * AppState.preferences must already be assigned, because every preference read goes through it.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.PowerManager
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.lifecycle.LifecycleService
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.MainActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.securitycode.SetCodeActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.securitycode.StopAlarmActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.AppState
import com.nlbn.ads.util.AdsManager
import sensor.PickpocketListener
import preference.PreferenceUtils
import kotlin.math.abs

class AntiTheftService : LifecycleService(), SensorEventListener {
    var sensorManager: SensorManager? = null
    var accelerometer: Sensor? = null
    var proximitySensor: Sensor? = null
    var lastX = 0f
    var lastY = 0f
    var lastZ = 0f
    /**
     * Set to true on the first alarm so that later events don't reopen the screen; nothing in this
     * class sets it back to false.
     */
    var triggered = false
    /**
     * Stays false until the delayed task from onCreate runs, so motion during the countdown is
     * ignored.
     */
    var countdownFinished = false
    var pendingCount = 0

    val channelId = "AntiTheftChannelId"
    val handler = Handler(Looper.getMainLooper())

    override fun onBind(intent: Intent): IBinder? {
        super.onBind(intent)
        return null
    }

    override fun onCreate() {
        super.onCreate()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is needed on Android O and later before a notification can post to it;
            // the id doubles as the user-visible channel name.
            val channel = NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH)
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .createNotificationChannel(channel)
        }
        val foregroundNotification = NotificationCompat
            .Builder(this, channelId).apply {
                setContentTitle(getString(R.string.app_name))
                setContentText(getString(R.string.content_notifi))

                setSmallIcon(R.drawable.ic_logo)
            }.build()
        // Promotes the service to the foreground with notification id 1 so it keeps running while
        // the phone is left alone.
        startForeground(1, foregroundNotification)
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensorManager?.let {
            accelerometer = it.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            proximitySensor = it.getDefaultSensor(Sensor.TYPE_PROXIMITY)
        }

        // The preference is in seconds and defaults to 5, giving 5000 ms; a stored 10 gives 10000
        // ms.
        val countDownMills = PreferenceUtils.getInt(AppState.preferences, 5, "PRE_COUNT_DOWN") * 1000L
        handler.postDelayed(
            {
                countdownFinished = true
            },
            countDownMills
        )

        val isMotion = PreferenceUtils.getBoolean(AppState.preferences, "PRE_MOTION")
        if (isMotion) sensorManager?.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL)
        val isPickPocket = PreferenceUtils.getBoolean(AppState.preferences, "PRE_PICKPOCKET")
        if (isPickPocket) sensorManager?.registerListener(pickpocketListener, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL)


    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pending countdown task so it can't run after the service is gone.
        handler.removeCallbacksAndMessages(null)
        sensorManager?.unregisterListener(this)
        sensorManager?.unregisterListener(pickpocketListener)
    }

    /**
     * Xử lý cảm biến chuyển động
     */
    override fun onSensorChanged(event: SensorEvent?) {
        // A null event reads as all zeros on every axis.
        val x = event?.values?.get(0) ?: 0f
        val y = event?.values?.get(1) ?: 0f
        val z = event?.values?.get(2) ?: 0f
        // Each sensitivity point adds 0.3 to the per-axis change needed; the default 50 gives
        // 15.0, and 20 gives 6.0.
        val threshold = PreferenceUtils.getInt(AppState.preferences, 50, "PRE_SENSITIVITY") * 0.3
        Log.e("TAG", "onSensorChanged: $threshold")
        // Compares magnitudes, not signed values. lastX, lastY and lastZ start at 0, so with a
        // threshold of 6.0 a first reading with |z| near 9.8 already counts as motion, but with
        // 15.0 it does not.
        val isMotion = (abs(abs(x) - abs(lastX))) > threshold || (abs(abs(y) - abs(lastY))) > threshold || (abs(abs(z) - abs(lastZ))) > threshold
        if (isMotion && PreferenceUtils.getBoolean(AppState.preferences, "PRE_MOTION")) {
            // The baseline moves only when motion is detected, so slow drift builds up against the
            // last large reading until it passes the threshold.
            lastX = x; lastY = y; lastZ = z

            val isSmartModeEnable = PreferenceUtils.getBoolean(AppState.preferences, "PRE_SMARTMODE")
            // In smart mode the alarm fires only while the screen is not interactive; with the
            // screen on, the motion is used only to update the baseline.
            if (isSmartModeEnable) {
                if (!triggered && countdownFinished) {
                    val powerManager = getSystemService(POWER_SERVICE) as PowerManager?
                    val isScreenOn = powerManager?.isInteractive ?: false

                    if (!isScreenOn) {
                        triggered = true
                        showAlarmScreen()
                    }
                }
            } else {
                if (!triggered && countdownFinished) {
                    triggered = true
                    showAlarmScreen()
                }
            }
        }
    }

    /**
     * Xử lý cảm biến tiệm cận
     */
    val pickpocketListener = PickpocketListener(this)

    fun showAlarmScreen() {
        // Mở màn hình tắt báo động
        AdsManager.getAppOpen().disableAppResumeWithActivity(MainActivity::class.java);

        // With a code enabled, the user goes to SetCodeActivity with indexScreen 3, isFirst false
        // and isChange false; otherwise StopAlarmActivity opens. FLAG_ACTIVITY_NEW_TASK is
        // required to start an activity from a service, and CLEAR_TASK removes whatever was in
        // that task before.
        if (PreferenceUtils.getBoolean(AppState.preferences, "PRE_ENABLE_CODE")){
                val intentSetCode = Intent(this, SetCodeActivity::class.java)
                intentSetCode.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intentSetCode.putExtra("indexScreen", 3)
                intentSetCode.putExtra("isFirst", false)
                intentSetCode.putExtra("isChange", false)
                startActivity(intentSetCode)
        }else{
            val intentStopAlarm = Intent(this, StopAlarmActivity::class.java)
            intentStopAlarm.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intentStopAlarm)
        }

    }


    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }


}
