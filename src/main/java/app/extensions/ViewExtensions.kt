package app.extensions

import android.view.View

/** Shorthands for a view's visibility, used by the remotes and the media screens. */
fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}
