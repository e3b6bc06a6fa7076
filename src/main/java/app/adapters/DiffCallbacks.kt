/*
 * Holds one DiffUtil callback for language lists: two languages are the same row when their name
 * matches, and a row is unchanged only when both models are equal. Because it lives in an object,
 * every user shares this single instance.
 */
package app.adapters

import androidx.recyclerview.widget.DiffUtil
import app.model.LanguageModel

object DiffCallbacks {
    val DIFF_CALLBACK: DiffUtil.ItemCallback<LanguageModel> =
        object : DiffUtil.ItemCallback<LanguageModel>() {
            override fun areItemsTheSame(oldItem: LanguageModel, newItem: LanguageModel): Boolean {
                return oldItem.name == newItem.name
            }

            override fun areContentsTheSame(
                oldItem: LanguageModel,
                newItem: LanguageModel
            ): Boolean {
                return oldItem == newItem
            }
        }
}
