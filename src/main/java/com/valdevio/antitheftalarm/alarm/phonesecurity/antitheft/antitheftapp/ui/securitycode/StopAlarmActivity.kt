/*
 * Runs the alarm screen. On setup it reads the alarm preferences, pulses the icon, optionally
 * starts vibration and flash, sets the music stream volume, and plays the sound picked by
 * "PRE_SOUND" from a raw resource through a media-item player. A non-zero duration schedules
 * stopAndExit on a main-thread handler. That method sets AppState.alarmStopped, clears the motion
 * and pickpocket flags and returns to MainActivity, closing this task's activities. onDestroy
 * undoes what setup started: it drops the pending stop, cancels vibration, stops the sound and
 * releases the player.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.securitycode

import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.view.KeyEvent
import android.view.LayoutInflater
import app.alarm.media.DataSourceProvider
import app.alarm.util.getSoundRawRes
import app.alarm.util.playFlash
import app.alarm.util.pulseView
import app.alarm.util.vibrate
import app.databinding.IconItemBinding
import app.securitycode.listeners.PlayerEventListener
import base.ActivityBase
import app.callbacks.DoneClickListener
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.AppState
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.app.sound.SoundPlayer
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.MainActivity
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SoundPlayerBuilder
import preference.PreferenceUtils
import prefs.PreferenceHelper
import com.google.android.exoplayer2.source.ProgressiveMediaSourceFactory

class StopAlarmActivity :
    ActivityBase<IconItemBinding>() {

    var flashEnabled = false
    var vibrateEnabled = false
    /**
     * Absolute index for STREAM_MUSIC, read from "PRE_VOLUME" with a default of 5.
     */
    var volume = 0
    /**
     * Auto-stop delay in seconds; 0 means the alarm runs until it is stopped another way.
     */
    var duration = 0
    var soundIndex = 0
    var vibrateMode = 0
    var flashMode = 0
    lateinit var audioManager: AudioManager
    var prefs: PreferenceHelper? = null

    /**
     * Bound to the main looper, so the delayed stopAndExit runs on the UI thread; onDestroy clears
     * it so it cannot fire after the screen is gone.
     */
    private val handler = Handler(Looper.getMainLooper())
    var player: com.google.android.exoplayer2.SoundPlayer? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun setupViews() {
        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        prefs = PreferenceHelper(this)
        vibrateEnabled = prefs!!.getBoolean("PRE_VIBRATE")
        flashEnabled = PreferenceUtils.getBoolean(prefs, "PRE_FLASH")
        duration = PreferenceUtils.getInt(prefs, DEFAULT_INDEX, "PRE_DURATION")
        volume = PreferenceUtils.getInt(prefs, 5, "PRE_VOLUME")
        soundIndex = PreferenceUtils.getInt(prefs, DEFAULT_INDEX, "PRE_SOUND")
        flashMode = PreferenceUtils.getInt(prefs, DEFAULT_INDEX, "PRE_FLASH_MODE")
        vibrateMode = PreferenceUtils.getInt(prefs, DEFAULT_INDEX, "PRE_VIBRATE_MODE")
        pulseView(this, binding.imageView)
        if (vibrateEnabled) {
            vibrate(this, vibrateMode, isPreview = false)
        }
        if (flashEnabled) {
            playFlash(this, flashMode, isPreview = false)
        }
        // Flags 0 set the volume without showing the system volume UI.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)
        if (duration != 0) {
            // For example, a duration of 30 posts the stop 30000 ms later.
            handler.postDelayed({
                stopAndExit()
            }, 1000L * duration)
        }
        // If a player already exists, its play state is toggled; otherwise a new one is built and
        // started.
        if (player != null) {
            if (!player!!.isPlaying) {
                player!!.setPlayWhenReady(true)
                player!!.setPlayWhenReady(true)
            } else {
                player!!.setPlayWhenReady(false)
                player!!.setPlayWhenReady(false)
            }
        } else {
            player = SoundPlayerBuilder(this).build()
            // The URI points at this package's raw resource, whose id getSoundRawRes returns for
            // soundIndex.
            val mediaItem = MediaItem.fromUri(Uri.parse("android.resource://$packageName/${getSoundRawRes(soundIndex, this)}"))
            val mediaSource = ProgressiveMediaSourceFactory(DataSourceProvider.getInstance(this).dataSourceFactory).createMediaSource(mediaItem)
            player?.setMediaSource(mediaSource)
            player?.prepare()
            player?.play()
            player?.setPlayWhenReady(true)
            player?.addListener(PlayerEventListener(1, player))
        }
        binding.imageView.setOnClickListener(DoneClickListener(this, 4))
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): IconItemBinding =
        IconItemBinding.inflate(layoutInflater)

    /**
     * Sets the global stopped flag and clears both detection flags before launching MainActivity;
     * finishAffinity then closes this activity and those below it in the same task.
     */
    fun stopAndExit() {
        AppState.alarmStopped = true
        prefs!!.putBoolean("PRE_MOTION", false)
        prefs!!.putBoolean("PRE_PICKPOCKET", false)
        startActivity(Intent(this, MainActivity::class.java))
        finishAffinity()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every posted callback, including a pending stopAndExit.
        handler.removeCallbacksAndMessages(null)
        (getSystemService(VIBRATOR_SERVICE) as Vibrator).cancel()
        // SoundPlayer.stop is called separately from the player field, so the field must still be
        // stopped and released here.
        SoundPlayer.stop(this)
        if (player != null) {
            player?.stop()
            player?.release()
            player = null
        }
        // Clearing the flags here too turns detection off even when the screen closes without
        // going through stopAndExit.
        prefs!!.putBoolean("PRE_MOTION", false)
        prefs!!.putBoolean("PRE_PICKPOCKET", false)
    }

    // Volume keys are consumed while the alarm screen is shown
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP
    }

    /**
     * Mirrors onKeyDown so both the press and the release of a volume key are consumed.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        return keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP
    }

    override fun onStop() {
        super.onStop()
    }
}
