package app.analytics

import android.view.View

/**
 * Sets a view's click listener from a plain function: each click runs the function once.
 */
object ViewClickBinder {
    fun bindClick(view: View, action: () -> Unit) {
        view.setOnClickListener { action() }
    }

    fun bind(view: View, action: () -> Unit) = bindClick(view, action)
}
