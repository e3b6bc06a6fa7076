package extensions

import android.view.View

/** Shows the view. */
fun View.show() {
    visibility = View.VISIBLE
}

/** Hides the view and frees its space. */
fun View.hide() {
    visibility = View.GONE
}

/** Same as [show]. */
fun View.visible() = show()

/** Same as [hide]. */
fun View.gone() = hide()
