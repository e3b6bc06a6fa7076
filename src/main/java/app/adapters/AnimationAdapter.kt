/*
 * Shows one Lottie animation page per NewTutorialModel, with a description beneath it. Each bind
 * rewinds the animation and attaches a fresh AnimationListener that carries the page position.
 * That listener reports end and repeat events back through onFinished. The caller passes in the
 * diff callback, and DiffCallback offers one that matches pages by animation id.
 */
package app.adapters

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LottieAnimationBinding
import logging.AppLogger
import app.ui.listeners.NewTutorialModel
import com.airbnb.lottie.LottieDrawable

class AnimationAdapter(
    callback: DiffUtil.ItemCallback<NewTutorialModel>) : ListAdapter<NewTutorialModel, AnimationAdapter.AnimationViewHolder>(callback)
{

    /**
     * The owner sets this, and nothing is called while it is null; AnimationListener invokes it
     * whenever a bound animation ends or repeats.
     */
    var onFinished:(()->Unit)? = null

    override fun onBindViewHolder(holder:AnimationViewHolder, position:Int)
    {
        val item = getItem(position)

        val binding = holder.binding

        try
        {
            // If the animation resource cannot be loaded, the exception is logged and the bind
            // stops, leaving text size, looping and description unset for this holder.
            binding.animationView.setAnimation(item.animationId)

        }
        catch (e: Exception)
        {
            AppLogger.logger.logException(e)
            return
        }

        try
        {
            // the first two pages use a smaller text size
            if (position == 1 || position == 0) {

                binding.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            }

            else {

                binding.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            }
        }
        catch (e: Exception)
        {
            AppLogger.logger.logException(e)
            return
        }

        // With five pages lastItem is 4, so position 4 loops and positions 0 to 3 play with
        // repeatCount 1.
        val lastItem = itemCount - 1

        try
        {
            // only the last animation loops forever
            if (position == lastItem)
            {
                binding.animationView.repeatCount = LottieDrawable.INFINITE
            }

            else
            {
                binding.animationView.repeatCount = 1
            }

            // Rewinds a recycled view so a page shown again starts from its first frame.
            binding.animationView.progress = 0f

            // Recycled holders keep their old listener; clearing first stops a stale position
            // being reported and onFinished firing twice for one event.
            binding.animationView.removeAllAnimatorListeners()
            binding.animationView.addAnimatorListener(AnimationListener(
                animationAdapter = this,
                position = position))

            binding.textView.setText(item.description)
        }
        catch (e: java.lang.Exception)
        {
            AppLogger.logger.logException(e)
        }
    }


    override fun onCreateViewHolder(parent:ViewGroup, viewType:Int):AnimationViewHolder
    {
        val binding = LottieAnimationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AnimationViewHolder(binding)
    }

    inner class AnimationViewHolder(val binding:LottieAnimationBinding) : RecyclerView.ViewHolder(binding.root)

    object DiffCallback : DiffUtil.ItemCallback<NewTutorialModel>()

    {
        override fun areItemsTheSame(oldItem:NewTutorialModel, newItem:NewTutorialModel):Boolean
        {
            // Pages are matched by animation resource id, so a changed description on the same
            // animation counts as a content change.
            return oldItem.animationId == newItem.animationId
        }

        override fun areContentsTheSame(oldItem:NewTutorialModel, newItem:NewTutorialModel):Boolean
        {
            return oldItem == newItem
        }
    }
}
