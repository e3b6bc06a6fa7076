/*
 * Shows a list of strings as tappable tiles whose colors follow a highlight flag. Two values are
 * reserved: "empty" draws a blank, disabled, light gray tile, and "cross" shows only the cross
 * icon. The text color is worked out whenever the flag is set and applied to each row at bind
 * time. setHighlight redraws the whole list so every tile is repainted. Click handling is attached
 * once per holder through ClickAction.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.renbeto.universal.tv.remote.all.R
import app.analytics.ViewUtils
import app.databinding.StringItemBinding
import app.ui.listeners.ClickAction
import app.callbacks.ColorCompat
import app.ui.visibility.ViewVisibility
import java.util.ArrayList

class StringAdapter(
    context: AppCompatActivity,
    list: ArrayList<String>,
    private var highlight: Boolean):RecyclerView.Adapter<StringAdapter.StringViewHolder>()
{
    var onItemClick:((item: String) -> Unit)? = null

    private val context: Context = context

    /**
     * The reference is kept without copying, so later changes to the passed ArrayList show up
     * after the next notify call.
     */
    val items: List<String> = list

    /**
     * Cached color int, text_highlight when highlight is true and gray otherwise, shared by every
     * row.
     */
    private var textColor = 0

    init
    {
        textColor = if(highlight){
            ColorCompat.getColor(context, R.color.text_highlight)
        }
        else{
            ColorCompat.getColor(context, R.color.gray)
        }
    }

    fun setHighlight(highlight:Boolean)
    {
        this.highlight = highlight

        textColor = if(highlight){
            ColorCompat.getColor(context, R.color.text_highlight)
        } else{
            ColorCompat.getColor(context, R.color.gray)
        }

        // Every row uses textColor and the highlight-dependent tint, so all rows must be rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount():Int = items.size

    override fun onCreateViewHolder(parent:ViewGroup, viewType:Int):StringViewHolder
    {
        val binding:StringItemBinding = StringItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StringViewHolder(binding)
    }

    override fun onBindViewHolder(holder:StringViewHolder, position:Int)
    {
        val item = items[position]

        // Reserved value; an "empty" tile gets the lightGray tint whatever the highlight flag is.
        val isEmpty = item == "empty"

        val binding = holder.binding

        if(!isEmpty){
            if(highlight) {
                ViewUtils.tintViews(context,
                    R.color.teal_200,
                    binding.layout)
            }
            else{
                ViewUtils.tintViews(context,
                    R.color.item_background,
                    binding.layout)
            }
        }
        else{
            ViewUtils.tintViews(context,
                R.color.lightGray,
                binding.layout)
        }

        // Applied to "empty" tiles as well, though their text and icon are hidden below.
        binding.tvNum.setTextColor(textColor)
        binding.ivCross.setColorFilter(textColor)

        val layout:ConstraintLayout = binding.layout
        val tvNum:TextView = binding.tvNum
        val ivDone:ImageView = binding.ivDone
        val ivCross:ImageView = binding.ivCross

        if(isEmpty)
        {
            ViewVisibility.hide(ivCross)
            ViewVisibility.hide(ivDone)
            ViewVisibility.hide(tvNum)
            // A disabled layout does not deliver taps, so the empty tile ignores clicks.
            layout.isEnabled = false
        }

        else if(item == "cross")
        {
            ivCross.visibility = View.VISIBLE
            ViewVisibility.hide(ivDone)
            ViewVisibility.hide(tvNum)
            layout.isEnabled = true
        }
        else
        {
            // Rows are recycled, so each branch sets the visibility of all three views and the
            // enabled state explicitly.
            tvNum.text = item
            ViewVisibility.hide(ivCross)
            ViewVisibility.show(tvNum)
            ViewVisibility.hide(ivDone)
            layout.isEnabled = true
        }
    }

    inner class StringViewHolder(val binding:StringItemBinding):RecyclerView.ViewHolder(binding.root)
    {
        init
        {
            // Attached once when the holder is created rather than on every bind.
            binding.layout.setOnClickListener(ClickAction(1, this, this@StringAdapter))
        }
    }
}
