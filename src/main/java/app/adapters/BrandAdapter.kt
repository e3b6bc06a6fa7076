/*
 * Shows BrandModel items in a RecyclerView via ListAdapter diffing. Each holder inflates a
 * ConstraintLayout card and sets its image from the item's brandColorRes. A BrandClickListener
 * attached at holder creation resolves the clicked position through itemAt and passes that item to
 * onItemClick.
 */
package app.adapters

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BrandCardBinding
import app.model.BrandModel
import com.google.android.material.imageview.ShapeableImageView

class BrandAdapter :
    ListAdapter<BrandModel, RecyclerView.ViewHolder>(BrandDiffCallback()) {

    /**
     * This is read at click time, so it may be set after holders exist; while it is null, clicks
     * do nothing.
     */
    var onItemClick: ((BrandModel) -> Unit)? = null

    // Gives the click listener access to the protected getItem
    internal fun itemAt(position: Int): BrandModel = getItem(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131624138, parent, false)
        val layout = view as ConstraintLayout
        val brandImage = ViewBindings.findChildViewById<View>(view, 2131428870) as ShapeableImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131428870)
            )
        val binding = BrandCardBinding(layout, layout, brandImage)
        return BrandViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as BrandViewHolder).binding.brandImage.setImageResource(item.brandColorRes)
    }

    inner class BrandViewHolder(val binding: BrandCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener is attached once per holder, not in onBindViewHolder, because it looks
            // up the current position only when a click arrives.
            binding.card.setOnClickListener(BrandClickListener(this, this@BrandAdapter))
        }
    }
}
