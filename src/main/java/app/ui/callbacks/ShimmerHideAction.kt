/*
 * Kind 0 hides the divider view in RokuRemoteActivity and returns Unit; any other kind returns the
 * splash ad JSON string from remote config.
 */
package app.ui.callbacks

import app.ads3.AdViewHelper
import app.ads5.AdStrategyRepository
import com.renbeto.universal.tv.remote.all.ui.activities.RokuRemoteActivity

class ShimmerHideAction(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> with(target as RokuRemoteActivity) {
                AdViewHelper.hide(binding.divider.root)
                Unit
            }

            else -> with(target as AdStrategyRepository) {
                // The as String cast throws if stringValue returns null or a non-string value.
                remoteConfigs.stringValue("splash_ad_json") as String
            }
        }
    }
}
