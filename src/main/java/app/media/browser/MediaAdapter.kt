/*
 * Shows media items in a RecyclerView list, diffed by MediaItemDiff, with at most one item
 * highlighted as selected. Binding fills the text fields, loads a preview through the supplied
 * Glide RequestManager and sets the background from the selection. setSelectedItem stores the new
 * selection and asks for both the old row and the new row to be rebound. Taps on a row and on its
 * delete button go to the onItemClick and onItemLongClick callbacks, which callers assign after
 * construction.
 */
package app.media.browser

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MediaItemBinding
import com.bumptech.glide.RequestManager
import com.renbeto.universal.tv.remote.all.R
import media.MediaItem

class MediaAdapter(
    private val mediaType: MediaType,
    private val requestManager: RequestManager,
) : ListAdapter<MediaItem, MediaAdapter.MediaViewHolder>(MediaItemDiff.diffCallback) {

    var onItemClick: ((MediaItem) -> Unit)? = null
    var onItemLongClick: ((MediaItem) -> Unit)? = null


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MediaViewHolder {
        val binding = MediaItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MediaViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
        val card: MediaItem = getItem(position)
        holder.binding.apply {
            durationTextView.text = card.duration
            sizeTextView.text = card.size
            fileNameTextView.text = card.name
            ivListPlayIcon.isVisible = mediaType == MediaType.Video
           // Audio rows load their preview from the folder path with center cropping, while image
           // and video rows load from the content URI.
           if (mediaType==MediaType.Audio){
                requestManager
                    .load(card.mediaFolderPath)
                    .centerCrop()
                    .into(mediaPreview)
            }else{
                requestManager
                        .load(card.contentUri)
                    .into(mediaPreview)
            }
            //Highlight selected item
            if (selectedItem?.id==card.id){
                // Selection is matched by id, so a row stays highlighted after a rebind even if
                // its other fields changed.
                root.setBackgroundResource(R.color.cardview_shadow_end_color)
            }else{
                // Clearing the background is needed because a recycled holder may still carry the
                // highlight from an earlier row.
                root.background = null
            }
        }
    }


    private var selectedItem: MediaItem?=null
    fun setSelectedItem(item: MediaItem){
        // Returns early when the same item by == is already selected, so no rows are rebound.
        if (selectedItem==item) return
        val oldSelected=selectedItem
        selectedItem=item
        //Notify changes ,to update the item visibility
        oldSelected?.let {
            val oldPos=currentList.indexOfFirst { old -> old.id==it.id }
            notifyItemChanged(oldPos)
        }

        // The new row is found with ==, whereas the old row is matched by id.
        val newPos=currentList.indexOf(item)
        notifyItemChanged(newPos)
    }




    inner class MediaViewHolder(val binding: MediaItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Clicks that arrive while the holder has no adapter position are ignored,
                    // which avoids a list lookup at NO_POSITION.
                    if (bindingAdapterPosition == RecyclerView.NO_POSITION) return
                    val item = currentList[bindingAdapterPosition]
                    onItemClick?.invoke(item)
                }
            })
            binding.deleteButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (bindingAdapterPosition == RecyclerView.NO_POSITION) return
                    val item = currentList[bindingAdapterPosition]
                    // The delete button reports through onItemLongClick, not through a long press.
                    onItemLongClick?.invoke(item)
                }
            })
        }
    }

}
