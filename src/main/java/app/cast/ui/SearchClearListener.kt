/*
 * Handles the search bar's close button in two stages. A press while the field has text only
 * empties it. A press on an empty field hides the search bar and the keyboard and shows the title
 * bar again.
 */
package app.cast.ui

import android.view.View
import app.databinding.CastMediaBinding
import app.extensions.hide
import app.extensions.show
import com.renbeto.universal.tv.remote.all.modules.casting.ui.media_activity.CastMediaActivity

class SearchClearListener(
    val searchBinding: CastMediaBinding,
    val activity: CastMediaActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (searchBinding.etSearch.text.toString().isNotEmpty()) {
            searchBinding.etSearch.setText("")
        } else {
            searchBinding.etSearch.setText("")
            searchBinding.clSearch.hide()
            activity.keyboard.hideKeyboard(searchBinding.etSearch)
            searchBinding.clTitle.show()
        }
    }
}
