package common

import android.view.View
import com.renbeto.universal.tv.remote.all.ui.activities.SettingsActivity

/**
 * Banner load failure, kind 0 (SettingsActivity, the only kind): hides the banner frame and its
 * shimmer. The exception is not inspected.
 */
class BannerFailedAction(private val target: Any, private val kind: Int) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        val activity = target as SettingsActivity
        activity.binding.bannerView.visibility = View.GONE
        activity.binding.shimmerLayout.root.visibility = View.GONE
    }
}
