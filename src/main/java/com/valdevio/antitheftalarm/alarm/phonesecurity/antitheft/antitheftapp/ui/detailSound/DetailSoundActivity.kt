/*
 * Shows the alarm sound settings: twelve bundled raw sounds in a horizontal list, plus vibrate,
 * smart mode and flash switches, a duration choice, and sensitivity and volume bars, all read from
 * and written to PreferenceHelper keys such as PRE_SOUND and PRE_DURATION. setupViews does the
 * one-time work: it reads the stored values, fills or hides the ad slot, registers the settings
 * observer and the "loadVolume" receiver, attaches listener objects to each control and builds the
 * list. A single SoundPlayer is created lazily by setPlaybackEnabled through preparePlayer and is
 * torn down by releasePlayer, which onDestroy also calls after unregistering both watchers. The
 * volume bar follows the music stream through syncVolume, which runs from setupViews and from the
 * volume keys.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.detailSound

import adview.populateBigNativeBanner
import android.content.Context
import android.content.IntentFilter
import android.graphics.Color
import android.media.AudioManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.alarm.media.DataSourceProvider
import base.ActivityBase
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.AppState
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.ConsentManager
import app.databinding.DetailSoundBinding
import androidx.viewbinding.ViewBinding
import model.SoundItem
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SoundPlayer
import com.google.android.exoplayer2.SoundPlayerBuilder
import observer.VolumeObserver
import app.permission2.NativeAdLoader
import prefs.PreferenceHelper
import preference.PreferenceUtils
import com.google.android.exoplayer2.source.ProgressiveMediaSourceFactory
import receiver.VolumeReceiver
import app.sound.ui.DetailSoundClickListener
import app.sound.ui.DetailSoundSeekListener
import app.sound.ui.PlayerStateListener
import app.sound.ui.SoundAdapter
import app.sound.ui.SoundSelectionHandler
import app.alarm.util.getSoundIconRes
import app.alarm.util.getSoundName
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.AppConfig

class DetailSoundActivity :
    ActivityBase<DetailSoundBinding>() {
    /**
     * The play icon reads this flag; with a player present, setPlaybackEnabled passes it to
     * setPlayWhenReady, and releasePlayer resets it to false.
     */
    var isPlaying = false
    /**
     * Highlighted by updateDurationButtons only when it is 0, 15, 30, 60 or 120; any other value
     * leaves all five buttons unselected.
     */
    var duration = 0
    lateinit var audioManager: AudioManager
    /**
     * Mirrors the current STREAM_MUSIC index and is the progress shown on sBarVolume.
     */
    var volume = 0
    var vibrateEnabled = false
    var smartModeEnabled = false
    var flashEnabled = false
    var sensitivity=8
    /**
     * Exposed as a plain JVM field instead of a getter and setter pair; null means no player is
     * built yet, or the last one was released.
     */
    @JvmField
    var player: SoundPlayer? = null
    var prefs: PreferenceHelper? = null
    var selectedSound: SoundItem? = null
    /**
     * A single instance is used, so the same object is registered for "loadVolume" in setupViews
     * and unregistered in onDestroy.
     */
    val volumeReceiver = VolumeReceiver(this, 5)
    /** Registered on the application's resolver in setupViews and unregistered in onDestroy. */
    private lateinit var settingsObserver: VolumeObserver
    /**
     * Each item's id equals its position, 0 to 11, which lets the list be indexed by id.
     */
    val sounds = ArrayList<SoundItem>()
    var soundAdapter: SoundAdapter? = null

    companion object {
        /**
         * Shared by every instance of this activity. It is overwritten from PRE_SOUND on each
         * setupViews.
         */
        var soundIndex: Int = 0
    }

    override fun setupViews() {
        prefs = PreferenceHelper(this)
        soundIndex = prefs!!.getInt(0, "PRE_SOUND")

        // Without ad consent, frAds is left untouched: it is neither filled nor hidden.
        if (ConsentManager.getInstance(this).canShowAds()) {
            if (AppConfig.isLoadNativeDetailSound) {
                // A native ad already held in AppConfig is shown at once; otherwise a load is
                // requested and NativeAdLoader receives the result.
                val ad = AppConfig.nativeAllAd
                if (ad != null) {
                    val adView = LayoutInflater.from(this).inflate(R.layout.layout_native_new, null)
                    // The layout's root view must be a NativeAdView for this cast to succeed.
                    val nativeAdView: NativeAdView = adView as NativeAdView
                    // Clearing first keeps a repeated call from stacking a second ad view in the
                    // frame.
                    getBinding().frAds.removeAllViews()
                    populateBigNativeBanner(
                        getBinding().frAds,
                        adView,
                        ad,
                        nativeAdView
                    )
                } else {
                    com.nlbn.ads.util.AdsManager.getInstance().loadNativeAd(
                        this,
                        NativeAdLoader(this, 2),
                        getString(R.string.native_all)
                    )
                }
            } else {
                getBinding().frAds.removeAllViews()
                getBinding().frAds.setVisibility(View.GONE)
            }
        }

        // Booleans and ints are read before the icon and button updates below, which render from
        // these fields.
        vibrateEnabled = PreferenceUtils.getBoolean(prefs,"PRE_VIBRATE")
        smartModeEnabled = PreferenceUtils.getBoolean(prefs,"PRE_SMARTMODE")
        Log.d("MyApp", "isEnableSmartMode: ${smartModeEnabled}")
        flashEnabled = PreferenceUtils.getBoolean(prefs,"PRE_FLASH")
        duration = PreferenceUtils.getInt(prefs,0,"PRE_DURATION")
        sensitivity = PreferenceUtils.getInt(prefs,50,"PRE_SENSITIVITY")
        AppState.preferences!!.getInt(0,"PRE_SOUND")
        syncVolume()
        updateVibrateIcon()
        updateSmartModeIcon()
        updateFlashIcon()
        updateDurationButtons()

        // The observer is bound to the main looper, so its callbacks run on the UI thread.
        settingsObserver = VolumeObserver(this, Handler(Looper.getMainLooper()))
        applicationContext.contentResolver.registerContentObserver(
            Settings.System.CONTENT_URI,
            true,
            settingsObserver
        )
        getBinding().rlVibrate.setOnClickListener(DetailSoundClickListener(this, 0))
        getBinding().rlSmartMode.setOnClickListener(DetailSoundClickListener(this, 3))
        getBinding().rlFlash.setOnClickListener(DetailSoundClickListener(this, 4))
        getBinding().tvNone.setOnClickListener(DetailSoundClickListener(this, 5))
        getBinding().tv15s.setOnClickListener(DetailSoundClickListener(this, 6))
        getBinding().tv30s.setOnClickListener(DetailSoundClickListener(this, 7))
        getBinding().tv1m.setOnClickListener(DetailSoundClickListener(this, 8))
        getBinding().tv2m.setOnClickListener(DetailSoundClickListener(this, 9))
        // Progress is set before the listener is attached.
        getBinding().sBarSensitivity.progress = sensitivity
        getBinding().sBarSensitivity.setOnSeekBarChangeListener(DetailSoundSeekListener(this, 1))
        getBinding().sBarVolume.progress = volume
        getBinding().sBarVolume.setOnSeekBarChangeListener(DetailSoundSeekListener(this, 0))

        // Receives only local broadcasts with action "loadVolume", not system-wide ones.
        LocalBroadcastManager.getInstance(this).registerReceiver(volumeReceiver, IntentFilter("loadVolume"))
        // Play/Stop Sound
        getBinding().ivPlay.setOnClickListener(DetailSoundClickListener(this, 10))

        getBinding().rlSound.setOnClickListener(DetailSoundClickListener(this, 11))

        getBinding().ivBack.setOnClickListener(DetailSoundClickListener(this, 1))
        getBinding().ivDone.setOnClickListener(DetailSoundClickListener(this, 2))
        // Clearing first keeps a repeated setupViews from appending a second set of 12 items.
        sounds.clear()
        sounds.add(SoundItem(0, getString(R.string.Police), R.drawable.ic_police, R.raw.police))
        sounds.add(SoundItem(1, getString(R.string.Doorbell), R.drawable.ic_bell, R.raw.bell))
        sounds.add(SoundItem(2, getString(R.string.Hello), R.drawable.ic_hello, R.raw.hello))
        sounds.add(SoundItem(3, getString(R.string.Harp), R.drawable.ic_harp, R.raw.harp))
        sounds.add(SoundItem(4, getString(R.string.Laughing), R.drawable.ic_laughing, R.raw.laughing))
        sounds.add(SoundItem(5, getString(R.string.Alarm_Clock), R.drawable.ic_alarm_clock, R.raw.clock))
        sounds.add(SoundItem(6, getString(R.string.Rooster), R.drawable.ic_rooster, R.raw.rooster))
        sounds.add(SoundItem(7, getString(R.string.Piano), R.drawable.ic_piano, R.raw.piano))
        sounds.add(SoundItem(8, getString(R.string.Sneeze), R.drawable.ic_sneeze, R.raw.sneeze))
        sounds.add(SoundItem(9, getString(R.string.Train), R.drawable.ic_train, R.raw.train))
        sounds.add(SoundItem(10, getString(R.string.Wind_Chimes), R.drawable.ic_wind, R.raw.wind_chimes))
        sounds.add(SoundItem(11, getString(R.string.Whistle), R.drawable.ic_whistle, R.raw.whistle))
        // soundIndex comes from PRE_SOUND and must lie between 0 and 11; for example, a stored 3
        // selects Harp.
        selectedSound = sounds[soundIndex]
        updateSoundInfo()

        soundAdapter = SoundAdapter(this, 0)
        soundAdapter!!.setItems(sounds)

        getBinding().rcvSound.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false))
        (getBinding().rcvSound.layoutManager as LinearLayoutManager)
            .scrollToPosition(selectedSound!!.id)
        getBinding().rcvSound.setAdapter(soundAdapter)
        soundAdapter?.setOnItemClick(SoundSelectionHandler(this, 0))
    }

    /**
     * The binding is returned as a ViewBinding; getBinding() hands it back as the
     * DetailSoundBinding.
     */
    override fun inflateBinding(layoutInflater: LayoutInflater): ViewBinding {
        return DetailSoundBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        // The base class is called first, then both watchers are removed, and the player is
        // released last.
        super.onDestroy()
        // Pairs with the registration in setupViews. Without it the receiver would keep a reference
        // to this destroyed activity.
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(volumeReceiver)
        // The same observer instance registered in setupViews is removed, so later changes to
        // system settings no longer reach this activity.
        applicationContext.contentResolver.unregisterContentObserver(settingsObserver)
        releasePlayer()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only volume down is handled on key down; volume up and back are handled on key up.
        Log.e("TAG", "onKeyDown: true")
        // Check if volume down key is pressed (keyCode == 25)
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            syncVolume()
        }
        // Returning false reports the key as not handled here.
        return false
    }


    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        Log.e("TAG", "onKeyUp: true")
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            syncVolume()
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is routed through onBackPressed on key release.
            onBackPressed()
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        // Re-reads PRE_SOUND so that a sound chosen while this screen was in the background shows
        // when it comes back.
        updateSoundInfo()
    }

    /**
     * Every button is first reset to black text on the unselected background, so at most one can
     * stay highlighted. For example, with duration 30 only tv30s ends with white text on the
     * selected background.
     */
    fun updateDurationButtons() {
        getBinding().tvNone.setTextColor(Color.parseColor("#000000"))
        getBinding().tvNone.setBackgroundResource(R.drawable.bg_duration_unselect)
        getBinding().tv15s.setTextColor(Color.parseColor("#000000"))
        getBinding().tv15s.setBackgroundResource(R.drawable.bg_duration_unselect)
        getBinding().tv30s.setTextColor(Color.parseColor("#000000"))
        getBinding().tv30s.setBackgroundResource(R.drawable.bg_duration_unselect)
        getBinding().tv1m.setTextColor(Color.parseColor("#000000"))
        getBinding().tv1m.setBackgroundResource(R.drawable.bg_duration_unselect)
        getBinding().tv2m.setTextColor(Color.parseColor("#000000"))
        getBinding().tv2m.setBackgroundResource(R.drawable.bg_duration_unselect)

        when (duration) {
            0 -> {
                getBinding().tvNone.setTextColor(Color.parseColor("#ffffff"))
                getBinding().tvNone.setBackgroundResource(R.drawable.bg_duration_select)
            }
            15 -> {
                getBinding().tv15s.setTextColor(Color.parseColor("#ffffff"))
                getBinding().tv15s.setBackgroundResource(R.drawable.bg_duration_select)
            }
            30 -> {
                getBinding().tv30s.setTextColor(Color.parseColor("#ffffff"))
                getBinding().tv30s.setBackgroundResource(R.drawable.bg_duration_select)
            }
            60 -> {
                getBinding().tv1m.setTextColor(Color.parseColor("#ffffff"))
                getBinding().tv1m.setBackgroundResource(R.drawable.bg_duration_select)
            }
            120 -> {
                getBinding().tv2m.setTextColor(Color.parseColor("#ffffff"))
                getBinding().tv2m.setBackgroundResource(R.drawable.bg_duration_select)
            }
        }
        // Every call writes duration back to PRE_DURATION, including the call from setupViews,
        // which rewrites the value just read.
        prefs!!.putInt(duration,"PRE_DURATION")
    }

    fun updateFlashIcon() {
        if (flashEnabled) {
            getBinding().ivSwFlash.setImageResource(R.drawable.ic_sw_on)
        } else {
            getBinding().ivSwFlash.setImageResource(R.drawable.ic_sw_off)
        }
    }

    fun updateSmartModeIcon() {
        if (smartModeEnabled) {
            getBinding().ivSwSmartMode.setImageResource(R.drawable.ic_sw_on)
        } else {
            getBinding().ivSwSmartMode.setImageResource(R.drawable.ic_sw_off)
        }
    }

    fun updateVibrateIcon() {
        if (vibrateEnabled) {
            getBinding().ivSwVibrate.setImageResource(R.drawable.ic_sw_on)
        } else {
            getBinding().ivSwVibrate.setImageResource(R.drawable.ic_sw_off)
        }
    }

    fun updatePlayIcon() {
        if (isPlaying) {
            getBinding().ivPlay.setImageResource(R.drawable.ic_play_new)
        } else {
            getBinding().ivPlay.setImageResource(R.drawable.ic_stop)
        }
    }

    fun syncVolume() {
        // The AudioManager is fetched again on every call instead of being kept from the first
        // one.
        this.audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The volume bar runs from 0 to the music stream's maximum index, which differs per
        // device.
        val streamVolume = this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        Log.e(
            "TAG",
            "getIndexVolumeNow: " + streamVolume + "/" + this.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        )
        volume = streamVolume
        // The same index is saved to PRE_VOLUME, for example 7 when the stream is at 7 of 15, and
        // the bar moves to 7.
        prefs?.putInt(streamVolume,"PRE_VOLUME")
        getBinding().sBarVolume.setProgress(volume)
    }

    /**
     * The enabled argument is not read. With a player present, setPlayWhenReady is called with the
     * current isPlaying value. With no player, preparePlayer builds one and starts it.
     */
    fun setPlaybackEnabled(enabled: Boolean) {
        player?.let {
            if (isPlaying) {
                player!!.setPlayWhenReady(true)
                player!!.setPlayWhenReady(true)
            } else {
                player!!.setPlayWhenReady(false)
                player!!.setPlayWhenReady(false)
            }
        } ?: run {
            preparePlayer()
        }
    }

    /**
     * Each call builds a new player and assigns it to the field without releasing the old one, so
     * callers reach it only when player is null.
     */
    fun preparePlayer() {
        player = SoundPlayerBuilder(this).build()

        // The URI addresses the selected raw resource by its numeric id under this package. If
        // selectedSound is null, the string ends in "null".
        val mediaItem = MediaItem.fromUri(Uri.parse("android.resource://" + packageName + "/" + selectedSound?.rawRes))

        val mediaSource = ProgressiveMediaSourceFactory(DataSourceProvider.getInstance(this).dataSourceFactory)
            .createMediaSource(mediaItem)

        // Each step re-checks player through ?.let. The source is set first, then prepare, then
        // setPlayWhenReady(true), and the state listener is attached last.
        player?.let {
            player!!.setMediaSource(mediaSource)
        }
        player?.let {
            player!!.prepare()
        }
        player?.let {
            player!!.setPlayWhenReady(true)
        }
        player?.let {
            player!!.addListener(PlayerStateListener(
                this, 0
            ))
        }
    }

    /**
     * Safe to call when player is already null. Clearing the field lets the next
     * setPlaybackEnabled call build a fresh player; as at the end of a sound, the play icon then
     * shows the stopped state.
     */
    fun releasePlayer() {
        player?.let {
            // The player is stopped before it is released, and the field is cleared only after
            // release.
            player!!.stop()
            player?.let {
                player!!.release()
            }
            player = null
            isPlaying = false
            updatePlayIcon()
        }
    }
     /**
      * The name and icon come from PRE_SOUND, not from selectedSound. If prefs is still null,
      * nothing is updated.
      */
     fun updateSoundInfo() {
        prefs?.let {
            // This local value hides the companion's soundIndex within this block.
            val soundIndex = it.getInt(0, "PRE_SOUND")
            // getSoundName and getSoundIconRes map the stored index to the label text and the
            // drawable.
            getBinding().tvSound.setText(getSoundName(soundIndex,this))
            getBinding().imgAvatar.setImageResource(getSoundIconRes(soundIndex,this))
        }
    }
}
