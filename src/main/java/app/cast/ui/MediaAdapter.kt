/*
 * Shows MediaItem rows in a RecyclerView, where each row holds three alternative layouts and
 * bindItem makes exactly one of them visible. The adapter inflates and binds the row views by
 * hand, wraps them in ItemMediaBinding and a MediaViewHolder, and diffs submitted lists with
 * MediaDiffCallback. The listMode and mediaType fields are shared state that is read on every
 * bind, so they choose each row's layout and image source. The injected RequestManager loads every
 * thumbnail.
 */
package app.cast.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemMediaBinding
import app.media.browser.MediaType
import com.bumptech.glide.RequestManager
import com.google.android.material.imageview.ShapeableImageView
import extensions.hide
import extensions.show
import media.MediaItem
import androidx.viewbinding.ViewBindings
import javax.inject.Inject

/**
 * Rows match by id and are rebound only when the old and new items are not equal.
 */
class MediaAdapter @Inject constructor(private val requestManager: RequestManager) : ListAdapter<MediaItem, RecyclerView.ViewHolder>(
    MediaDiffCallback.diffCallback
) {
    /**
     * Optional click callbacks that stay null until the host assigns them.
     */
    var onItemClick: ((MediaItem) -> Unit)? = null
    var onItemLongClick: ((MediaItem) -> Unit)? = null

    /**
     * These are plain fields with no notify call, so setting them only affects rows bound
     * afterwards. Rows already on screen keep their layout until they are bound again. When
     * picking a layout, listMode takes precedence over mediaType.
     */
    var listMode: Boolean = false
    var mediaType: MediaType = MediaType.Image

    /**
     * The viewType argument is ignored, so every row gets the same holder type. Each child lookup
     * is checked before the binding is built, so a layout missing any of these ids fails here at
     * creation rather than at bind time.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131624134, parent, false)
        // Each required child is looked up in turn; the id of the first missing one is reported below.
        var missingId = 2131427612
        run {
            // This check and the CardView checks below only verify that the child exists. Those
            // views are not kept in the binding.
            if ((ViewBindings.findChildViewById<View>(view, 2131427612) as ConstraintLayout?) == null) return@run
            missingId = 2131427613
            if ((ViewBindings.findChildViewById<View>(view, 2131427613) as ConstraintLayout?) == null) return@run
            missingId = 2131427614
            val clGridAudioMedia = ViewBindings.findChildViewById<View>(view, 2131427614) as ConstraintLayout? ?: return@run
            missingId = 2131427617
            val clGridMedia = ViewBindings.findChildViewById<View>(view, 2131427617) as ConstraintLayout? ?: return@run
            missingId = 2131427623
            val clListMedia = ViewBindings.findChildViewById<View>(view, 2131427623) as ConstraintLayout? ?: return@run
            missingId = 2131427745
            if ((ViewBindings.findChildViewById<View>(view, 2131427745) as CardView?) == null) return@run
            missingId = 2131427746
            if ((ViewBindings.findChildViewById<View>(view, 2131427746) as CardView?) == null) return@run
            missingId = 2131427751
            if ((ViewBindings.findChildViewById<View>(view, 2131427751) as CardView?) == null) return@run
            missingId = 2131428087
            val ivMoreGrid = ViewBindings.findChildViewById<View>(view, 2131428087) as AppCompatImageView? ?: return@run
            missingId = 2131428088
            val ivMoreList = ViewBindings.findChildViewById<View>(view, 2131428088) as AppCompatImageView? ?: return@run
            missingId = 2131428089
            val ivGridPlayIcon = ViewBindings.findChildViewById<View>(view, 2131428089) as ImageView? ?: return@run
            missingId = 2131428101
            val ivGridImage = ViewBindings.findChildViewById<View>(view, 2131428101) as ImageView? ?: return@run
            missingId = 2131428102
            val ivThumbImageGrid = ViewBindings.findChildViewById<View>(view, 2131428102) as ImageView? ?: return@run
            missingId = 2131428112
            val ivThumbImageList = ViewBindings.findChildViewById<View>(view, 2131428112) as ShapeableImageView? ?: return@run
            missingId = 2131428113
            val ivMore = ViewBindings.findChildViewById<View>(view, 2131428113) as AppCompatImageView? ?: return@run
            missingId = 2131428114
            val ivListPlayIcon = ViewBindings.findChildViewById<View>(view, 2131428114) as ImageView? ?: return@run
            missingId = 2131428744
            val tvTitleAudioGrid = ViewBindings.findChildViewById<View>(view, 2131428744) as TextView? ?: return@run
            missingId = 2131428745
            val tvDurationGrid = ViewBindings.findChildViewById<View>(view, 2131428745) as TextView? ?: return@run
            missingId = 2131428832
            val tvTitleList = ViewBindings.findChildViewById<View>(view, 2131428832) as TextView? ?: return@run
            missingId = 2131428833
            val tvDurationList = ViewBindings.findChildViewById<View>(view, 2131428833) as TextView? ?: return@run
            missingId = 2131428843
            val tvTitleNameList = ViewBindings.findChildViewById<View>(view, 2131428843) as TextView? ?: return@run
            // This is reached only when every lookup succeeded. The root cast requires the
            // inflated layout's root to be a ConstraintLayout, or a ClassCastException is thrown.
            return MediaViewHolder(
                ItemMediaBinding(
                    view as ConstraintLayout, clGridAudioMedia, clGridMedia, clListMedia, ivMoreGrid, ivMoreList,
                    ivGridPlayIcon, ivGridImage, ivThumbImageGrid, ivThumbImageList, ivMore, ivListPlayIcon,
                    tvTitleAudioGrid, tvDurationGrid, tvTitleList, tvDurationList, tvTitleNameList
                )
            )
        }
        // getResourceName turns the numeric id into its resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns MediaViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MediaViewHolder).bindItem(getItem(position))
    }

    /**
     * This is an inner class so that bindItem can read the adapter's listMode, mediaType and
     * requestManager directly.
     */
    inner class MediaViewHolder(val binding: ItemMediaBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Listeners are set once when the holder is created, not on each bind. A single
            // listener instance is shared by all three more icons.
            val clickListener = MediaItemClickListener2(this@MediaViewHolder, this@MediaAdapter)
            arrayOf(binding.ivMoreGrid, binding.ivMore, binding.ivMoreList).forEach {
                it.setOnClickListener(clickListener)
            }
            binding.root.setOnClickListener(MediaItemLongClickListener(this@MediaViewHolder, this@MediaAdapter))
        }

        fun bindItem(item: MediaItem) {
            with(binding) {
                // Holders are recycled, so all three containers are hidden first. Without this, a
                // container shown for an earlier item would stay visible next to the new one.
                clGridAudioMedia.hide()
                clGridMedia.hide()
                clListMedia.hide()
                // The branches are checked in order: list mode for any type, then grid audio, then
                // grid for everything else. For example, listMode false with mediaType Video shows
                // clGridMedia, loads item.url and shows the grid play icon.
                when {
                    listMode -> {
                        clListMedia.show()
                        tvTitleList.text = item.duration
                        tvDurationList.text = item.size
                        tvTitleNameList.text = item.title
                        // The play icon shows only for Video. GONE is used so the icon takes no
                        // layout space for other types.
                        ivListPlayIcon.visibility = if (mediaType == MediaType.Video) View.VISIBLE else View.GONE
                        // Audio rows load the album art. Every other type loads the item's own url.
                        if (mediaType == MediaType.Audio) {
                            // Album art is center-cropped and loaded without animation, while the
                            // url load below adds neither option.
                            requestManager.load(item.albumArtUri).centerCrop().dontAnimate().into(ivThumbImageList)
                        } else {
                            requestManager.load(item.url).into(ivThumbImageList)
                        }
                    }
                    mediaType == MediaType.Audio -> {
                        clGridAudioMedia.show()
                        tvDurationGrid.text = item.title
                        tvTitleAudioGrid.text = item.duration

                        requestManager.load(item.albumArtUri).centerCrop().dontAnimate().into(ivThumbImageGrid)
                    }
                    else -> {
                        clGridMedia.show()
                        requestManager.load(item.url).into(ivGridImage)
                        // This is set on every bind because this recycled holder may have shown a
                        // Video item before.
                        ivGridPlayIcon.visibility = if (mediaType == MediaType.Video) View.VISIBLE else View.GONE
                    }
                }
            }
        }
    }
}
