/*
 * Adapts a list of RokuAppModel to item views that show each icon, loaded by Glide from iconUrl,
 * and diffs updates with the given callback. Each holder sets its click listener once, when it is
 * created; at click time the listener looks up the current item and passes it to onItemClick.
 */
package app.remote.ui

import app.databinding.ItemAppBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

class AppListAdapter(
    diffCallback: DiffUtil.ItemCallback<RokuAppModel>
) : ListAdapter<RokuAppModel, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Null means clicks do nothing. Because holders read this on every click, it can be set or
     * replaced at any time.
     */
    var onItemClick: ((RokuAppModel) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AppViewHolder(ItemAppBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        holder as AppViewHolder
        Glide.with(holder.itemView.context)
            .load(item.iconUrl)
            .into(holder.binding.ivAppIcon)
    }

    inner class AppViewHolder(val binding: ItemAppBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // Forward the clicked item to the adapter's listener
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onItemClick?.invoke(getItem(position))
                }
            }
        }
    }
}
