/*
 * Turns clicks on the main screen into one action chosen by the type code fixed at construction:
 * opening the guide, sound or settings screen, setting the alarm duration, or toggling the motion,
 * pickpocket, vibrate, smart mode and flash options. Each action reads and writes state kept on
 * MainActivity, such as duration, the enabled flags, preferences and selectStepActivateDialog. It
 * then calls that activity's matching update method so the buttons show the new value. The motion
 * and pickpocket toggles first need overlay and notification permission. Without them, a
 * PermissionDialog opens at the missing step.
 */
package app.callbacks

import android.content.Intent
import android.provider.Settings
import android.view.View
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.AppConfig
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.MainActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.setting.SettingActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.sound.SoundActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.use.HowToUseActivity
import com.nlbn.ads.util.AdsManager
import app.permission2.PermissionDialog
import app.alarm.util.hasNotificationPermission
import app.alarm.util.isNetworkConnected

class MainClickListener(
    private val activity: MainActivity,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            // When the interstitial branch is taken, this listener does not start HowToUseActivity
            // itself.
            0 -> {
                // The interstitial is tried only when the network check, AppConfig.isLoadInterGuide and
                // AdsManager.getInstance().isFullAds() all hold. Otherwise the guide opens directly.
                // InterAdCallback gets 0 here and 1 for sound.
                if (activity.isNetworkConnected() && AppConfig.isLoadInterGuide && AdsManager.getInstance().isFullAds()) AdsManager.getInstance()
                    .showInterstitial(activity, activity.getString(R.string.inter_guide), InterAdCallback(
                        activity,0
                    )
                    )
                else activity.startActivity(Intent(activity, HowToUseActivity::class.java))
            }

            //duration
            1 -> {
                // Duration codes map as 1 to 30, 2 to 60, 3 to 120, 11 to 0, and any other code to
                // 15. Pressing the button for 30 while duration is already 30 returns without
                // calling updateDurationButtons.
                if (activity.duration != 30) {
                    activity.duration = 30
                    activity.updateDurationButtons()
                    return
                }
                return
            }

            2 -> {
                if (activity.duration != 60) {
                    activity.duration = 60
                    activity.updateDurationButtons()
                    return
                }
                return
            }

            3 -> {
                if (activity.duration != 120) {
                    activity.duration = 120
                    activity.updateDurationButtons()
                    return
                }
                return
            }

            //setting
            4 -> {
                // Opens settings directly, with no network or ad check.
                activity.startActivity(Intent(activity, SettingActivity::class.java))
            }

            5 -> {
                // Uses the same three-part gate as the guide branch, but with
                // AppConfig.isLoadInterSound and the inter_sound ad unit string.
                if (activity.isNetworkConnected() && AppConfig.isLoadInterSound && AdsManager.getInstance().isFullAds()) AdsManager.getInstance().showInterstitial(
                    activity, activity.getString(R.string.inter_sound), InterAdCallback(
                        activity,1
                    )
                )
                else activity.startActivity(Intent(activity, SoundActivity::class.java))
            }

            6 -> {
                // The toggle needs both permissions. If either is missing, the flag stays as it
                // was and the permission dialog is shown.
                if (Settings.canDrawOverlays(activity) && activity.hasNotificationPermission()) {
                    activity.motionEnabled = !activity.motionEnabled
                    // The safe call means that when preferences is null, the flag changes only in
                    // memory and is not saved.
                    activity.preferences?.putBoolean("PRE_MOTION", activity.motionEnabled)
                    activity.updateSelectionButtons()
                } else {
                    // A new PermissionDialog is built on each click and stored on the activity,
                    // where showSelectStepDialog reads it.
                    activity.selectStepActivateDialog = PermissionDialog(activity)
                    // The missing notification permission is reported first. With both permissions
                    // missing, the step is step_1. With notification granted and overlay denied,
                    // the step is step_2.
                    if (!activity.hasNotificationPermission()) {
                        activity.selectStepActivateDialog.setStep("step_1")
                    } else if (activity.hasNotificationPermission()) {
                        if (!Settings.canDrawOverlays(activity)) activity.selectStepActivateDialog.setStep("step_2")
                    }
                    activity.showSelectStepDialog()
                }
            }

            7 -> {
                // This follows the motion branch exactly, but for the pickpocket flag and the
                // PRE_PICKPOCKET key.
                if (Settings.canDrawOverlays(activity) && activity.hasNotificationPermission()) {
                    activity.pickpocketEnabled = !activity.pickpocketEnabled
                    activity.preferences?.putBoolean("PRE_PICKPOCKET", activity.pickpocketEnabled)
                    activity.updateSelectionButtons()
                } else {
                    activity.selectStepActivateDialog = PermissionDialog(activity)
                    if (!activity.hasNotificationPermission()) {
                        activity.selectStepActivateDialog.setStep("step_1")
                    } else if (activity.hasNotificationPermission()) {
                        if (!Settings.canDrawOverlays(activity)) activity.selectStepActivateDialog.setStep("step_2")
                    }
                    activity.showSelectStepDialog()
                }
            }

            8 -> {
                // The vibrate, smart mode and flash toggles need no permission check. Each flips
                // its flag, saves it under its own PRE_ key and refreshes one icon.
                activity.vibrateEnabled = !activity.vibrateEnabled
                activity.preferences?.putBoolean("PRE_VIBRATE", activity.vibrateEnabled)
                activity.updateVibrateIcon()
            }

            9 -> {
                activity.smartModeEnabled = !activity.smartModeEnabled
                activity.preferences?.putBoolean("PRE_SMARTMODE", activity.smartModeEnabled)
                activity.updateSmartModeIcon()
            }

            10 -> {
                activity.flashEnabled = !activity.flashEnabled
                activity.preferences?.putBoolean("PRE_FLASH", activity.flashEnabled)
                activity.updateFlashIcon()
            }

            11 -> {
                if (activity.duration != 0) {
                    activity.duration = 0
                    activity.updateDurationButtons()
                    return
                }
                return
            }

            else -> {
                if (activity.duration != 15) {
                    activity.duration = 15
                    activity.updateDurationButtons()
                    return
                }
                return
            }
        }
    }
}
