package app.intro.guide

import android.view.View
import app.tutorial.PageTransformer

// Shrinks pages vertically and fades them as they move away from the center
internal class ZoomOutPageTransformer : PageTransformer {
    override fun transformPage(
        view: View,
        position: Float
    ) {
        // At position 0 the scale and alpha are 1; at ±1 the scale is 0.8 and alpha 0.3.
        view.setScaleY((1 - Math.abs(position)) * 0.2f + 0.8f)
        view.setAlpha(1.0f - Math.abs(position) * 0.7f)
    }
}
