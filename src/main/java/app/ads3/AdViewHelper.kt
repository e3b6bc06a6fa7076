package app.ads3

import android.view.View
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * Hides an ad's place on a screen (its frame, or the shimmer shown while it loads) when no ad
 * comes, so the rest of the screen takes the space.
 */
object AdViewHelper {
    fun hide(view: View) {
        if (view is ShimmerFrameLayout) view.stopShimmer()
        view.visibility = View.GONE
    }
}
