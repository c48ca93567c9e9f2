package app.alarm.util

import android.view.View
import android.view.animation.Animation

/** Starts the pulse again one pulse-length after it ends, so the alarm icon keeps pulsing. */
class PulseAnimationListener(private val view: View, private val animation: Animation) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        view.postDelayed({ view.startAnimation(this.animation) }, this.animation.duration)
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
