/*
 * Handles a click on a DeviceModel by sending three analytics events through the fragment's
 * context and then passing the device to the fragment's listener, if one is set.
 */
package androiddevices

import app.analytics.AnalyticsSetup
import app.analytics.EventUtils
import app.model.DeviceModel

class DeviceClickHandler(private val viewModel: AndroidDevicesDialogFragment) : (DeviceModel) -> Unit{
    override fun invoke(device: DeviceModel) {
        AnalyticsSetup.setup()
        EventUtils.sendEvent(viewModel.requireContext(), "dialog_connect_click")
        // For deviceType "tv" and deviceName "Den", this sends "dialog_connect_clck_tv_Den".
        EventUtils.sendEvent(viewModel.requireContext(), "dialog_connect_clck_" + device.deviceType + "_" + device.deviceName)
        EventUtils.sendEvent(viewModel.requireContext(), "deviceType_clck_" + device.deviceType)
        viewModel.listener?.onStateChanged(device)
    }
}
