/*
 * Kind 0 calls openBoarding on WelcomeActivity, and kind 1 forwards a Boolean to the scroll
 * container. Any other kind formats one descriptor element, so index 0 named "id" of type Int
 * gives "id: kotlin.Int".
 */
package app.ui.callbacks

import logging.AppLogger
import com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui.AndroidRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.activities.WelcomeActivity
import kotlinx.serialization.descriptors.SerialDescriptor

class SerialCallback(val target: Any, val kind: Int) : Function1<Any, Any> {
    override fun invoke(v: Any): Any = when (kind) {
        0 -> {
            (target as WelcomeActivity).openBoarding()
            Unit
        }
        1 -> {
            val disallow = v as Boolean
            AppLogger.instance.log("onTouchPadTouchListener: $disallow")
            (target as AndroidRemoteActivity).binding.scrollContainer.requestDisallowInterceptTouchEvent(disallow)
            Unit
        }
        // An element of a descriptor's toString: "name: serialName".
        else -> (target as SerialDescriptor).let { it.getElementName(v as Int) + ": " + it.getElementDescriptor(v).serialName }
    }
}
