/*
 * Hides the exit dialog's ad frame whenever an ad load reports an exception.
 */
package app.analytics

import app.ads3.AdViewHelper
import app.databinding.DialogExitLayoutBinding

class AdFailureHandler(private val binding: DialogExitLayoutBinding) : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        AdViewHelper.hide(binding.adFrame)
    }
}
