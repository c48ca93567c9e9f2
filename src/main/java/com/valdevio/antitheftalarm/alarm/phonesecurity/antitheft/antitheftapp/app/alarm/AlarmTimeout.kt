/*
 * Runnable whose run calls SoundPlayer.stop, which drops pending strobe steps and switches the
 * torch off.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.app.alarm

import android.content.Context
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.app.sound.SoundPlayer

/** Ends a flash preview. */
class AlarmTimeout(private val context: Context, private val kind: Int) : Runnable {
    override fun run() {
        SoundPlayer.stop(context)
    }
}
