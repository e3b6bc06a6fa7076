package app.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Click on a row of the selection strip: that row becomes the selected one.
 */
class SortOrder(
    private val holder: RecyclerView.ViewHolder,
    private val adapter: SelectionAdapter
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.selectedPosition = holder.bindingAdapterPosition
        adapter.notifyDataSetChanged()
    }
}
