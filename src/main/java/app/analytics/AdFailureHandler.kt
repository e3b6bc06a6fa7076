package app.analytics

import app.ads3.AdViewHelper
import app.databinding.ConstraintNestedBinding

/**
 * Hides the ad frame on any load failure. The exception is not inspected.
 */
class AdFailureHandler(private val binding: ConstraintNestedBinding) : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        AdViewHelper.hide(binding.adFrame)
    }
}
