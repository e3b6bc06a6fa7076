/*
 * Sends a row click to the adapter's onItemSelected callback, with the item at the position the
 * holder reports; clicks that arrive while the position is NO_POSITION are dropped.
 */
package app.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemClickListener3(
    private val holder: ClickableAdapter.ClickableViewHolder,
    private val adapter: ClickableAdapter): View.OnClickListener
{
    override fun onClick(view:View){
        val pos = holder.b()
        if(pos != RecyclerView.NO_POSITION)
        {
            adapter.onItemSelected?.invoke(adapter.getItem(pos))
        }
    }
}
