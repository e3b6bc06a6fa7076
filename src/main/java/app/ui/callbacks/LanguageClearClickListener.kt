/*
 * Click handler for the language search field: it hides the keyboard through sharedPref2 first and
 * then resets the search text.
 */
package app.ui.callbacks

import android.view.View
import com.renbeto.universal.tv.remote.all.ui.activities.LanguageActivityNew

class LanguageClearClickListener(private val activity: LanguageActivityNew) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.sharedPref2.hideKeyboard(activity.binding.searchText)
        activity.binding.searchText.setText("")
    }
}
