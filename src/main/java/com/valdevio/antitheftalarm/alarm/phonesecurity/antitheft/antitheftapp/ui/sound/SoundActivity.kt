/*
 * Shows twelve bundled alarm sounds in a list, lets the user pick one, and previews it with next,
 * previous and play controls. setupViews shows a native ad when consent allows, reads the saved
 * index stored under "PRE_SOUND", builds the list, and wires the adapter and click listeners.
 * selectedIndex lives in the companion object, and currentSound is kept equal to
 * sounds[selectedIndex] whenever the index changes. togglePlayback either rebuilds the player
 * through preparePlayer or flips playWhenReady on the existing one. onStop and onDestroy release
 * the player and null it, so the next play request builds a fresh one.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.sound

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View

import app.sound.ui.PlayerStateListener
import app.sound.ui.SoundAdapter
import app.sound.ui.SoundSelectionHandler
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.AppConfig
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.MainActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.detailSound.DetailSoundActivity
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.AdsManager
import com.nlbn.ads.util.ConsentManager
import adview.populateBigNativeBanner
import app.alarm.media.DataSourceProvider
import bralanex.SoundClickListener
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SoundPlayer
import com.google.android.exoplayer2.SoundPlayerBuilder
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSourceFactory
import base.ActivityBase
import app.databinding.ActivitySoundBinding
import app.permission2.NativeAdLoader
import prefs.PreferenceHelper
import model.SoundItem

class SoundActivity : ActivityBase<ActivitySoundBinding>() {

    var soundAdapter: SoundAdapter? = null

    companion object {
        // index of the selected sound, shared across instances
        var selectedIndex: Int = 0
    }

    val sounds = ArrayList<SoundItem>()
    var currentSound: SoundItem? = null
    @JvmField
    var player: SoundPlayer? = null
    var isPaused = false
    var preferences: PreferenceHelper? = null

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivitySoundBinding =
        ActivitySoundBinding.inflate(layoutInflater)

    override fun setupViews() {

        // Ads are touched only with consent: a cached native ad is reused if present, otherwise
        // one is requested; with the flag off, the container is emptied and hidden. Without
        // consent the container is left as it is.
        if (ConsentManager.getInstance(this).canShowAds()) {//check load ads
            if (AppConfig.isLoadNativeSound) {
                if (AppConfig.nativeAllAd != null) {
                    val adView = LayoutInflater.from(this).inflate(R.layout.layout_native_new, null) as NativeAdView
                    binding.frAds.removeAllViews()
                    populateBigNativeBanner(binding.frAds, adView, AppConfig.nativeAllAd!!, adView)
                } else {
                    AdsManager.getInstance().loadNativeAd(this, NativeAdLoader(this, 8), getString(R.string.native_all))
                }

            } else {
                binding.frAds.removeAllViews()
                binding.frAds.visibility = View.GONE
            }
        }

        preferences = PreferenceHelper(this)
        // The saved index defaults to 0 and is used directly as a list position at currentSound
        // below, so it must lie within 0..11.
        selectedIndex = preferences!!.getInt(0, "PRE_SOUND")
        // Clearing first keeps a repeated setupViews from appending the twelve items twice.
        sounds.clear()
        // Each item's id equals its position in the list, so the stored index and the id match.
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
        currentSound = sounds[selectedIndex]
        updateSoundInfo()

        soundAdapter = SoundAdapter(this, 2)
        soundAdapter!!.setItems(sounds)
        soundAdapter?.setOnItemClick(SoundSelectionHandler(this, 2))
        binding.rclSound.setAdapter(soundAdapter)
        binding.ivBack.setOnClickListener(SoundClickListener(this, 0))
        binding.ivNext.setOnClickListener(SoundClickListener(this, 1))
        binding.ivPre.setOnClickListener(SoundClickListener(this, 2))
        binding.ivPlay.setOnClickListener(SoundClickListener(this, 3))
        binding.ivDone.visibility = View.GONE
    }

    /**
     * super is not called, so back opens MainActivity instead of running the default back
     * handling.
     */
    override fun onBackPressed() {
        startActivity(Intent(this, MainActivity::class.java))
    }

    override fun onDestroy() {
        super.onDestroy()
        if (player != null) {
            player!!.release()
            player!!.stop()
            player = null
        }
    }

    /**
     * Only when a player exists is the flag reset to not paused and the button icon refreshed.
     */
    override fun onStop() {
        super.onStop()
        if (player != null) {
            player!!.release()
            player!!.stop()
            player = null
            isPaused = false
            updatePlayButton()
        }
    }

    /**
     * isPaused true shows the play icon, and false shows the pause icon.
     */
    fun updatePlayButton() {
        if (isPaused) {
            binding.ivPlay.setImageResource(R.drawable.ic_play)
        } else {
            binding.ivPlay.setImageResource(R.drawable.ic_pause)
        }
    }

    /**
     * Both the old and the new rows are notified so the adapter redraws the highlight. The choice
     * is saved and the detail screen opens, but the header and playback are not updated here.
     */
    fun selectSound(index: Int) {
        val prevSel = selectedIndex
        selectedIndex = index
        currentSound = sounds[selectedIndex]
        soundAdapter?.notifyItemChanged(prevSel)
        soundAdapter?.notifyItemChanged(selectedIndex)
        preferences?.putInt(selectedIndex, "PRE_SOUND")
        startActivity(Intent(this, DetailSoundActivity::class.java))
    }

    /**
     * At either end of the list the index stays put; for example, next at index 11 changes
     * nothing. Playback still restarts either way, because the steps after the branch run in every
     * case.
     */
    fun skipSound(next: Boolean) {
        if (next) {
            if (selectedIndex < sounds.size - 1) {
                val prevSel = selectedIndex
                selectedIndex++
                currentSound = sounds[selectedIndex]
                updateSoundInfo()
                soundAdapter?.notifyItemChanged(prevSel)
                soundAdapter?.notifyItemChanged(selectedIndex)
            }
        } else {
            val prevSel = selectedIndex
            if (prevSel > 0) {
                selectedIndex--
                currentSound = sounds[selectedIndex]
                updateSoundInfo()
                soundAdapter?.notifyItemChanged(prevSel)
                soundAdapter?.notifyItemChanged(selectedIndex)
            }
        }
        // The flag is set to paused and the icon to play before togglePlayback(true) rebuilds the
        // player, and that rebuild starts playback itself.
        isPaused = true
        updatePlayButton()
        togglePlayback(true)
    }

    /**
     * With isSkip the old player is dropped and a new one is built for currentSound. Otherwise an
     * existing player resumes when isPaused is true and pauses when it is false, and a missing
     * player is built fresh.
     */
    fun togglePlayback(isSkip: Boolean) {
        if (isSkip) {
            if (player != null) {
                player!!.release()
                player!!.stop()
                player = null
            }
            preparePlayer()
        } else {
            if (player != null) {
                if (isPaused) {
                    player!!.setPlayWhenReady(true)
                    player!!.setPlayWhenReady(true)
                } else {
                    player!!.setPlayWhenReady(false)
                    player!!.setPlayWhenReady(false)
                }
            } else {
                preparePlayer()
            }
        }
    }

    fun preparePlayer() {
        player = SoundPlayerBuilder(this).build()
        val mediaItem = MediaItem.fromUri(Uri.parse("android.resource://" + packageName + "/" + currentSound?.rawRes))
        // A progressive source reads the single raw file through the data source factory shared by
        // DataSourceProvider.
        val mediaSource: MediaSource = ProgressiveMediaSourceFactory(DataSourceProvider.getInstance(this).dataSourceFactory).createMediaSource(mediaItem)
        player?.setMediaSource(mediaSource)
        player?.prepare()
        player?.setPlayWhenReady(true)
        // The listener is attached only after prepare and setPlayWhenReady have been called on the
        // new player.
        player?.addListener(PlayerStateListener(this, 2))
    }

    /**
     * currentSound must be non-null here. setupViews assigns it before its first call.
     */
    fun updateSoundInfo() {
        binding.ivItem.setImageResource(currentSound!!.iconRes)
        binding.tvName.text = currentSound!!.title
    }
}
