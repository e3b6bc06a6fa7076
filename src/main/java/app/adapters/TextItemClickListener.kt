package app.adapters

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A tapped room choice: it becomes the selected one and the list is redrawn.
 */
class TextItemClickListener(
    private val adapter: TextItemAdapter,
    private val holder: TextItemAdapter.TextItemViewHolder
) : View.OnClickListener {
    @SuppressLint("NotifyDataSetChanged")
    override fun onClick(v: View?) {
        val position = holder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
            adapter.selectedItem = adapter.items[position]
            adapter.notifyDataSetChanged()
        }
    }
}
