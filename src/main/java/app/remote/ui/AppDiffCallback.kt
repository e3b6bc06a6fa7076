/*
 * Tells DiffUtil that two entries are the same app when appName matches, and that they are
 * unchanged only when they are equal by ==.
 */
package app.remote.ui

import androidx.recyclerview.widget.DiffUtil

class AppDiffCallback : DiffUtil.ItemCallback<RokuAppModel>() {
    override fun areContentsTheSame(
        oldItem: RokuAppModel,
        newItem: RokuAppModel
    ) = oldItem == newItem

    override fun areItemsTheSame(
        oldItem: RokuAppModel,
        newItem: RokuAppModel
    ) = oldItem.appName == newItem.appName
}
