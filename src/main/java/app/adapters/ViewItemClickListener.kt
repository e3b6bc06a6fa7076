/*
 * Sends a row click to the adapter's onItemClick, with the clicked view and the item at the
 * holder's reported position, skipping NO_POSITION.
 */
package app.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ViewItemClickListener(
    private val holder: ClickableAdapter.ClickableViewHolder,
    private val adapter: ClickableAdapter): View.OnClickListener
{
    override fun onClick(view:View){
        val pos = holder.b()
        if(pos != RecyclerView.NO_POSITION)
        {
            adapter.onItemClick?.invoke(view, adapter.getItem(pos))
        }
    }
}
