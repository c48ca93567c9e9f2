/*
 * Builds a full-width rating dialog that cannot be cancelled, keeps its views in fields that the
 * two listeners read, and attaches those listeners to the buttons and the rating bar; callers set
 * callback to receive the result.
 */
package app.rating

import android.app.Dialog
import android.content.Context
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R
import language.LocaleHelper

class RatingDialog(context: Context) : Dialog(context, R.style.CustomAlertDialog) {
    val titleView: TextView
    val iconView: ImageView
    val ratingBar: RatingBar
    val rateButton: Button
    var callback: RatingCallback? = null
    val dialogContext: Context = context

    init {
        LocaleHelper.applySavedLanguage(context)
        setContentView(R.layout.dialog_rating_app)
        // Because it cannot be cancelled, back presses and outside taps do not dismiss it.
        setCancelable(false)
        val params = window!!.attributes
        params.width = LinearLayout.LayoutParams.MATCH_PARENT
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT
        window!!.attributes = params
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        iconView = findViewById(R.id.imgIcon)
        titleView = findViewById(R.id.tvTitle)
        ratingBar = findViewById(R.id.rtb)
        rateButton = findViewById(R.id.btnRate)
        val laterButton = findViewById<Button>(R.id.btnLater)
        // Setting 5.0 here runs before the change listener is attached, so the first title and
        // icon come from the layout, not from RatingChangeListener.
        ratingBar.rating = 5.0F
        rateButton.setOnClickListener(RatingButtonListener(this, 0))
        laterButton.setOnClickListener(RatingButtonListener(this, 1))
        ratingBar.onRatingBarChangeListener = RatingChangeListener(this)
    }
}
