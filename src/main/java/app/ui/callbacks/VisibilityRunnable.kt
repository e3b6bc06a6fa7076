/*
 * Runnable with two actions chosen by kind: kind 0 hides the brands screen's progress indicator,
 * and any other kind passes the target to AFj1lSDK.a.
 */
package app.ui.callbacks

import android.view.View
import com.appsflyer.internal.AFj1lSDK
import com.renbeto.universal.tv.remote.all.ui.activities.BrandsActivity

/** Posted runnables, selected by [kind]. */
class VisibilityRunnable(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> /* Hide the brands progress indicator */
                (target as BrandsActivity).binding.progressIndicator.visibility = View.GONE
            else -> AFj1lSDK.a(target as AFj1lSDK)
        }
    }
}
