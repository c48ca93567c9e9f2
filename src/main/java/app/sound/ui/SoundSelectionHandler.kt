/*
 * Handles a sound picked from a list on one of three screens, and can also be passed as a
 * two-argument function. invoke casts its arguments and routes types 0 to 2 into onItemSelected,
 * which updates that screen's selected sound. On the detail screen it saves the index and
 * refreshes two adapter rows, and the favourites screen rebuilds its own player. The sound list
 * may show an interstitial before selectSound. Other types queue a ListTask instead.
 */
package app.sound.ui

import com.nlbn.ads.util.InterCallback
import android.net.Uri

import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.detailSound.DetailSoundActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.favouriteSound.FavouriteSoundActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.sound.SoundActivity

import app.alarm.util.isNetworkConnected
import app.alarm.media.DataSourceProvider
import model.SoundItem

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SoundPlayerBuilder

import com.google.android.exoplayer2.source.ProgressiveMediaSourceFactory
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.AppConfig

/**
 * type picks which screen target is cast to: 0 is DetailSoundActivity, 1 is
 * FavouriteSoundActivity, anything else is SoundActivity. A mismatch throws ClassCastException.
 */
class SoundSelectionHandler(
    private val target: Any?,
    private val type: Int
) : (Any?, Any?) -> Unit {

    fun onItemSelected(position: Int, sound: SoundItem) {
        when (type) {
            0 -> {
                // DetailSoundActivity
                val oldIndex = DetailSoundActivity.soundIndex
                DetailSoundActivity.soundIndex = position
                (target as DetailSoundActivity).apply {
                    // selectedSound comes from the activity's own sounds list at position, while
                    // the title and icon below use the sound argument, so the two must describe
                    // the same item.
                    selectedSound = sounds[position]
                    soundAdapter?.notifyItemChanged(oldIndex)
                    soundAdapter?.notifyItemChanged(DetailSoundActivity.soundIndex)
                    prefs?.putInt(DetailSoundActivity.soundIndex, "PRE_SOUND")
                    binding.title.text = sound.title
                    binding.icon.setImageResource(sound.iconRes)
                    if (sound.isSelected) {
                        setPlaybackEnabled(false)
                    } else {
                        releasePlayer()
                    }
                }
            }
            1 -> {
                // FavouriteSoundActivity
                FavouriteSoundActivity.selectedIndex = position
                (target as FavouriteSoundActivity).apply {
                    selectedSound = sounds[position]

                    if (sound.isSelected) {
                        // Any existing player is stopped, released and cleared before a new one is
                        // built, so the screen holds at most one player at a time.
                        player?.let {
                            it.stop()
                            it.release()
                            player = null
                        }
                        player = SoundPlayerBuilder(this).build()
                        val mediaItem =
                            MediaItem.fromUri(Uri.parse("android.resource://$packageName/${selectedSound?.rawRes}"))
                        val mediaSource =
                            ProgressiveMediaSourceFactory(
                                DataSourceProvider.getInstance(this).dataSourceFactory
                            ).createMediaSource(
                                mediaItem
                            )
                        player?.setMediaSource(mediaSource)
                        player?.prepare()
                        player?.setPlayWhenReady(true)
                        // The listener is attached to each freshly built player, since the
                        // previous player was released along with its listeners.
                        player?.addListener(PlayerStateListener(this, 1))
                    } else {
                        player?.let {
                            it.stop()
                            it.release()
                            player = null
                        }
                    }
                }
            }
            else -> {
                // SoundActivity
                (target as SoundActivity).apply {
                    // When offline or with AppConfig.isLoadInterSelectSound false, selectSound
                    // runs at once; otherwise it runs from onNextAction after the interstitial.
                    // Unlike the detail screen, there is no isFullAds check here.
                    if (isNetworkConnected() && AppConfig.isLoadInterSelectSound) {
                        com.nlbn.ads.util.AdsManager.getInstance().showInterstitial(this, getString(R.string.inter_select_sound), object : InterCallback() {
                            override fun onNextAction() {
                                selectSound(position)
                            }
                        })
                    } else {
                        selectSound(position)
                    }
                }
            }
        }
    }

    override fun invoke(position: Any?, value: Any?) {
        when (type) {
            // Types 0 to 2 expect position to be a Number and value a SoundItem. Other types treat
            // target as a List and value as a nullable Int.
            0, 1, 2 -> onItemSelected((position as Number).toInt(), value as SoundItem)
            else -> {
                // Hands the list to the Facebook SDK executor; failures are ignored
                val items = target as List<*>
                val task = com.facebook.appevents.ListTask(3, value as Int?, items)
                try {
                    com.facebook.FacebookSdk.getExecutor().execute(task)
                } catch (e: Exception) {
                }
            }
        }
    }
}
