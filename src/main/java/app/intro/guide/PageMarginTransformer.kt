package app.intro.guide

import android.view.View
import app.tutorial.PageTransformer

/** Keeps a gap between neighbouring intro pages by shifting each one sideways with its distance. */
class PageMarginTransformer : PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.translationX = position * MARGIN_DP * page.resources.displayMetrics.density
    }

    companion object {
        const val MARGIN_DP = 16
    }
}
