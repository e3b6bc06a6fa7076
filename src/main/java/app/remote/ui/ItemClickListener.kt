/*
 * Passes the clicked row's current list item to adapter.onItemClick, and ignores the click when
 * the holder has no bound position.
 */
package app.remote.ui

import android.view.View
import androidx.recyclerview.widget.DiffUtil

class ItemClickListener(
    private val holder: AppListAdapter.AppViewHolder,
    private val adapter: AppListAdapter
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val position = holder.bindingAdapterPosition
        if (position != DiffUtil.DiffResult.NO_POSITION) {
            adapter.onItemClick?.invoke(adapter.currentList[position])
        }
    }

}
