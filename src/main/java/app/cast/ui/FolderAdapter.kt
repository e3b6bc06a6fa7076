/*
 * Shows CastMediaPayload folders as cards in a RecyclerView, each with a title, an item count and
 * a Glide thumbnail. ListAdapter compares each new list with FolderDiffCallback. Rows with the
 * same key count as the same entry, and a row is redrawn only when its payload is no longer equal.
 * Each holder gets one FolderItemClickListener when it is created; that listener looks up the
 * holder's current item and hands it to onItemClickListener. Set mediaType before rows bind,
 * because it decides how thumbnails load.
 */
package app.cast.ui

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renbeto.universal.tv.remote.all.R
import app.analytics.AppPreferences
import app.callbacks.ColorCompat
import app.databinding.CardItemBinding
import app.media.browser.MediaType
import com.bumptech.glide.RequestManager
import media.CastMediaPayload
import javax.inject.Inject

class FolderAdapter @Inject constructor(
    activity: AppCompatActivity,
    sharedPref: AppPreferences,
    val requestManager: RequestManager
) : ListAdapter<CastMediaPayload, FolderAdapter.FolderViewHolder>(FolderDiffCallback) {
    val activity: Activity = activity
    private val isDarkMode = sharedPref.isDarkMode()
    private val colorPrimary = ColorCompat.getColor(activity, com.renbeto.universal.tv.remote.all.R.color.primaryBackgroundColor)
    private val primaryTextColor = ColorCompat.getColor(activity, com.renbeto.universal.tv.remote.all.R.color.primaryTextColor)
    private val secondaryTextColor = ColorCompat.getColor(activity, com.renbeto.universal.tv.remote.all.R.color.secondaryTextColor)
    /**
     * While this is null, taps on cards do nothing. The click listener reads it at the moment of
     * the tap, so it can be set after holders exist.
     */
    var onItemClickListener: ((CastMediaPayload) -> Unit)? = null
    var mediaType: MediaType = MediaType.Video

    override fun onBindViewHolder(holder: FolderViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            title.text = item.title
            // The text is the localized label, a space, then the folder's entry count; a folder
            // with 12 entries ends in " 12".
            subtitle.text = "${activity.getString(R.string.items)} ${item.mediaItem.size}"
            // Audio thumbnails are center-cropped with Glide's animation turned off; every other
            // type loads with Glide's defaults.
            if (mediaType == MediaType.Audio) {
                requestManager.load(item.imageFolderPath).centerCrop().dontAnimate().into(thumbnail)
            } else {
                requestManager.load(item.imageFolderPath).into(thumbnail)
            }
        }
    }

    inner class FolderViewHolder(val binding: CardItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener is attached once per holder, not once per bind, so it has to look up
            // the position on each tap instead of keeping one.
            binding.root.setOnClickListener(FolderItemClickListener(this@FolderAdapter,this))
        }

    }

    object FolderDiffCallback : DiffUtil.ItemCallback<CastMediaPayload>() {
        override fun areContentsTheSame(
            oldItem: CastMediaPayload,
            newItem: CastMediaPayload
        ): Boolean = oldItem == newItem

        override fun areItemsTheSame(
            oldItem: CastMediaPayload,
            newItem: CastMediaPayload
        ): Boolean = oldItem.key == newItem.key
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FolderViewHolder {
        val binding =
            CardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FolderViewHolder(binding)
    }
}
