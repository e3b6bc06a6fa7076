/*
 * Shows DeviceCategory labels as rounded rows and marks selectedItem with white text on a filled
 * background, with the others in black on an unfilled one. items and selectedItem must be assigned
 * before the list is laid out. context is filled in from the parent when a holder is created.
 * Clicks go to TextItemClickListener, which receives both the adapter and the holder.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.renbeto.universal.tv.remote.all.R
import androidx.core.content.ContextCompat
import app.databinding.TextItemBinding
import app.model.DeviceCategory

class TextItemAdapter:RecyclerView.Adapter<TextItemAdapter.TextItemViewHolder>()
{

     /**
      * Set in onCreateViewHolder, which RecyclerView runs before any holder is bound.
      */
     lateinit var context: Context

     lateinit var items:List<DeviceCategory>

     lateinit var selectedItem:DeviceCategory

    override fun getItemCount():Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):TextItemViewHolder
    {
        context = parent.context

        val binding = TextItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return TextItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder:TextItemViewHolder, position:Int)
    {
        val item = items[position]

        val binding = holder.binding

        binding.textView.setText(item.labelRes)

        val layout:ConstraintLayout = binding.layout

        val textView = binding.textView

        // Compared by reference, so an equal but separate DeviceCategory instance is not shown as
        // selected.
        if(selectedItem === item){
            textView.setTextColor(ContextCompat.getColor(context, R.color.white))
            layout.background = ContextCompat.getDrawable(context, R.drawable.rounded_filled)
        }

        else{
            textView.setTextColor(ContextCompat.getColor(context, R.color.black))
            layout.background = ContextCompat.getDrawable(context, R.drawable.rounded_unfilled)
        }
    }

    inner class TextItemViewHolder(val binding:TextItemBinding):RecyclerView.ViewHolder(binding.root)
    {
        init
        {
            binding.root.setOnClickListener(TextItemClickListener(this@TextItemAdapter, this))
        }
    }
}
