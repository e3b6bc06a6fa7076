package app.remote.ui

import androidx.recyclerview.widget.DiffUtil

class AppDiffCallback : DiffUtil.ItemCallback<RokuAppModel>() {
    override fun a(
        oldItem: RokuAppModel,
        newItem: RokuAppModel
    ) = oldItem == newItem

    override fun b(
        oldItem: RokuAppModel,
        newItem: RokuAppModel
    ) = oldItem.appName == newItem.appName
}
