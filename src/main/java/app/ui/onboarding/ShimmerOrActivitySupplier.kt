/*
 * Kind 0 hides MainFragment's binding.content.root and returns what AdViewHelper.hide returns; any
 * other kind returns target cast to Activity.
 */
package app.ui.onboarding

import android.app.Activity
import app.ads3.AdViewHelper

class ShimmerOrActivitySupplier(
    private val target: Any,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 -> (target as MainFragment).binding.content.root.let { v -> AdViewHelper.hide(v) }
            else -> target as Activity
        }
}
