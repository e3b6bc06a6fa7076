/*
 * Passes the item under a tapped media row to the adapter's onItemClick callback. Nothing happens
 * when the holder has no bound position or no callback is set.
 */
package app.cast.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MediaItemLongClickListener(
    val holder: MediaAdapter.MediaViewHolder,
    val adapter: MediaAdapter
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION)
            adapter.onItemClick?.let { onClick ->
                onClick(adapter.currentList[holder.bindingAdapterPosition])
            }
    }

}
