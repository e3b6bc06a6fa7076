package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renbeto.universal.tv.remote.all.R
import app.analytics.EventUtils
import app.databinding.BrandItemBinding
import app.model.BrandModel

class BrandsAdapter(diffUtil: DiffUtil.ItemCallback<BrandModel>) :
    ListAdapter<BrandModel, RecyclerView.ViewHolder>(diffUtil) {

    /**
     * Every row reports type 1, and onCreateViewHolder ignores viewType anyway.
     */
    override fun getItemViewType(position: Int): Int {
        return 1
    }
    var onBrandClick: ((BrandModel) -> Unit)? = null

    constructor(onBrandClick: (BrandModel) -> Unit) : this(BrandDiffCallback()) {
        this.onBrandClick = onBrandClick
    }

    // Public so the row click listeners can read the tapped item.
    public override fun getItem(position: Int): BrandModel = super.getItem(position)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as? BrandViewHolder ?: return

        val item = getItem(position) ?: return

        val name = item.brandName
        val binding = viewHolder.binding

        try {
            // Holders are recycled, so both views are hidden first. Otherwise a row reused from a
            // heading could show the heading and the brand row together.
            binding.brandHeading.isGone = true
            binding.brandRow.isGone = true

            if (item.isHeading) {
                binding.brandHeading.isVisible = true
            } else {
                binding.brandRow.isVisible = true
            }

            binding.brandName.text = name
            binding.brandHeadingText.text = name
            // An empty brandName throws here. Both names are already set, the letter keeps its old
            // text, and the exception is recorded below.
            binding.brandLetter.text = name[0].toString()

        } catch (ex: Exception) {
            EventUtils.recordException(Exception("BrandsViewHolder bindData  \n $item, exception =${ex.message}"))
            ex.printStackTrace()
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BrandViewHolder(
            BrandItemBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.brand_item, parent, false)
            )
        )
    }

    inner class BrandViewHolder(val binding: BrandItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // The two views get separate listeners. Clicks on the name go to onBrandClick through
            // kind 0.
            binding.brandRowClick.setOnClickListener(ItemClickListener(this, this@BrandsAdapter))
            binding.brandName.setOnClickListener(ItemClickListener2(this, this@BrandsAdapter, 0))
        }
    }
}
