/*
 * Drives the camera torch for the strobe. setTorch switches the first flash-capable camera and
 * records the result in torchOn, which SoundRunnable reads to flip it. stop clears the shared
 * main-thread handler before switching the torch off.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.app.sound

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Handler
import android.os.Looper
import android.util.Log

/** The flash strobe: SoundRunnable blinks the torch on [handler]; [stop] ends it with the torch off. */
object SoundPlayer {
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    var torchOn = false

    @JvmStatic
    fun stop(context: Context) {
        // A null token removes every callback and message on this handler, including a pending
        // SoundRunnable step, so the torch is not switched back on after stop.
        handler.removeCallbacksAndMessages(null)
        setTorch(context, false)
    }

    fun setTorch(context: Context, on: Boolean) {
        val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            // Picks the first camera whose FLASH_INFO_AVAILABLE is true; with none, it returns and
            // leaves torchOn unchanged.
            val cameraId = cameraManager.cameraIdList.firstOrNull {
                cameraManager.getCameraCharacteristics(it).get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
            } ?: return
            cameraManager.setTorchMode(cameraId, on)
            // Set only after setTorchMode returns, so an exception leaves torchOn at its last
            // value.
            torchOn = on
        } catch (e: Exception) {
            Log.e("TAG", "setTorch: ", e)
        }
    }
}
