package app.callbacks

import android.content.Context
import android.widget.Toast
import app.rating.RatingCallback
import app.rating.RatingDialog
import preference.PreferenceUtils
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.MainActivity
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewService

/**
 * Xử lý các nút của dialog đánh giá:
 *   - requestReview()  → tạo trình quản lý đánh giá và yêu cầu luồng đánh giá
 *   - onLater()        → tăng PRE_COUNT_EXIT + dismiss + exit nếu cần
 *   - onFeedback()     → ghi PRE_RATE + Toast cảm ơn + dismiss + exit nếu cần
 *
 * ReviewCompleteListener (dùng trong requestReview) là file riêng.
 */
class RatingDialogCallback(
    val activity: MainActivity,
    val dialog: RatingDialog,
    val finishApp: Boolean
) : RatingCallback {

    override fun requestReview() {
        val host = activity
        // The application context is preferred, with the activity as fallback when it is null.
        val ctx: Context = host.applicationContext ?: host
        val manager = ReviewManager(ReviewService(ctx))
        // Kept on the host so ReviewCompleteListener can reach it through reviewManager once
        // requestReviewFlow() completes.
        host.reviewManager = manager
        manager.requestReviewFlow()
            .addOnCompleteListener(ReviewCompleteListener(host, dialog, finishApp))
    }

    override fun onLater() {
        val host = activity
        val count = PreferenceUtils.getInt(host.preferences, 1, "PRE_COUNT_EXIT")
        // Each call stores one more than the value read, e.g. 3 becomes 4.
        host.preferences!!.putInt(count + 1, "PRE_COUNT_EXIT")
        dialog.dismiss()
        // finishAffinity closes this activity and those below it in the same task.
        if (finishApp) host.finishAffinity()
    }

    override fun onFeedback() {
        val host = activity
        host.preferences!!.putBoolean("PRE_RATE", true)
        Toast.makeText(host, R.string.thanks_your_feedback, Toast.LENGTH_SHORT).show()
        dialog.dismiss()
        if (finishApp) host.finishAffinity()
    }
}
