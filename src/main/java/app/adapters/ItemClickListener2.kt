/*
 * Serves two adapters with one listener class. The holder and owner are cast to match kind, so a
 * mismatched pair throws ClassCastException on the first click. Both branches read the position
 * when the click happens and ignore holders that are no longer bound.
 */
package app.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.media.browser.SelectableMediaAdapter

// kind 0: brand click in BrandsAdapter; otherwise single selection in SelectableMediaAdapter
class ItemClickListener2(
    private val viewHolder: RecyclerView.ViewHolder,
    private val owner: RecyclerView.Adapter<*>,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {

        when (kind) {
            0 -> {
                val pos =
                    (this.viewHolder as BrandsAdapter.BrandViewHolder).bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) {
                    val a = this.owner as BrandsAdapter
                    val click = a.onBrandClick
                    if (click != null) {
                        click.invoke(a.getItem(pos))
                    }
                }
            }
            else -> {
                val pos =
                    (this.viewHolder as SelectableMediaAdapter.MediaViewHolder).bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) {
                    val a = this.owner as SelectableMediaAdapter
                    val prev = a.selectedPosition
                    // Tapping the row that is already selected does nothing: no rebind and no
                    // callback.
                    if (pos != prev) {
                        a.selectedPosition = pos
                        a.notifyItemChanged(prev)
                        a.notifyItemChanged(pos)
                        val click = a.onItemClick
                        // For example, if 2 is selected and row 4 is tapped, selectedPosition
                        // becomes 4, rows 2 and 4 rebind, and onItemClick receives item 4 and
                        // position 4.
                        click?.invoke(a.currentList[pos], pos)
                    }
                }

            }
        }
    }
}
