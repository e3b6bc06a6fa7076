package extensions

import app.ui.visibility.ViewVisibility

/** Milliseconds as "m:ss", or "h:mm:ss" from one hour up. */
fun Long.formatTime(): String = ViewVisibility.formatDuration(this)
