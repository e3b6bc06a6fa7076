package com.renbeto.universal.tv.remote.all.ui.activities

import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager
import databinding.RokuRemoteBinding
import utils.TouchpadGestureListener
import utils.logEvent

/**
 * Each gesture clicks the matching on-screen button, so those click handlers do the actual
 * sending.
 */
class RokuTouchpadGestureListener(
    private val binding: RokuRemoteBinding,
    private val activity: RokuRemoteActivity
) : TouchpadGestureListener {
    override fun onSingleTap() {
        binding.btnOk.performClick()
        // The event name embeds the friendly name, or "null" when no device is connected.
        activity.hostActivity().logEvent("Touchpad_SingleTap_${StreamingManager.connectedDevice?.friendlyName}")
    }

    override fun onSwipeBottom() {
        binding.btnDown.performClick()
        activity.hostActivity().logEvent("Touchpad_SwipeBottom_${StreamingManager.connectedDevice?.friendlyName}")
    }

    override fun onSwipeLeft() {
        binding.btnLeft.performClick()
        activity.hostActivity().logEvent("Touchpad_SwipeLeft_${StreamingManager.connectedDevice?.friendlyName}")
    }

    override fun onSwipeTop() {
        binding.btnUp.performClick()
        activity.hostActivity().logEvent("Touchpad_SwipeTop_${StreamingManager.connectedDevice?.friendlyName}")
    }

    override fun onSwipeRight() {
        binding.btnRight.performClick()
        activity.hostActivity().logEvent("Touchpad_SwipeRight_${StreamingManager.connectedDevice?.friendlyName}")
    }
}
