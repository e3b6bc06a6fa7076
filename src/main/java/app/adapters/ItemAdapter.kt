/*
 * Renders TutorialModel items as an image beside a text line, using a ListAdapter whose diff rule
 * comes from the caller; the nested ItemDiffCallback, with its shared DIFF_CALLBACK instance, is
 * one such rule. Holders are built by looking up the two child views by ID and failing with the
 * missing view's resource name. Binding copies each item's description and image into those views,
 * and it logs failures instead of propagating them.
 */
package app.adapters

import androidx.viewbinding.ViewBindings
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import android.view.LayoutInflater
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ConstraintImageTextBinding
import app.model.TutorialModel
import logging.AppLogger

class ItemAdapter(diffCallback: DiffUtil.ItemCallback<TutorialModel>) :
    ListAdapter<TutorialModel, RecyclerView.ViewHolder>(diffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131624274, parent, false)
        // This tracks which lookup is pending so the exception names the first view that was
        // absent: if the image view exists but the text view does not, missingId has already moved
        // to 2131428772 and that name is reported.
        var missingId = 2131428183
        val imageView = ViewBindings.findChildViewById<View>(view, 2131428183) as ImageView?
        if (imageView != null) {
            missingId = 2131428772
            val textView = ViewBindings.findChildViewById<View>(view, 2131428772) as TextView?
            if (textView != null) {
                val layout = view as ConstraintLayout
                val binding = ConstraintImageTextBinding(imageView, textView, layout)
                return ItemViewHolder(binding)
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentItem = getItem(position)
        val binding: ConstraintImageTextBinding = (holder as ItemViewHolder).binding
        // A failure in any of the three calls is logged and swallowed; calls before it stay
        // applied, so a row can end up only partly updated.
        try {
            binding.textView.setText(currentItem.description)
            binding.textView.setVisibility(View.VISIBLE)
            binding.bulletView.setImageResource(currentItem.image)
        } catch (e: Exception) {
            AppLogger.instance.error(e)
        }
    }

    inner class ItemViewHolder(val binding: ConstraintImageTextBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * areItemsTheSame treats tutorials with equal titles as the same entry, so duplicate titles are
     * merged in diffing; areContentsTheSame requires full equality.
     */
    class ItemDiffCallback : DiffUtil.ItemCallback<TutorialModel>() {
        override fun areContentsTheSame(oldItem: TutorialModel, newItem: TutorialModel): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: TutorialModel, newItem: TutorialModel): Boolean {
            return oldItem.title == newItem.title
        }

        companion object {
            val DIFF_CALLBACK: DiffUtil.ItemCallback<TutorialModel> = ItemDiffCallback()
        }
    }
}
