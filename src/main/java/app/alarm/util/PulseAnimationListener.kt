package app.alarm.util

import android.view.View
import android.view.animation.Animation

/** Keeps the alarm icon pulsing: once started, the shrink plays back and forth until the view goes. */
class PulseAnimationListener(private val view: View, private val animation: Animation) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        this.animation.repeatMode = Animation.REVERSE
        this.animation.repeatCount = Animation.INFINITE
    }

    override fun onAnimationEnd(animation: Animation?) {}

    override fun onAnimationRepeat(animation: Animation?) {}
}
