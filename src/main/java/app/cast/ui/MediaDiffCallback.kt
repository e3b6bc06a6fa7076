/*
 * Tells DiffUtil that items with the same id are the same row, which is rebound only when the two
 * MediaItems are not equal.
 */
package app.cast.ui

import androidx.recyclerview.widget.DiffUtil
import media.MediaItem

object MediaDiffCallback {

    val diffCallback = object : DiffUtil.ItemCallback<MediaItem>() {

        override fun areItemsTheSame(oldItem: MediaItem, newItem: MediaItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: MediaItem, newItem: MediaItem): Boolean {
            return oldItem == newItem
        }
    }
}
