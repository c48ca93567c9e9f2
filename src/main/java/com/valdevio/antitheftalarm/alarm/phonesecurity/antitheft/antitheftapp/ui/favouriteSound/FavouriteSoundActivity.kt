/*
 * Shows twelve selectable alarm sounds in a list, pre-selects the one whose index was saved under
 * "PRE_SOUND", and may load a native ad above the list. setupViews runs in a fixed order: ad area,
 * saved index, sound list, selectedSound, then the adapter and the done button. selectedIndex sits
 * in the companion object, so every instance shares it and it outlives the activity. The player
 * field is exposed as a plain Java field, and this class never assigns it. It only releases and
 * clears it when the screen stops or is destroyed.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.favouriteSound

import app.sound.ui.SoundAdapter
import app.sound.ui.SoundSelectionHandler
import android.view.LayoutInflater
import android.view.View
import base.ActivityBase
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R
import com.nlbn.ads.util.ConsentManager
import app.databinding.RecyclerBinding
import app.callbacks.DoneClickListener
import model.SoundItem
import app.permission2.NativeAdLoader
import com.google.android.exoplayer2.SoundPlayer
import prefs.PreferenceHelper
import androidx.viewbinding.ViewBinding
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.AppConfig

class FavouriteSoundActivity : ActivityBase<RecyclerBinding>() {
    var soundAdapter: SoundAdapter? = null
    var selectedSound: SoundItem? = null
    @JvmField
    var player: SoundPlayer? = null
    val sounds = ArrayList<SoundItem>()

    override fun setupViews() {
        // Ads are considered only when consent allows them. If consent is refused, neither branch
        // runs and the ad frame stays as the layout defines it.
        if(ConsentManager.getInstance(this).canShowAds()) {
            if (AppConfig.isLoadFavouriteSound) com.nlbn.ads.util.AdsManager.getInstance()
                .loadNativeAd(
                    this,
                    NativeAdLoader(this, 3),
                    getString(R.string.native_favorite)
                ) else {
                // When the remote flag is off, the container is emptied and set to GONE so the
                // list takes up the freed space.
                binding().frameLayout.removeAllViews()
                binding().frameLayout.visibility = View.GONE
            }
        }

        // Writes the stored choice into the shared companion field before the list exists, so it
        // can index the list just below.
        selectedIndex = PreferenceHelper(this).getInt(0, "PRE_SOUND")

        // Each item's id equals its position, so the saved index picks by position. Clearing first
        // keeps exactly twelve items if setupViews runs again.
        sounds.run {
            clear()
            add(SoundItem(0, getString(R.string.Police), R.drawable.ic_police, R.raw.police))
            add(SoundItem(1, getString(R.string.Doorbell), R.drawable.ic_bell, R.raw.bell))
            add(SoundItem(2, getString(R.string.Hello), R.drawable.ic_hello, R.raw.hello))
            add(SoundItem(3, getString(R.string.Harp), R.drawable.ic_harp, R.raw.harp))
            add(SoundItem(4, getString(R.string.Laughing), R.drawable.ic_laughing, R.raw.laughing))
            add(
                SoundItem(
                    5,
                    getString(R.string.Alarm_Clock),
                    R.drawable.ic_alarm_clock,
                    R.raw.clock
                )
            )
            add(SoundItem(6, getString(R.string.Rooster), R.drawable.ic_rooster, R.raw.rooster))
            add(SoundItem(7, getString(R.string.Piano), R.drawable.ic_piano, R.raw.piano))
            add(SoundItem(8, getString(R.string.Sneeze), R.drawable.ic_sneeze, R.raw.sneeze))
            add(SoundItem(9, getString(R.string.Train), R.drawable.ic_train, R.raw.train))
            add(SoundItem(10, getString(R.string.Wind_Chimes), R.drawable.ic_wind, R.raw.wind_chimes))
            add(SoundItem(11, getString(R.string.Whistle), R.drawable.ic_whistle, R.raw.whistle))
        }

        // A stored value outside 0..11 throws IndexOutOfBoundsException here. For example, a
        // stored 5 selects the Alarm Clock item.
        selectedSound = sounds[selectedIndex]

        //init recyclerview sound adapter
        soundAdapter = SoundAdapter(this, 1).also {
            it.setItems(sounds)
            it.setOnItemClick(SoundSelectionHandler(this, 1))
        }
        // The adapter is attached only after setItems, so the list is already filled when the
        // RecyclerView first asks for items.
        binding().recyclerView.adapter = soundAdapter

        //done button
        binding().imageView.setOnClickListener(
            DoneClickListener(this, 1)
        )
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): ViewBinding {
        return RecyclerBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.let {
            it.release()
            it.stop()
            player = null
        }
    }

    override fun onStop() {
        super.onStop()
        // Stopping the screen also releases the player, so sound does not keep playing in the
        // background. If nothing reassigns it, onDestroy then finds null and skips its own
        // cleanup.
        player?.let {
            it.release()
            it.stop()
            player = null
        }
    }

    companion object {
        /**
         * There is one value for the whole process, shared by every instance of this activity.
         */
        var selectedIndex = 0
    }
}
