/*
 * Renders a loaded native ad into RecentFragment's footer with the SPLIT_CTA_LARGE layout and
 * emptyState.root as the shimmer view; binding is force-unwrapped, so calling this while binding
 * is null throws.
 */
package app.ui.onboarding

import app.monetization.AdHolder
import app.monetization.AdLayoutType
import app.monetization.NativeAdRenderer

class SplitNativeAdBinder(private val fragment: RecentFragment) :
    (AdHolder) -> Unit {

    override fun invoke(holder: AdHolder) {
        val b = fragment.binding!!
        NativeAdRenderer.populate(
            context = fragment.mContext,
            shimmerView = b.emptyState.root,
            holder = holder,
            nativeLayout = b.footer,
            layoutType = AdLayoutType.SPLIT_CTA_LARGE
        )
    }
}
