/*
 * Fills MainFragment's footer with a loaded native ad using the LARGE_CTA_LARGE layout and
 * binding.actions.root as the shimmer view; it reads binding, so it must run after onCreateView.
 */
package app.ui.onboarding

import app.monetization.AdHolder
import app.monetization.AdLayoutType
import app.monetization.NativeAdRenderer

class NativeAdBinder(private val fragment: MainFragment) : (AdHolder) -> Unit {

    override fun invoke(holder: AdHolder) {
        NativeAdRenderer.populate(
            context = fragment.requireContext(),
            shimmerView = fragment.binding.actions.root,
            holder = holder,
            nativeLayout = fragment.binding.footer,
            layoutType = AdLayoutType.LARGE_CTA_LARGE
        )
    }
}
