package utils

import android.os.SystemClock
import android.view.View

private const val SAFE_CLICK_INTERVAL = 600L

/** A click listener that ignores a second tap within [SAFE_CLICK_INTERVAL] ms of the last one. */
fun View.bindSafeClick(onClick: () -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= SAFE_CLICK_INTERVAL) {
            lastClick = now
            onClick()
        }
    }
}
