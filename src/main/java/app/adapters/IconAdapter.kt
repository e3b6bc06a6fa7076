/*
 * Shows a list of TutorialModel entries as images only. The caller supplies the diff callback, and
 * IconDiffCallback offers one that matches entries by title id and compares contents with equals.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ConstraintImageBinding
import app.model.TutorialModel

class IconAdapter(
    callback: DiffUtil.ItemCallback<TutorialModel>):ListAdapter<TutorialModel, IconAdapter.IconViewHolder>(callback)
{
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):IconViewHolder
    {
        val binding = ConstraintImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return IconViewHolder(binding)
    }

    override fun onBindViewHolder(holder:IconViewHolder, position:Int)
    {
        val item = getItem(position)

        val binding = holder.binding

        // Only the model's image id is used; its title and description are not shown.
        binding.loader.setImageResource(item.image)
    }

    inner class IconViewHolder(val binding: ConstraintImageBinding):RecyclerView.ViewHolder(binding.root)

    object IconDiffCallback : DiffUtil.ItemCallback<TutorialModel>()
    {
        override fun areItemsTheSame(oldItem: TutorialModel, newItem: TutorialModel): Boolean
        {
            // Entries that share a title id, like all three Presets items, are matched as one
            // item, so replacing one with another is treated as a content change.
            return oldItem.title == newItem.title
        }
        override fun areContentsTheSame(oldItem: TutorialModel, newItem: TutorialModel): Boolean
        {
            return oldItem == newItem
        }
    }
}
