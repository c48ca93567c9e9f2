/*
 * Completes three unrelated Play and Firebase tasks in one listener, picked by kind, with context
 * and data cast to what each branch expects. Kind 0 follows a review request from
 * RateDialogListener: on success it launches the Play review, otherwise it closes the rating
 * dialog. Kind 1 runs on SplashActivity and, on success, builds a ForceUpdateHandler from
 * RemoteConfig. Any other kind finishes an EnhancedIntentService task.
 */
package app.settings

import android.content.ContextWrapper
import android.content.Intent

import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.setting.SettingActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.splash.SplashActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.firebase.messaging.EnhancedIntentService

import app.rating.RatingDialog
import app.splash.UpdateCallback
import app.update.ForceUpdateHandler
import com.google.firebase.remoteconfig.RemoteConfig

/**
 * A context or data that does not match the kind fails its cast with ClassCastException.
 */
class SettingsCompleteListener(
    private val context: ContextWrapper,
    private val data: Any,
    private val kind: Int
) : OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            0x00 -> {
                val activity = context as SettingActivity
                val dialog = data as RatingDialog
                if (task.isSuccessful) {
                    activity.reviewInfo = (task.result as ReviewInfo?)
                    // reviewManager must already be set, as RateDialogListener.requestReview does
                    // before this listener runs.
                    activity.reviewManager!!.launchReviewFlow(activity, activity.reviewInfo!!)
                        .addOnSuccessListener {
                            // PRE_RATE is set and the dialog closed only after launchReviewFlow
                            // succeeds; a failed launch leaves both as they were.
                            activity.preferences!!.putBoolean("PRE_RATE", true)
                            dialog.dismiss()
                        }
                } else {
                    dialog.dismiss()
                }
            }

            0x01 -> {
                val activity = context as SplashActivity
                val remoteConfig = data as RemoteConfig

                // A failed fetch builds no ForceUpdateHandler, leaving updateHandler as it was.
                if (task.isSuccessful) {
                    activity.updateHandler = ForceUpdateHandler(
                        activity,
                        remoteConfig.getBoolean("force_update"),
                        UpdateCallback(activity, remoteConfig)
                    )
                }
            }
            else -> {
                val service = context as EnhancedIntentService
                val intent: Intent = data as Intent

                // Runs whether or not the task succeeded, since this branch does not check
                // isSuccessful.
                service.finishTask(intent)
            }
        }
    }

}
