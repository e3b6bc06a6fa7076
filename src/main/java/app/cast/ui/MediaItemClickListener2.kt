/*
 * Passes the item under a tapped media row to the adapter's onItemLongClick callback. Nothing
 * happens when the holder is unbound or the callback is null.
 */
package app.cast.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MediaItemClickListener2(
    val holder: MediaAdapter.MediaViewHolder,
    val adapter: MediaAdapter
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        adapter.onItemLongClick?.invoke(adapter.currentList[position])
    }
}
