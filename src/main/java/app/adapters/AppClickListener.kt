/*
 * Forwards a tap on an app row to the adapter's onAppClick with the app at the holder's current
 * position, ignoring holders no longer bound.
 */
package app.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class AppClickListener(
    private val viewHolder: AppsAdapter.AppViewHolder,
    private val adapter: AppsAdapter,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val pos = viewHolder.bindingAdapterPosition
        if (pos != RecyclerView.NO_POSITION) {
            adapter.onAppClick?.let {
                it(adapter.getItem(pos))
            }
        }
    }
}
