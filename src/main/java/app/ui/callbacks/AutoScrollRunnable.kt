/*
 * Runs the premium screen's pager auto-scroll: each run reposts itself on the activity handler for
 * 3000 ms later, steps the page and hides the exit layout.
 */
package app.ui.callbacks

import com.renbeto.universal.tv.remote.all.ui.activities.PremiumActivity
import app.ui.visibility.ViewVisibility

class AutoScrollRunnable(
    private val premiumActivity: PremiumActivity,
) : Runnable {
    override fun run() {
        val a = premiumActivity
        // Reposted first, so the loop keeps going even if a later step throws.
        a.handler.postDelayed(this, 3000L)
        // Advances the pager, wrapping back to the first page after the third
        try {
            val binding = a.binding
            if (binding.viewPager.currentItem == 2) binding.viewPager.currentItem = 0
            else binding.viewPager.currentItem++
        } catch (e: Exception) {}
        val binding = a.binding
        ViewVisibility.hide(binding.rlExit)
    }
}
