/*
 * Handles the rating dialog's three outcomes for SettingActivity. A review request hides the
 * loading view and passes the Play review request's result to SettingsCompleteListener kind 0,
 * which launches the review and closes the dialog. Feedback records PRE_RATE, shows a thanks toast
 * and closes the dialog. Later only closes it.
 */
package app.settings

import android.view.View
import android.widget.Toast

import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.setting.SettingActivity

import app.rating.RatingCallback
import app.rating.RatingDialog
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewService

class RateDialogListener(private val activity: SettingActivity, private val dialog: RatingDialog) : RatingCallback {

    override fun requestReview() {
        activity.binding.loadingView.visibility = View.GONE
        val context = activity.applicationContext
        val reviewContext = if (context != null) context else activity;
        // Stored on the activity because SettingsCompleteListener later reads
        // activity.reviewManager with !!.
        activity.reviewManager = ReviewManager(ReviewService(reviewContext))
        activity.reviewManager!!
            .requestReviewFlow()
            .addOnCompleteListener(SettingsCompleteListener(activity, dialog, 0))
    }

    override fun onFeedback() {
        activity.binding.loadingView.visibility = View.GONE
        activity.preferences!!.putBoolean("PRE_RATE", true)
        Toast.makeText(activity, R.string.thanks_your_feedback, Toast.LENGTH_SHORT).show()
        dialog.dismiss()
    }

    override fun onLater() {
        dialog.dismiss()
    }
}
