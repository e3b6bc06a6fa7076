/*
 * Tells DiffUtil that two brands are the same row when their brandName matches, and that a row is
 * unchanged only when both models are equal.
 */
package app.adapters

import androidx.recyclerview.widget.DiffUtil
import app.model.BrandModel

class BrandDiffCallback : DiffUtil.ItemCallback<BrandModel>() {
    override fun areItemsTheSame(oldItem: BrandModel, newItem: BrandModel): Boolean {
        return oldItem.brandName == newItem.brandName
    }

    override fun areContentsTheSame(oldItem: BrandModel, newItem: BrandModel): Boolean {
        return oldItem == newItem
    }
}
