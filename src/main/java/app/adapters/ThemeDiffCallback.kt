package app.adapters

import androidx.recyclerview.widget.DiffUtil
import app.devices.SavedDevice

/**
 * areItemsTheSame matches devices by ipAddress alone; areContentsTheSame requires full equality.
 */
class ThemeDiffCallback : DiffUtil.ItemCallback<SavedDevice>() {
    override fun areContentsTheSame(oldItem: SavedDevice, newItem: SavedDevice): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: SavedDevice, newItem: SavedDevice): Boolean {
        return oldItem.ipAddress == newItem.ipAddress
    }
}
