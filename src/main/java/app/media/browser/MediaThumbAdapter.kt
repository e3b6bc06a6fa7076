/*
 * Shows media items as thumbnails in a RecyclerView list, loading each item's uri with Glide. Rows
 * are matched by id and compared by full equality, so an item with the same id but changed fields
 * is rebound in place rather than replaced. Clicks on a row go to a ShortcutOrExitClickListener
 * built from the holder and this adapter.
 */
package app.media.browser

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ThumbBinding
import app.ui.listeners2.ShortcutOrExitClickListener
import com.bumptech.glide.Glide
import media.MediaItem

class MediaThumbAdapter(val onMediaClick: (MediaItem) -> Unit = {}) :
    ListAdapter<MediaItem, MediaThumbAdapter.ThumbViewHolder>(ItemDiffCallback) {
    // Read on every bind: when true the image is scaled with fitCenter, otherwise Glide's default
    // is used. Changing it only affects rows bound afterwards.
    var highlightSelected = false
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ThumbViewHolder {
        return ThumbViewHolder(
            ThumbBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: ThumbViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        if (highlightSelected) {
            Glide.with(holder.binding.root)
                .load(item.uri)
                .fitCenter()
                .into(holder.binding.thumbView)
        } else {
            Glide.with(holder.binding.root)
                .load(item.uri)
                .into(holder.binding.thumbView)
        }
    }


    inner class ThumbViewHolder(val binding: ThumbBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener(
                ShortcutOrExitClickListener(2, this, this@MediaThumbAdapter)
            )
        }

    }

    object ItemDiffCallback : DiffUtil.ItemCallback<MediaItem>() {
        override fun areItemsTheSame(
            oldItem: MediaItem,
            newItem: MediaItem
        ): Boolean {
            // The same id means the same row, even if other fields differ.
            return (oldItem.id == newItem.id)
        }

        override fun areContentsTheSame(
            oldItem: MediaItem,
            newItem: MediaItem
        ): Boolean {
            return oldItem == newItem
        }

    }
}
