/*
 * Shows a list of TutorialModel cards, each with an icon and a label taken from the given
 * activity's string resources. ListAdapter diffs each submitted list using ActivityDiffCallback,
 * which matches cards by their title resource id.
 */
package app.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardImageBinding
import app.model.TutorialModel

class ActivityAdapter(
    activity:AppCompatActivity):ListAdapter<TutorialModel, ActivityAdapter.ActivityViewHolder>(ActivityDiffCallback)
{
    /**
     * Kept so onBindViewHolder can turn the model's title resource id into text.
     */
    private val activity: Activity = activity

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):ActivityViewHolder
    {
        // attachToParent is false because RecyclerView adds the row view to the list itself.
        val binding = CardImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ActivityViewHolder(binding)
    }

    override fun onBindViewHolder(holder:ActivityViewHolder, position:Int)
    {
        val item = getItem(position)

        val binding = holder.binding

        with(binding)
        {
            iconView.setImageResource(item.image)
            labelView.text = activity.getString(item.title)
        }
    }

    inner class ActivityViewHolder(val binding:CardImageBinding):RecyclerView.ViewHolder(binding.root)

    object ActivityDiffCallback : DiffUtil.ItemCallback<TutorialModel>()
    {
        override fun areItemsTheSame(oldItem: TutorialModel, newItem: TutorialModel): Boolean
        {
            // Identity is the title id, so two entries that share a title are matched as the same
            // item.
            return oldItem.title == newItem.title
        }

        override fun areContentsTheSame(oldItem: TutorialModel, newItem: TutorialModel): Boolean
        {
            // Uses TutorialModel's equals; when it reports a difference for a matched title, the
            // card is rebound in place rather than moved.
            return oldItem == newItem
        }
    }
}
