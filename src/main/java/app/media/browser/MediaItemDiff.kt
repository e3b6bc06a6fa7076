package app.media.browser

import androidx.recyclerview.widget.DiffUtil
import media.MediaItem

object MediaItemDiff {
    /**
     * areContentsTheSame compares whole items by equality. areItemsTheSame compares only ids, so an item with changed fields
     * still matches by id.
     */
    val diffCallback = object: DiffUtil.ItemCallback<MediaItem>(){
        override fun areContentsTheSame(oldItem: MediaItem, newItem: MediaItem): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: MediaItem, newItem: MediaItem): Boolean {
            return oldItem.id ==newItem.id
        }

    }
}
