package app.adapters

import androidx.recyclerview.widget.RecyclerView

class DeviceSelectAction(
    private val viewHolder: DevicesAdapter.DeviceViewHolder,
    private val adapter: DevicesAdapter,
) : () -> Unit {
    override fun invoke() {
        // The position is read at click time. Both guards cover rows that are removed or past a
        // shrunken list.
        val pos = viewHolder.bindingAdapterPosition
        if (pos == RecyclerView.NO_POSITION) return
        if (pos >= adapter.itemCount) return

        val currentItem = adapter.getItem(pos)

        // Only the clicked row is notified here. clearSelection refreshes the previous one.
        adapter.selectedPosition = pos
        adapter.notifyItemChanged(pos)

        adapter.onDeviceClick?.invoke(currentItem!!)
    }
}
