/*
 * Handles taps on SoundActivity's controls according to the action code fixed at construction. A
 * back tap either returns at once or builds a non-cancelable, full-screen confirm dialog. While
 * that dialog is up the screen's frAds is hidden, and DismissActionListener shows it again on
 * dismiss. The dialog and its binding are kept in DialogHolder objects, and those holders, not the
 * objects themselves, are passed to the listeners created here.
 */
package bralanex

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import app.callbacks.DialogDismissClickListener
import app.callbacks.MultiActionClickListener
import app.callbacks.NativeAdListener
import app.alarm.extension.show
import app.alarm.util.isNetworkConnected
import app.databinding.CloseAppDialogBinding
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.AppConfig
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.sound.SoundActivity
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.AdsManager
import com.nlbn.ads.util.ConsentManager
import holder.DialogHolder

/**
 * The action selects the behaviour: 0 is back with a confirm dialog, 1 calls skipSound(true) (next),
 * 2 calls skipSound(false) (previous), and any other value toggles playback.
 */
class SoundClickListener(val activity: SoundActivity, val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // The counter rises on every press. The dialog appears only on odd counts when
                // AdsManager.getInstance().isFullAds() holds, so other presses go straight back.
                AppConfig.backPressCount++

                if (AdsManager.getInstance().isFullAds() && AppConfig.backPressCount % 2 != 0) {
                    // Holds the inflated binding; this holder is what NativeAdListener receives if
                    // a fresh native ad has to be loaded.
                    val bindingHolder = DialogHolder()
                    val binding = CloseAppDialogBinding.inflate(
                        LayoutInflater.from(
                            activity
                        )
                    )
                    bindingHolder.value = binding
                    // Both button listeners receive this holder rather than the dialog itself.
                    val dialogHolder = DialogHolder()
                    val dialog = Dialog(activity)
                    dialogHolder.value = dialog
                    dialog.setContentView(binding.root)
                    // Back presses and touches outside do not close the dialog, so it is left to
                    // the listeners that get dialogHolder.
                    dialog.setCancelable(false)
                    // A transparent window background together with the MATCH_PARENT layout set
                    // next lets the inflated layout fill the screen without the default dialog
                    // frame.
                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialog.window?.setLayout(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    val adFrame: FrameLayout = binding.adContainer
                    binding.noButton.setOnClickListener(
                        DialogDismissClickListener(
                            3, dialogHolder
                        )
                    )
                    binding.yesButton.setOnClickListener(
                        MultiActionClickListener(6, activity, dialogHolder)
                    )
                    binding.titleView.text =
                        activity.getString(R.string.txt_back_sound)
                    // An ad slot appears only when consent allows ads, the device is online,
                    // AppConfig.isLoadNativeBack is set and full ads are on; otherwise the
                    // container is emptied and stays hidden from ads.
                    if (ConsentManager.getInstance(activity).canShowAds() && isNetworkConnected(activity) && AppConfig.isLoadNativeBack && AdsManager.getInstance()
                            .isFullAds()
                    ) {
                        adFrame.show()
                        // A cached native ad is shown straight away; with none cached, a new load
                        // starts with NativeAdListener given the binding holder.
                        if (AppConfig.nativeAllAd != null) {
                            val nativeAdView =
                                LayoutInflater.from(activity).inflate(R.layout.layout_native_new, null) as NativeAdView
                            if (AdsManager.getInstance().isFullAds()) {
                                nativeAdView.findViewById<RelativeLayout>(R.id.ad_unit_content).background =
                                    null
                            }
                            // Emptying the container first leaves the new ad view as its only
                            // child.
                            binding.adContainer.removeAllViews()
                            binding.adContainer.addView(nativeAdView)
                            AdsManager.getInstance()
                                .populateNativeAdView(AppConfig.nativeAllAd, nativeAdView)
                        } else {
                            AdsManager.getInstance()
                                .loadNativeAd(
                                    activity,
                                    NativeAdListener(1, activity, bindingHolder),
                                    activity.getString(R.string.native_all)
                                )
                        }
                    } else {
                        binding.adContainer.removeAllViews()
                    }

                    activity.binding.frAds.visibility = View.GONE

                    // This restores the screen's frAds, which was hidden while the dialog was
                    // open.
                    dialog.setOnDismissListener(DismissActionListener(activity, 0))
                    dialog.show()
                } else {
                    activity.onBackPressed()
                }

            }

            1 -> {
                // A null or empty sounds list makes the tap do nothing, so skipSound is called
                // only when there is a sound to move to.
                activity.sounds?.let {
                    if (it.isNotEmpty()) {
                        activity.skipSound(true)
                    }
                }
            }

            2 -> {
                // Same guard as for next, moving backwards instead.
                activity.sounds?.let {
                    if (it.isNotEmpty()) {
                        activity.skipSound(false)
                    }
                }
            }

            else -> {
                // updatePlayButton runs after the flip, so it sees the new isPaused value;
                // togglePlayback(false) comes last.
                activity.isPaused = !activity.isPaused
                activity.updatePlayButton()
                activity.togglePlayback(false)
            }
        }
    }
}
