/*
 * Runs one of three small UI actions, chosen by the integer kind given at construction. Each
 * branch casts target to the type it expects, so a mismatched kind and target throws
 * ClassCastException.
 */
package app.ui.onboarding

import app.ads3.hide
import app.analytics.EventUtils
import app.media.helper.ContentResolverSupplier
import com.connectsdk.service.capability.KeyControl
import com.renbeto.universal.tv.remote.all.data.tv.defaultremote.DefaultRemoteActivity
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager

/** Shared callback whose work on [target] is chosen by [kind]. */
class ClickAction(private val target: Any, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            // Hides the shimmer placeholder in the media picker and returns Unit.
            0 -> {
                (target as MediaPickerFragment).binding.shimmerLayout.root.hide()
                Unit
            }
            1 -> {
                val activity = (target as DefaultRemoteActivity).mActivity
                try {
                    EventUtils.logEvent(activity, "Default_Home_Btn_Click")
                    // The safe calls send nothing when no device is connected or it has no
                    // KeyControl capability; any exception from logging or sending is swallowed.
                    StreamingManager.connectedDevice
                        ?.getCapability(KeyControl::class.java)
                        ?.home(null)
                } catch (e: Exception) {
                    // Failures while sending the key are ignored.
                }
                // Any kind other than 0 or 1 returns a content resolver instead of Unit.
                Unit
            }
            else -> (target as ContentResolverSupplier).context.contentResolver
        }
    }
}
