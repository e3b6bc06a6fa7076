/*
 * Runs a no-argument action picked by kind, casting target and payload to the types that action
 * needs. Kind 0 moves a tutorial pager one page forward unless it is on the last page; every other
 * kind makes the holder's row the adapter's selection and hands its device to the click callback.
 */
package app.ui.listeners

import androidx.recyclerview.widget.RecyclerView
import app.adapters.DevicesAdapter
import app.analytics.EventUtils
import app.databinding.TutorialActivityBinding
import com.renbeto.universal.tv.remote.all.ui.ShowNewTutorialActivity

class ActionInvoker(
    private val kind: Int,
    private val target: Any,
    private val payload: Any
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                (payload as ShowNewTutorialActivity).run {
                    val binding = target as TutorialActivityBinding
                    if (binding.pager.currentItem != tutorialsAdapter.itemCount - 1) {
                        binding.pager.currentItem += 1
                    }
                }
            }

            else -> {
                val holder = target as DevicesAdapter.DeviceViewHolder
                val adapter = payload as DevicesAdapter
                try {
                    val adapterPosition = holder.bindingAdapterPosition
                    // Skips holders with no position or one past the end; e.g. position 3 with
                    // itemCount 3 does nothing.
                    if (adapterPosition != RecyclerView.NO_POSITION && adapterPosition < adapter.itemCount) {
                        val device = adapter.getItem(adapterPosition)
                        val previous = adapter.selectedPosition
                        adapter.selectedPosition = adapterPosition
                        // A previous value outside 0 until itemCount, such as a negative one, is
                        // not refreshed.
                        if (previous != adapterPosition && previous in 0 until adapter.itemCount) adapter.notifyItemChanged(previous)
                        adapter.notifyItemChanged(adapterPosition)
                        adapter.onDeviceClick?.invoke(device!!)
                    }
                } catch (e: Exception) {
                    EventUtils.recordException(Exception("DeviceAdapter: ${e.message}"))
                }
            }
        }
    }
}
