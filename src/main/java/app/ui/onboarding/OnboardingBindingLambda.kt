/*
 * Builds a value on demand by type: 0 inflates a fresh row binding with the onboarding fragment's
 * inflater, and any other type logs a return click and sends Back to the connected device.
 */
package app.ui.onboarding

import com.renbeto.universal.tv.remote.all.data.tv.defaultremote.DefaultRemoteActivity
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager
import app.analytics.EventUtils
import app.databinding.ItemRowBinding
import com.connectsdk.service.capability.KeyControl

internal class OnboardingBindingLambda(val owner: Any, val type: Int) : Function0<Any> {
    override fun invoke(): Any = when (type) {
        0 -> ItemRowBinding.inflate((this.owner as OnboardingFragment).layoutInflater)

        else -> {
            (this.owner as DefaultRemoteActivity).activity.run {
                try {
                    EventUtils.logEvent(this, "Default_Return_Btn_Click")
                    // The null-safe chain skips Back when no device is connected or it lacks key
                    // control, and exceptions in the try are dropped.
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
