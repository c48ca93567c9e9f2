/*
 * Turns taps on the sound-detail screen into changes of DetailSoundActivity's fields, preference
 * writes and navigation. Each branch reads and writes the activity's shared state directly
 * (vibrate, smart mode, flash, duration, play state) and then asks the activity to redraw the
 * matching icon or buttons. Leaving the screen by action 1 or 2 first releases the player. It then
 * either shows an interstitial, passing an ActivityLauncher, or starts the next activity directly.
 */
package app.sound.ui

import android.content.Intent
import android.view.View

import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.MainActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.detailSound.DetailSoundActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.sound.SoundActivity

import app.alarm.util.isNetworkConnected
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.AppConfig

/**
 * Routes clicks by the action fixed at construction, so each instance serves one button.
 * Actions above 10 fall through to opening SoundActivity.
 */
class DetailSoundClickListener(
    private val activity: DetailSoundActivity,
    private val action: Int,
) : View.OnClickListener {
    /**
     * The action is fixed when the listener is built and v is never read, so one instance attached
     * to several views behaves the same on each.
     */
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // Toggles (actions 0, 3 and 4) are saved at once. Duration choices stay in
                // memory until action 2 saves everything.
                activity.vibrateEnabled = !activity.vibrateEnabled
                activity.prefs?.putBoolean("PRE_VIBRATE", activity.vibrateEnabled)
                // The flag is flipped and saved before the icon refresh, so updateVibrateIcon sees
                // the new value.
                activity.updateVibrateIcon()
            }

            1 -> {
                // The player is released before either branch runs, so neither the ad path nor the
                // direct start has to do it.
                activity.releasePlayer()
                // An ad is shown only when all three checks pass. For example, being offline or
                // having AppConfig.isLoadInterDetailSound false falls through to starting
                // SoundActivity at once; otherwise what follows the ad is left to
                // ActivityLauncher(activity, 1).
                if (activity.isNetworkConnected() && AppConfig.isLoadInterDetailSound && com.nlbn.ads.util.AdsManager.getInstance().isFullAds()
                ) {
                    com.nlbn.ads.util.AdsManager.getInstance().showInterstitial(
                        activity, activity.getString(R.string.inter_detail_sound),
                        ActivityLauncher(activity, 1)
                    )
                } else {
                    activity.startActivity(
                        Intent(
                            activity,
                            SoundActivity::class.java
                        )
                    )
                }
            }

            2 -> {
                // Saves every setting in one go, including duration, which actions 5 to 9 never
                // write themselves.
                activity.prefs?.putInt(DetailSoundActivity.soundIndex, "PRE_SOUND")
                activity.prefs!!.putInt(activity.duration, "PRE_DURATION")
                activity.prefs?.putInt(activity.volume, "PRE_VOLUME")
                activity.prefs?.putInt(activity.sensitivity, "PRE_SENSITIVITY")
                activity.prefs?.putBoolean("PRE_FLASH", activity.flashEnabled)
                activity.prefs?.putBoolean("PRE_SMARTMODE", activity.smartModeEnabled)
                activity.prefs?.putBoolean("PRE_VIBRATE", activity.vibrateEnabled)
                activity.releasePlayer()

                // Same three-part gate as action 1, but the launcher gets code 0 and the fallback
                // opens MainActivity instead of SoundActivity.
                if (activity.isNetworkConnected() && AppConfig.isLoadInterDetailSound && com.nlbn.ads.util.AdsManager.getInstance().isFullAds()
                ) {
                    com.nlbn.ads.util.AdsManager.getInstance().showInterstitial(
                        activity, activity.getString(R.string.inter_detail_sound),
                        ActivityLauncher(activity, 0)
                    )
                } else {
                    activity.startActivity(
                        Intent(
                            activity,
                            MainActivity::class.java
                        )
                    )
                }
            }

            3 -> {
                activity.smartModeEnabled = !activity.smartModeEnabled
                activity.prefs?.putBoolean("PRE_SMARTMODE", activity.smartModeEnabled)
                activity.updateSmartModeIcon()
            }

            4 -> {
                activity.flashEnabled = !activity.flashEnabled
                activity.prefs?.putBoolean("PRE_FLASH", activity.flashEnabled)
                activity.updateFlashIcon()
            }

            5 -> {
                // Duration presets: actions 5, 6, 7, 8 and 9 map to 0, 15, 30, 60 and 120.
                // Picking the value already set skips the button redraw.
                if (activity.duration != 0) {
                    activity.duration = 0
                    activity.updateDurationButtons()
                }
            }

            6 -> {
                if (activity.duration != 15) {
                    activity.duration = 15
                    activity.updateDurationButtons()
                }
            }

            7 -> {
                if (activity.duration != 30) {
                    activity.duration = 30
                    activity.updateDurationButtons()
                }
            }

            8 -> {
                if (activity.duration != 60) {
                    activity.duration = 60
                    activity.updateDurationButtons()
                }
            }

            9 -> {
                if (activity.duration != 120) {
                    activity.duration = 120
                    activity.updateDurationButtons()
                }
            }

            10 -> {
                // isPlaying is flipped and the icon redrawn, then setPlaybackEnabled(false) is
                // called whatever the new value is; nothing in this branch builds or releases a
                // player.
                activity.isPlaying = !activity.isPlaying
                activity.updatePlayIcon()
                activity.setPlaybackEnabled(false)
            }

            else -> {
                // Reached for every action not matched above, negatives included, not only values
                // over 10; the player is released and SoundActivity opened with no ad check.
                activity.releasePlayer()
                activity.startActivity(Intent(activity, SoundActivity::class.java))
            }
        }
    }
}
