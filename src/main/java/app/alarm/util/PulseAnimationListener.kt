package app.alarm.util

import android.view.View
import android.view.animation.Animation

/** Starts the pulse again each time it ends, so the alarm icon keeps pulsing. */
class PulseAnimationListener(private val view: View, private val animation: Animation) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        view.startAnimation(this.animation)
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
