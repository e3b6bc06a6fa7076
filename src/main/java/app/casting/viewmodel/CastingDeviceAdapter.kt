package app.casting.viewmodel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapters.DeviceDiffCallback
import app.databinding.DeviceItemBinding
import app.model.DeviceModel
import app.analytics.ViewClickBinder
import javax.inject.Inject

class CastingDeviceAdapter @Inject constructor() :
    ListAdapter<DeviceModel, CastingDeviceAdapter.DeviceViewHolder>(DeviceDiffCallback()) {

    /**
     * -1 means no row is selected; the row at this position shows the progress bar in place of its
     * connect button.
     */
    private var selectedPosition = -1  // Track the selected item position
    var onItemClick: ((DeviceModel) -> Unit)? = null // Callback for item clicks
    private val selectable = true  // Ensuring selection is always enabled

    // Handle click and update the selected position
    fun setOnItemClickListener(listener: (DeviceModel) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        return DeviceViewHolder(
            binding = DeviceItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            connectedServices.text = item.connectableDevice?.connectedServiceNames
            deviceName.text = item.deviceName ?: "Unknown" // Default to "Unknown"
            modelName.visibility = View.GONE
            // Both branches set both views, because recycled holders would otherwise keep the
            // spinner or button state of the row they last showed.
            if (selectedPosition == position && selectable) {
                progressBar.isVisible = true
                btnConnect.isVisible = false
            } else {
                progressBar.isVisible = false
                btnConnect.isVisible = true
            }
        }

    }

    fun updateDevices(devices: List<DeviceModel>) {
        submitList(devices)
    }

    // Clear selection when needed
    fun clearSelection() {
        // With no row selected there is nothing to redraw.
        if (selectedPosition != -1) {
            // Only notify if the previously selected item is still in the list
            if (currentList.getOrNull(selectedPosition) != null) {
                notifyItemChanged(selectedPosition)
            }
            selectedPosition = -1
        }
    }


    /**
     * Inner so each holder can read and move the adapter's selectedPosition and call
     * notifyItemChanged.
     */
    inner class DeviceViewHolder(val binding: DeviceItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            ViewClickBinder.bind(binding.btnConnect) {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@bind
                // If there was a previous selection, animate its removal
                if (selectedPosition != -1) {
                    // Redraw the old row so it gets its connect button back once selectedPosition
                    // moves.
                    notifyItemChanged(selectedPosition)
                }
                // Update the selected position to animate the new selection
                selectedPosition = bindingAdapterPosition
                notifyItemChanged(bindingAdapterPosition) // Trigger animation
                // The listener runs after the new selection is recorded, so a callback that calls
                // clearSelection resets this row.
                onItemClick?.invoke(getItem(bindingAdapterPosition))
            }
            // Tapping anywhere on the row behaves exactly like tapping the connect button.
            ViewClickBinder.bind(binding.root) {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@bind
                // If there was a previous selection, animate its removal
                if (selectedPosition != -1) {
                    notifyItemChanged(selectedPosition)
                }
                // Update the selected position to animate the new selection
                selectedPosition = bindingAdapterPosition
                notifyItemChanged(bindingAdapterPosition) // Trigger animation
                onItemClick?.invoke(getItem(bindingAdapterPosition))
            }
        }
    }
}
