/*
 * Handles a tap on a device's connect button. It makes that row the adapter's selectedPosition,
 * rebinds the old and new selected rows, then passes the device to onDeviceClick.
 */
package app.adapters

import androidx.recyclerview.widget.RecyclerView

class DeviceSelectAction(
    private val viewHolder: DevicesAdapter.DeviceViewHolder,
    private val adapter: DevicesAdapter,
) : () -> Unit {
    override fun invoke() {
        val pos = viewHolder.bindingAdapterPosition
        if (pos == RecyclerView.NO_POSITION) return
        if (pos >= adapter.itemCount) return

        val currentItem = adapter.getItem(pos)

        // The previously selected row and the clicked row are both notified here.
        val previous = adapter.selectedPosition
        adapter.selectedPosition = pos
        // For example, when the selection moves from 2 to 5, rows 2 and 5 rebind. Tapping row 5
        // again rebinds only row 5.
        if (previous != pos && previous in 0 until adapter.itemCount) adapter.notifyItemChanged(previous)
        adapter.notifyItemChanged(pos)

        adapter.onDeviceClick?.invoke(currentItem!!)
    }
}
