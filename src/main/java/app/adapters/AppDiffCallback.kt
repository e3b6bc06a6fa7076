/*
 * Tells DiffUtil that two apps are the same row when their appName matches, and that a row is
 * unchanged only when both models are equal.
 */
package app.adapters

import androidx.recyclerview.widget.DiffUtil
import app.model.AppModel

class AppDiffCallback : DiffUtil.ItemCallback<AppModel>() {
    override fun areItemsTheSame(oldItem: AppModel, newItem: AppModel): Boolean {
        return oldItem.appName == newItem.appName
    }

    override fun areContentsTheSame(oldItem: AppModel, newItem: AppModel): Boolean {
        return oldItem == newItem
    }
}
