/*
 * Passes the item under a tapped folder card to the adapter's onItemClickListener. Nothing happens
 * when no listener is set or the holder has no bound position.
 */
package app.cast.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class FolderItemClickListener(
    val adapter: FolderAdapter,
    val holder: FolderAdapter.FolderViewHolder
) : View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.onItemClickListener?.let { click ->
            val position = holder.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return
            click(adapter.currentList[position])
        }
    }

}
