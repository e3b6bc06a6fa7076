/*
 * Shows a list of video qualities, one row per QualityModel, and reports row taps. The list is
 * diffed with SearchResultDiff. Each row shows its quality name plus a subtitle and thumbnail
 * shared across the adapter. Each holder gets an ItemClickListener at creation, which looks up the
 * tapped model in currentList and calls onItemClickListener.
 */
package app.ui.listeners2

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import app.databinding.ItemSearchResultBinding
import javax.inject.Inject
import video.youtube.QualityModel
import app.analytics.AppPreferences

class VideoQualityAdapter @Inject constructor(
    activity: Activity,
    sharedPref: AppPreferences,
    val requestManager: RequestManager
) : ListAdapter<QualityModel, VideoQualityAdapter.ResultViewHolder>(SearchResultDiff.diffCallback) {

    /**
     * title and thumbnailUrl are shared by every row, so all rows show the same subtitle and thumbnail.
     * Rows already bound keep the old values until they are rebound.
     */
    var title: String = ""
    /**
     * Receives the tapped model and its adapter position; while null, taps are ignored.
     */
    var onItemClickListener: ((QualityModel, Int) -> Unit)? = null
    var thumbnailUrl: String = ""

    /**
     * The row is inflated with attachToRoot false because RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultViewHolder =
        ResultViewHolder(
            ItemSearchResultBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ResultViewHolder, position: Int) {
        val result = getItem(position)
        holder.binding.apply {
            // A qualityName of 720 shows as 720p.
            titleText.text = result.qualityName + "p"
            subtitleText.text = this@VideoQualityAdapter.title
            // Glide loads the same thumbnailUrl into every row.
            requestManager.load(thumbnailUrl).into(thumbnailImage)
        }
    }

    inner class ResultViewHolder(
        val binding: ItemSearchResultBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener is set once per holder and resolves the row at click time, so it stays
            // correct after the holder is rebound to another position.
            binding.root.setOnClickListener(ItemClickListener(this@ResultViewHolder, this@VideoQualityAdapter))
        }
    }
}
