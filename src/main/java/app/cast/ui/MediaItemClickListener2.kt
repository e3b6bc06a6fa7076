package app.cast.ui

import android.view.View

class MediaItemClickListener2(
    val holder: MediaAdapter.MediaViewHolder,
    val adapter: MediaAdapter
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Forwards the holder's current item to onItemLongClick, and does nothing when it is null.
        adapter.onItemLongClick?.invoke(adapter.currentList[holder.bindingAdapterPosition])
    }
}
