/*
 * Forwards a card click to the adapter's onItemClick with the item at the holder's current
 * position.
 */
package app.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Click listener for brand item cards.
 */
internal class BrandClickListener(
    private val holder: BrandAdapter.BrandViewHolder,
    private val adapter: BrandAdapter
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val position = holder.bindingAdapterPosition
        // NO_POSITION, for example during a removal, drops the click.
        if (position != RecyclerView.NO_POSITION) {
            adapter.onItemClick?.invoke(adapter.itemAt(position))
        }
    }
}
