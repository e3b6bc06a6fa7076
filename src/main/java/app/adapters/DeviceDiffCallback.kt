/*
 * Tells DiffUtil that two devices are the same row when their deviceIp matches, and that a row is
 * unchanged only when both models are equal.
 */
package app.adapters

import androidx.recyclerview.widget.DiffUtil
import app.model.DeviceModel

class DeviceDiffCallback : DiffUtil.ItemCallback<DeviceModel>() {
    override fun areItemsTheSame(oldItem: DeviceModel, newItem: DeviceModel): Boolean {
        // A null old deviceIp is compared as an empty string, so it never matches a null new
        // deviceIp.
        return (oldItem.deviceIp ?: "") == newItem.deviceIp
    }

    override fun areContentsTheSame(oldItem: DeviceModel, newItem: DeviceModel): Boolean {
        return oldItem == newItem
    }
}
