/*
 * Shows a fixed number of rows, set at construction, and marks the row at selectedPosition: there
 * it calls hide on ivSelection1 and show on ivSelection1Done, and it does the reverse on every
 * other row. Each holder's root gets a SortOrder click listener at creation, built from the holder
 * and this adapter.
 */
package app.adapters

import androidx.viewbinding.ViewBindings
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SelectionBinding
import app.extensions.hide
import app.extensions.show

class SelectionAdapter(private val itemCount: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This starts at 0, so the first row appears selected; it is read only during binding, so a
     * change shows only on rows that are rebound.
     */
    var selectedPosition = 0

    override fun getItemCount(): Int {
        return itemCount
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding: SelectionBinding = (holder as SelectionViewHolder).binding

        val ivSelection1 = binding.ivSelection1
        val ivSelection1Done = binding.ivSelection1Done

        // This uses the holder's bindingAdapterPosition rather than the position argument.
        if (selectedPosition == holder.bindingAdapterPosition) {
            ivSelection1.hide()
            ivSelection1Done.show()
        } else {
            ivSelection1.show()
            ivSelection1Done.hide()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131624143, parent, false)
        // The exception names whichever view lookup is pending when a null turns up, so the
        // message points at the first missing image.
        var missingId = 2131428163
        val ivSelection1 = ViewBindings.findChildViewById<View>(view, 2131428163) as ImageView?
        if (ivSelection1 != null) {
            missingId = 2131428164
            val ivSelection1Done = ViewBindings.findChildViewById<View>(view, 2131428164) as ImageView?
            if (ivSelection1Done != null) {
                val layout = view as ConstraintLayout
                val binding = SelectionBinding(layout, ivSelection1, ivSelection1Done)
                return SelectionViewHolder(binding)
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    inner class SelectionViewHolder(val binding: SelectionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener(SortOrder(this, this@SelectionAdapter))
        }
    }
}
