/*
 * Lists devices and shows, for each one, whether it is connected, connecting or ready to connect.
 * Connection state is not stored in the list: each bind asks isConnectedTo with the injected
 * fireRemoteControl, so a row shows a change only after it rebinds. selectedPosition and
 * showingConnecting are shared with DeviceSelectAction and decide which unconnected row shows the
 * connecting indicator. Each holder wires its connect button and its whole row once, when it is
 * created.
 */
package app.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renbeto.universal.tv.remote.all.R
import app.analytics.AppPreferences
import app.analytics.ViewClickBinder
import app.databinding.DeviceItemBinding2
import app.model.DeviceModel
import app.model.isConnectedTo
import app.ui.listeners.ActionInvoker
import fire.FireRemoteControl
import javax.inject.Inject

class DevicesAdapter @Inject constructor(
    activity: Activity,
    sharedPref: AppPreferences,
    private val fireRemoteControl: FireRemoteControl
) : ListAdapter<DeviceModel, RecyclerView.ViewHolder>(DeviceDiffCallback()) {

    /**
     * DeviceSelectAction calls this with the tapped device, after it has updated the selection and
     * requested the rebinds.
     */
    var onDeviceClick: ((DeviceModel) -> Unit)? = null

    /** Set by the devices picker, told when the list has finished animating in. */
    var onItemAnimationEnd: (() -> Unit)? = null
    /**
     * Index into currentList of the row being connected, or -1 for none. Because it is a position,
     * it does not follow the device when a reordered list is submitted.
     */
    var selectedPosition = -1
    /**
     * When this is false, even the selected row shows the connect button. Rows must rebind, for
     * example through refresh, before a change shows.
     */
    var showingConnecting = true

    // Public so the row click actions can read the tapped device.
    public override fun getItem(position: Int): DeviceModel = super.getItem(position)

    /** Binds every row again, so each shows the connection state as it is now (read at bind time). */
    fun refresh() = notifyDataSetChanged()

    fun clearSelection() {
        if (selectedPosition != -1) {
            // getOrNull skips the rebind when the stored position is past the end of a shorter
            // list, but the selection is still cleared.
            val oldItem = currentList.getOrNull(selectedPosition)
            if (oldItem != null) {
                notifyItemChanged(selectedPosition)
            }
            selectedPosition = -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as DeviceViewHolder

        val model = getItem(position)
        val b = holder.binding
        // A null deviceName is shown as Unknown.
        b.deviceName.text = model.deviceName ?: "Unknown"

        val isConnected = model.isConnectedTo(fireRemoteControl)
        // Exactly one of connected, connecting (selected) or connect (otherwise) is visible.
        if (isConnected) {
            b.deviceConnected.visibility = View.VISIBLE
            b.deviceConnect.visibility = View.GONE
            b.deviceConnecting.visibility = View.GONE
        } else {
            b.deviceConnected.visibility = View.GONE
            // For example, with selectedPosition 3 and showingConnecting true, only row 3 shows
            // connecting if it is not connected. Every other unconnected row shows connect.
            if (selectedPosition == position && showingConnecting) {
                b.deviceConnecting.visibility = View.VISIBLE
                b.deviceConnect.visibility = View.GONE
            } else {
                b.deviceConnecting.visibility = View.GONE
                b.deviceConnect.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DeviceViewHolder(
            DeviceItemBinding2.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.device_item, parent, false)
            )
        )
    }

    inner class DeviceViewHolder(val binding: DeviceItemBinding2) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // The connect button runs DeviceSelectAction, which updates the selection and notifies
            // onDeviceClick.
            ViewClickBinder.bindClick(
                binding.deviceConnect,
                DeviceSelectAction(this, this@DevicesAdapter)
            )

            // The whole row gets its own action, registered separately from the connect button's.
            ViewClickBinder.bindClick(
                binding.root,
                ActionInvoker(1, this, this@DevicesAdapter)
            )
        }
    }
}
