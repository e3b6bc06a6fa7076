package app.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.devices.SavedDevice
import com.renbeto.universal.tv.remote.all.R
import javax.inject.Inject

/**
 * The saved TVs list: one row per SavedDevice with its name and a menu button. A tap on the row
 * reports the device (onItemClick, onConnect); a tap on the menu button reports the button with the
 * row's position (onMenuClick) or with the device (onPopup).
 */
class ClickableAdapter @Inject constructor() : RecyclerView.Adapter<ClickableAdapter.ItemViewHolder>() {
    var items: List<Any> = emptyList()
    var onItemClick: ((Any) -> Unit)? = null
    var onMenuClick: ((View, Int) -> Unit)? = null
    var onConnect: ((Any?) -> Any?)? = null
    var onPopup: ((Any?, Any?) -> Any?)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(newItems: List<Any>) {
        items = newItems
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.saved_device_item, parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.name.text = (items[position] as SavedDevice).name
    }

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.saved_device_name)

        init {
            view.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onItemClick?.invoke(items[position])
                    onConnect?.invoke(items[position])
                }
            }
            view.findViewById<View>(R.id.saved_device_menu).setOnClickListener { menu ->
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onMenuClick?.invoke(menu, position)
                    onPopup?.invoke(menu, items[position])
                }
            }
        }
    }
}
