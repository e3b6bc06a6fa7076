package app.ui.callbacks

import android.app.Activity

/** Runs [action] on the UI thread unless the activity is already finishing or destroyed. */
fun Activity.runOnUiThreadIfAlive(action: () -> Any?) {
    // Both checks are needed so work is never posted to an activity that is closing or gone.
    if (isFinishing.not() && isDestroyed.not()) {
        runOnUiThread { action() }
    }
}
