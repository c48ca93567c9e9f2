package app.alarm.extension

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

/** Hidden but still taking its space. */
fun View.hide() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}
