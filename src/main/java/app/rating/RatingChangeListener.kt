/*
 * Updates the rating dialog's title, icon and rate button text whenever the rating bar value
 * changes, choosing a drawable and a string for each whole star count.
 */
package app.rating

import android.widget.RatingBar
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R

class RatingChangeListener(val dialog: RatingDialog) : RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        // The value is read from the dialog's rating bar instead of the rating parameter and
        // matched as its Float string, so only exact whole values from 1.0 to 5.0 hit a branch;
        // 0.0 or a fractional value such as 3.5 falls to the else case.
        val ratingText = dialog.ratingBar.rating.toString()
        val title = dialog.titleView
        val icon = dialog.iconView
        val btn = dialog.rateButton
        val context = dialog.dialogContext

        when (ratingText) {
            "1.0" -> {
                // Every branch sets the same Rate_Us text, so the button label does not depend on
                // the rating.
                btn.text = context.resources.getString(R.string.Rate_Us)
                icon.setImageResource(R.drawable.ic_rating_1)
                title.text = context.resources.getString(R.string.oh_no)
            }
            "2.0" -> {
                btn.text = context.resources.getString(R.string.Rate_Us)
                icon.setImageResource(R.drawable.ic_rating_2)
                title.text = context.resources.getString(R.string.Poor)
            }
            "3.0" -> {
                btn.text = context.resources.getString(R.string.Rate_Us)
                icon.setImageResource(R.drawable.ic_rating_3)
                title.text = context.resources.getString(R.string.Sad)
            }
            "4.0" -> {
                btn.text = context.resources.getString(R.string.Rate_Us)
                icon.setImageResource(R.drawable.ic_rating_4)
                title.text = context.resources.getString(R.string.Great)
            }
            "5.0" -> {
                btn.text = context.resources.getString(R.string.Rate_Us)
                icon.setImageResource(R.drawable.ic_rating_5)
                title.text = context.resources.getString(R.string.Love_it)
            }
            else -> {
                btn.text = context.resources.getString(R.string.Rate_Us)
                icon.setImageResource(R.drawable.ic_rating_0)
                title.text = context.resources.getString(R.string.do_you_like)
            }
        }
    }
}
