package app.cast.ui

import android.view.View

class FolderItemClickListener(
    val adapter: FolderAdapter,
    val holder: FolderAdapter.FolderViewHolder
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // No callback set means no action. The item is read from currentList when the click
        // happens.
        adapter.onItemClickListener?.let { click ->
            click(adapter.currentList[holder.bindingAdapterPosition])
        }
    }

}
