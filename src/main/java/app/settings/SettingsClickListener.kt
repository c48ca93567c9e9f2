/*
 * Routes clicks on the settings screen by a fixed action code, so one listener class serves every
 * row and button. Depending on the code it opens another screen, shares a store link, or shows the
 * rating or count-down dialog. Other codes select a flash or vibration mode on SettingActivity and
 * preview it at once. Code 12 and the catch-all branch first try an interstitial through
 * AdsManager with SettingsAdCallback, and start their screen directly only when that path is not
 * taken. The modes and the count-down value live on the activity, which this listener reads and
 * writes.
 */
package app.settings

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.language.LanguageActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.question.QuestionActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.securitycode.SecurityCodeActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.setting.SettingActivity
import com.nlbn.ads.util.AdsManager

import app.alarm.util.isNetworkConnected
import app.alarm.util.playFlash
import app.alarm.util.vibrate
import app.databinding.DialogCountDownBinding
import app.rating.RatingDialog
import app.sound.ui.ItemClickListener
import app.callbacks.DialogDismissClickListener
import refs.IntHolder
import holder.DialogHolder
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.AppConfig

/**
 * The caller chooses action and it never changes; 0 to 12 have their own branches, and any other
 * value, negative ones included, takes the question-screen branch.
 */
class SettingsClickListener(private val activity: SettingActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> activity.finish()
            1 -> {
                activity.startActivity(LanguageActivity.getIntent(activity, false))
            }

            2 -> {
                // The policy-link branch below makes the same AdsManager call; both hand the user
                // to another app and disable app resume for SettingActivity first.
                AdsManager.getAppOpen().disableAppResumeWithActivity(SettingActivity::class.java)
                val storeLink = "https://play.google.com/store/apps/details?id=" + activity.packageName
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                // trimIndent strips the shared indentation and the blank first and last lines, so
                // the shared text is the app name, a newline, then the link.
                intent.putExtra(
                    Intent.EXTRA_TEXT, """
                     ${activity.getString(R.string.app_name)}
                     $storeLink
                     """.trimIndent()
                )
                activity.startActivity(
                    Intent.createChooser(
                        intent,
                        activity.getString(R.string.Share_App)
                    )
                )
            }

            3 -> {
                AdsManager.getAppOpen().disableAppResumeWithActivity(SettingActivity::class.java)
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://apps.example/policy")
                    )
                )
            }

            4 -> {
                // RateDialogListener gets this same dialog so that its handlers, and
                // SettingsCompleteListener after them, can dismiss it.
                val ratingDialog = RatingDialog(activity)
                ratingDialog.callback = RateDialogListener(activity, ratingDialog)
                // show throws BadTokenException when the activity's window token is no longer
                // valid, as while it is finishing; the exception is only logged and nothing is
                // shown.
                try {
                    ratingDialog.show()
                } catch (badTokenException: WindowManager.BadTokenException) {
                    badTokenException.printStackTrace()
                }
            }

            // Codes 5 and 6 choose flash mode 0 or 1; refreshFlashMode runs only on a real change,
            // while the preview below plays on every click.
            5 -> {
                if (activity.flashMode != 0) {
                    activity.flashMode = 0
                    activity.refreshFlashMode()
                }
                // The mode is read after the update, so clicking code 6 previews mode 1 whether or
                // not that mode was already set.
                playFlash(activity, activity.flashMode, true)
            }

            6 -> {
                if (activity.flashMode != 1) {
                    activity.flashMode = 1
                    activity.refreshFlashMode()
                }
                playFlash(activity, activity.flashMode, true)
            }

            // Codes 7 to 10 set vibrateMode to the code minus 7, e.g. code 9 gives mode 2. They
            // use the same refresh-on-change and always-preview steps as the flash codes.
            7 -> {
                if (activity.vibrateMode != 0) {
                    activity.vibrateMode = 0
                    activity.refreshVibrateMode()
                }
                vibrate(activity, activity.vibrateMode, true)
            }

            8 -> {
                if (activity.vibrateMode != 1) {
                    activity.vibrateMode = 1
                    activity.refreshVibrateMode()
                }
                vibrate(activity, activity.vibrateMode, true)
            }

            9 -> {
                if (activity.vibrateMode != 2) {
                    activity.vibrateMode = 2
                    activity.refreshVibrateMode()
                }
                vibrate(activity, activity.vibrateMode, true)
            }

            10 -> {
                if (activity.vibrateMode != 3) {
                    activity.vibrateMode = 3
                    activity.refreshVibrateMode()
                }
                vibrate(activity, activity.vibrateMode, true)
            }

            // Code 11 binds dialog_count_down by hand: each required child is looked up in turn,
            // and id follows the lookup so the throw below can name the first missing view.
            11 -> {
                // DialogHolder boxes a value so the listeners built below share one reference to
                // the binding; its value is cast back at each use.
                val bindingHolder = DialogHolder()
                val view = LayoutInflater.from(activity).inflate(R.layout.dialog_count_down, null, false)
                val seekBar = view.findViewById(R.id.sBarCountDown) as SeekBar?
                var id = R.id.sBarCountDown
                // All four lookups must succeed to reach the binding; any null falls out of the
                // nest to the throw, with id naming that view.
                if (seekBar != null) {
                    val tvCancel = view.findViewById(R.id.tv_cancel) as TextView?
                    id = R.id.tv_cancel
                    if (tvCancel != null) {
                        val tvCount = view.findViewById(R.id.tv_count) as TextView?
                        id = R.id.tv_count
                        if (tvCount != null) {
                            val tvSave = view.findViewById(R.id.tv_save) as TextView?
                            id = R.id.tv_save
                            if (tvSave != null) {
                                // The root is cast to RelativeLayout, so dialog_count_down must
                                // keep that root type or this cast fails.
                                bindingHolder.value = DialogCountDownBinding(
                                    (view as RelativeLayout?)!!,
                                    seekBar,
                                    tvCancel,
                                    tvCount,
                                    tvSave
                                )
                                // A second holder carries the Dialog, so the cancel and save
                                // listeners receive the instance that is shown at the end.
                                val dialogHolder = DialogHolder()
                                dialogHolder.value = Dialog(activity)
                                (dialogHolder.value as Dialog).setContentView((bindingHolder.value as DialogCountDownBinding).getRoot())
                                // A transparent ColorDrawable lets only the inflated layout's own
                                // background show.
                                if ((dialogHolder.value as Dialog).window != null) {
                                    (dialogHolder.value as Dialog).window!!.setBackgroundDrawable(
                                        ColorDrawable(
                                            Color.TRANSPARENT
                                        )
                                    )
                                }
                                // setLayout comes after setContentView; full width and content
                                // height make the dialog span the screen while staying as tall as
                                // its layout.
                                if ((dialogHolder.value as Dialog).window != null) {
                                    (dialogHolder.value as Dialog).window!!.setLayout(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                    )
                                }
                                (bindingHolder.value as DialogCountDownBinding).tvCount.text =
                                    activity.countDown.toString() + "s"
                                (bindingHolder.value as DialogCountDownBinding?)!!.seekBar.progress =
                                    activity.countDown
                                // Seeded with activity.countDown, like the label and slider above;
                                // e.g. a value of 30 shows 30s with progress 30. The seek and save
                                // listeners both receive this holder.
                                val countHolder = IntHolder()
                                countHolder.value = activity.countDown
                                (bindingHolder.value as DialogCountDownBinding?)!!.seekBar.setOnSeekBarChangeListener(
                                    CountDownSeekListener(bindingHolder, countHolder)
                                )
                                (bindingHolder.value as DialogCountDownBinding?)!!.tvCancel.setOnClickListener(
                                    DialogDismissClickListener(
                                        2, dialogHolder
                                    )
                                )
                                (bindingHolder.value as DialogCountDownBinding?)!!.tvSave.setOnClickListener(
                                    ItemClickListener(
                                        activity,
                                        countHolder,
                                        dialogHolder,
                                        2
                                    )
                                )
                                (dialogHolder.value as Dialog).show()
                                // This is the normal exit; the throw below is reached only when
                                // one of the four views was not found.
                                return
                            }
                        }
                    }
                }
                // getResourceName turns id into its full resource name, e.g. the tv_save entry
                // when that is the missing view.
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(
                            id
                        )
                    )
                )
            }

            12 -> {
                // The interstitial is requested only when the device is online,
                // AppConfig.isLoadInterSetting is set and AdsManager.getInstance().isFullAds() is
                // true. Otherwise the security code screen opens straight away. On the ad path this
                // listener starts no activity itself.
                if (isNetworkConnected(activity) && AppConfig.isLoadInterSetting &&
                    AdsManager.getInstance().isFullAds()
                ) {
                    // Kind 1 marks this branch to SettingsAdCallback; the catch-all branch below
                    // passes kind 0 with the same inter_setting ad unit string.
                    AdsManager.getInstance()
                        .showInterstitial(
                            activity,
                            activity.getString(R.string.inter_setting),
                            SettingsAdCallback(
                                activity,
                                1
                            )
                        )
                } else {
                    activity.startActivity(Intent(activity, SecurityCodeActivity::class.java))
                }
            }

            else -> {
                // Uses the same three-part gate as code 12: network, AppConfig.isLoadInterSetting
                // and isFullAds, checked left to right so AdsManager is queried only when the
                // first two hold.
                if ((isNetworkConnected(activity) && AppConfig.isLoadInterSetting) &&
                    AdsManager.getInstance().isFullAds()
                ) {
                    AdsManager.getInstance()
                        .showInterstitial(
                            activity,
                            activity.getString(R.string.inter_setting),
                            SettingsAdCallback(activity, 0)
                        )
                } else {
                    val intent = Intent(activity, QuestionActivity::class.java)
                    intent.putExtra("indexScreen", 1)
                    intent.putExtra("isFirst", false)
                    activity.startActivity(intent)
                }
            }
        }
    }
}
