/*
 * Maps touchpad gestures to the remote's on-screen buttons. Each gesture programmatically clicks
 * the matching button, so it goes through the same click handling as a tap on that button. It then
 * logs an analytics event naming the gesture and the connected device's friendly name.
 */
package com.renbeto.universal.tv.remote.all.ui.activities

import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager
import app.analytics.EventUtils
import app.analytics.TouchpadGestureListener
import app.databinding.RokuRemoteBinding

class RokuTouchpadGestureListener(
    private val binding: RokuRemoteBinding,
    private val activity: RokuRemoteActivity
) : TouchpadGestureListener {
    override fun onSingleTap() {
        binding.btnOk.performClick()
        // With no connected device, the event name ends in the text null.
        EventUtils.logEvent(activity.hostActivity(), "Touchpad_SingleTap_${StreamingManager.connectedDevice?.friendlyName}")
    }

    /**
     * A swipe toward the bottom presses Down, and the other swipes follow the same
     * direction-to-button pattern.
     */
    override fun onSwipeBottom() {
        binding.btnDown.performClick()
        EventUtils.logEvent(activity.hostActivity(), "Touchpad_SwipeBottom_${StreamingManager.connectedDevice?.friendlyName}")
    }

    override fun onSwipeLeft() {
        binding.btnLeft.performClick()
        EventUtils.logEvent(activity.hostActivity(), "Touchpad_SwipeLeft_${StreamingManager.connectedDevice?.friendlyName}")
    }

    override fun onSwipeTop() {
        binding.btnUp.performClick()
        EventUtils.logEvent(activity.hostActivity(), "Touchpad_SwipeTop_${StreamingManager.connectedDevice?.friendlyName}")
    }

    override fun onSwipeRight() {
        binding.btnRight.performClick()
        EventUtils.logEvent(activity.hostActivity(), "Touchpad_SwipeRight_${StreamingManager.connectedDevice?.friendlyName}")
    }
}
