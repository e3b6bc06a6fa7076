/*
 * Tells ListAdapter how to compare video quality rows between list updates.
 */
package app.ui.listeners2

import video.youtube.QualityModel
import androidx.recyclerview.widget.DiffUtil

object SearchResultDiff {
    val diffCallback = object : DiffUtil.ItemCallback<QualityModel>() {
        override fun areItemsTheSame(
            oldItem: QualityModel,
            newItem: QualityModel
        ): Boolean {
            // Rows count as the same item when their playable URLs match, even if other fields
            // differ.
            return oldItem.playableUrl == newItem.playableUrl
        }

        override fun areContentsTheSame(
            oldItem: QualityModel,
            newItem: QualityModel
        ): Boolean {
            // Contents are compared with QualityModel's equals; a false result for matching URLs
            // rebinds that row in place.
            return oldItem == newItem
        }
    }
}
