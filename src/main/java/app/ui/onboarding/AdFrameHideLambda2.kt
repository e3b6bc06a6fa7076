/*
 * Hides the casting fragment's ad frame when native ad loading fails with an exception.
 */
package app.ui.onboarding

import app.ads3.AdViewHelper

class AdFrameHideLambda2(private val fragment: CastingMainFragment) : Function1<Exception, Unit> {
    override fun invoke(it: Exception) {
        val adFrame = fragment.binding.adFrame
        AdViewHelper.hide(adFrame)
    }
}
