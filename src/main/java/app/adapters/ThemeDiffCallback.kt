package app.adapters

import androidx.recyclerview.widget.DiffUtil
import app.devices.SavedDevice

/**
 * b matches devices by ipAddress alone; a requires full equality.
 */
class ThemeDiffCallback : DiffUtil.ItemCallback<SavedDevice>() {
    override fun a(oldItem: SavedDevice, newItem: SavedDevice): Boolean {
        return oldItem == newItem
    }

    override fun b(oldItem: SavedDevice, newItem: SavedDevice): Boolean {
        return oldItem.ipAddress == newItem.ipAddress
    }
}
