/*
 * Forwards a click on a video quality row to the adapter's item callback, with the row's model and
 * position.
 */
package app.ui.listeners2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemClickListener(
    private val holder: VideoQualityAdapter.ResultViewHolder,
    private val adapter: VideoQualityAdapter
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The position is read at click time, so a recycled holder reports the row it now shows;
        // NO_POSITION means the holder is not tied to a row, and the click is dropped.
        val pos = holder.bindingAdapterPosition
        if (pos != RecyclerView.NO_POSITION) {
            adapter.onItemClickListener?.let { cb ->
                cb(adapter.currentList[pos], pos)
            }
        }
    }
}
