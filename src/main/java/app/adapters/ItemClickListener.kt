/*
 * Forwards a click to BrandsAdapter.onBrandClick with the item at the holder's current position.
 */
package app.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Click listener for brand items in BrandsAdapter.
 */
internal class ItemClickListener(
    private val holder: BrandsAdapter.BrandViewHolder,
    private val adapter: BrandsAdapter
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val position = holder.bindingAdapterPosition
        // Clicks while the holder has no adapter position are dropped.
        if (position != RecyclerView.NO_POSITION) {
            adapter.onBrandClick?.invoke(adapter.getItem(position))
        }
    }
}
