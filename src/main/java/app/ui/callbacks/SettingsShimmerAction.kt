/*
 * Kind 0 hides the SettingsActivity shimmer placeholder; any other kind opens the casting load
 * fragment in MainFragment.
 */
package app.ui.callbacks

import app.ads3.AdViewHelper
import app.ui.onboarding.MainFragment
import com.renbeto.universal.tv.remote.all.ui.activities.SettingsActivity
import app.ui.content.LoadFragmentType

class SettingsShimmerAction(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> with(target as SettingsActivity) {
                AdViewHelper.hide(binding.shimmerLayout.root)
            }

            else -> with(target as MainFragment) {
                openLoadFragment(LoadFragmentType.Casting)
            }
        }
        // Unit is returned for every kind, so callers of () -> Any? always get a non-null value.
        return Unit
    }
}
