package app.media.browser

import androidx.recyclerview.widget.DiffUtil
import media.MediaItem

object MediaItemDiff {
    /**
     * a compares whole items by equality. b compares only ids, so an item with changed fields
     * still matches by id.
     */
    val diffCallback = object: DiffUtil.ItemCallback<MediaItem>(){
        override fun a(oldItem: MediaItem, newItem: MediaItem): Boolean {
            return oldItem == newItem
        }

        override fun b(oldItem: MediaItem, newItem: MediaItem): Boolean {
            return oldItem.id ==newItem.id
        }

    }
}
