/*
 * Renders a loaded native ad, passed in as an AdHolder, into the scanning fragment's native layout
 * in the large split call-to-action style.
 */
package app.ui.onboarding

import app.monetization.AdHolder
import app.monetization.AdLayoutType
import app.monetization.NativeAdRenderer

internal class OnboardingCtaLambda(val fragment: BoardingScanningFragment) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        NativeAdRenderer.populate(
            fragment.mActivity,
            fragment.binding.controls.root,
            p1 as AdHolder,
            fragment.binding.nativeLayout,
            AdLayoutType.SPLIT_CTA_LARGE
        )
        return Unit
    }
}
