package app.callbacks

import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.MainActivity
import app.rating.RatingDialog
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo

/**
 * Nhận kết quả yêu cầu luồng đánh giá. Nếu thành công thì mở luồng đánh giá;
 * đánh giá xong ghi PRE_RATE, đóng dialog và thoát ứng dụng nếu cần.
 * Nếu thất bại thì chỉ đóng dialog và thoát ứng dụng nếu cần.
 */
class ReviewCompleteListener(
    val activity: MainActivity,
    val dialog: RatingDialog,
    val finishApp: Boolean
) : OnCompleteListener<ReviewInfo> {

    override fun onComplete(task: Task<ReviewInfo>) {
        val host = activity
        val ratingDialog = dialog
        val shouldFinish = finishApp

        // On failure the dialog still closes and the app may still exit, so the user is not left
        // on the dialog.
        if (task.isSuccessful) {
            host.reviewInfo = task.result
            // reviewManager is set by RatingDialogCallback.requestReview before this listener is
            // added.
            host.reviewManager!!.launchReviewFlow(host, host.reviewInfo!!)
                .addOnSuccessListener {
                    // PRE_RATE is written only after the task returned by launchReviewFlow succeeds.
                    host.preferences!!.putBoolean("PRE_RATE", true)
                    ratingDialog.dismiss()
                    if (shouldFinish) host.finishAffinity()
                }
        } else {
            ratingDialog.dismiss()
            if (shouldFinish) host.finishAffinity()
        }
    }
}
