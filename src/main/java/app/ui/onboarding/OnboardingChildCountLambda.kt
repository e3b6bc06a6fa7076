/*
 * Type 0 reports whether the onboarding fragment's ad row holds any child view, the same test the
 * fragment uses for isNativeShown; other types log a return click and send Back to the connected
 * device.
 */
package app.ui.onboarding

import com.renbeto.universal.tv.remote.all.data.tv.defaultremote.DefaultRemoteActivity
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager
import app.analytics.EventUtils
import com.connectsdk.service.capability.KeyControl

internal class OnboardingChildCountLambda(val owner: Any, val type: Int) : Function0<Any> {
    override fun invoke(): Any = when (type) {
        0 -> (this.owner as OnboardingFragment).binding.row.childCount > 0

        else -> {
            (this.owner as DefaultRemoteActivity).activity.run {
                try {
                    EventUtils.logEvent(this, "Default_Return_Btn_Click")
                    // Back is skipped without error when no device is connected or key control is
                    // absent, and exceptions in the try are dropped.
                    StreamingManager.connectedDevice?.getCapability(
                        KeyControl::class.java
                    )?.back(null)
                } catch (e: Exception) {
                }
            }
            Unit
        }
    }
}
