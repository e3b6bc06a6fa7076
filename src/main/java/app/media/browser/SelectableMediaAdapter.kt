/*
 * Lists media items with Glide-loaded thumbnails and marks one row as selected with a border. The
 * border is only set during binding, by comparing selectedPosition with the row's position, so
 * after selectedPosition changes, rows that are not rebound keep their old look. Rows are matched
 * by id and compared by full equality through MediaDiffCallback. Clicks on a row go to an
 * ItemClickListener2 built from the holder and this adapter.
 */
package app.media.browser

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renbeto.universal.tv.remote.all.R
import app.adapters.ItemClickListener2
import app.databinding.MediaItemBinding
import com.bumptech.glide.RequestManager
import javax.inject.Inject
import media.MediaItem

class SelectableMediaAdapter @Inject constructor(
    val glide: RequestManager,
) : ListAdapter<MediaItem, SelectableMediaAdapter.MediaViewHolder>(MediaDiffCallback) {
    /**
     * The value -1 matches no position, so no row has the border until it is set.
     */
    var selectedPosition: Int = -1
    var onItemClick: ((MediaItem, position: Int) -> Unit)? = null


    inner class MediaViewHolder(
        val binding: MediaItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener(
                ItemClickListener2(this, this@SelectableMediaAdapter, 1)
            )
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MediaViewHolder {
        val binding = MediaItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MediaViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
        val item = getItem(position)
        glide.load(item.uri)
            .into(holder.binding.thumbnail)
        if (selectedPosition == position) {
            holder.binding.imageContainer.setBackgroundResource(R.drawable.selected_border_shape)
        } else {
            // Resource 0 clears any border that a recycled holder may still carry from its
            // previous row.
            holder.binding.imageContainer.setBackgroundResource(0)
        }
    }


    object MediaDiffCallback : DiffUtil.ItemCallback<MediaItem>() {
        override fun areItemsTheSame(
            oldItem: MediaItem,
            newItem: MediaItem
        ): Boolean {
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
