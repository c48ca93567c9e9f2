package com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.app.sound

import android.content.Context

/** One strobe step: flips the torch and comes back after [intervalMs]. */
class SoundRunnable(private val context: Context, private val intervalMs: Long) : Runnable {
    override fun run() {
        SoundPlayer.setTorch(context, !SoundPlayer.torchOn)
        SoundPlayer.handler.postDelayed(this, intervalMs)
    }
}
