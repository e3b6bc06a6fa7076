/*
 * Shows apps as icon rows diffed by the callback passed in. Each holder attaches its click
 * listener once, when it is created, and binding only sets the icon. Taps reach onAppClick through
 * AppClickListener, which reads the tapped app back through the public getItem.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renbeto.universal.tv.remote.all.R
import app.databinding.AppItemBinding
import app.model.AppModel

class AppsAdapter(diffUtil: DiffUtil.ItemCallback<AppModel>) :
    ListAdapter<AppModel, RecyclerView.ViewHolder>(diffUtil) {

    /**
     * While this is null, taps on rows are ignored.
     */
    var onAppClick: ((AppModel) -> Unit)? = null

    // Public so the row click listener can read the tapped app.
    public override fun getItem(position: Int): AppModel = super.getItem(position)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // onCreateViewHolder only creates AppViewHolder, so this cast holds for every holder this
        // adapter makes.
        holder as AppViewHolder

        val appModel = getItem(position)
        holder.binding.appIcon.setImageResource(appModel.appIcon)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AppViewHolder(
            AppItemBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.app_item, parent, false)
            )
        )
    }


    inner class AppViewHolder(val binding: AppItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener is attached once per holder, not on every bind, because it looks up the
            // position when the click happens.
            binding.appRow.setOnClickListener(AppClickListener(this, this@AppsAdapter))
        }
    }
}
