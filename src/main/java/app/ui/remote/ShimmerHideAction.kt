/*
 * Hides the Fire remote's shimmer placeholder by passing its root view to AdViewHelper.
 */
package app.ui.remote

import app.ads3.AdViewHelper
import com.renbeto.universal.tv.remote.all.ui.activities.fire_remote_activity.FireRemoteActivity

internal class ShimmerHideAction(
    private val activity: FireRemoteActivity,
) : () -> Unit {
    override fun invoke() {
        AdViewHelper.hide(activity.binding.shimmerLayout.root)
    }
}
