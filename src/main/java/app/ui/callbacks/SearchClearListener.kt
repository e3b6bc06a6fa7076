/*
 * Makes the search clear button work in two steps. A tap with text in the field empties it, and a
 * tap on an empty field hides the search bar.
 */
package app.ui.callbacks

import android.view.View
import app.databinding.ProgressListBinding
import com.renbeto.universal.tv.remote.all.ui.activities.BrandsActivity

class SearchClearListener(private val binding: ProgressListBinding, private val activity: BrandsActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        if (binding.etSearch.text.length > 0) {
            binding.etSearch.setText("")
            // Returning here keeps the bar open after clearing.
            return
        }
        activity.hideSearchBar()
    }
}
