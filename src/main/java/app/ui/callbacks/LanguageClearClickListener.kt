package app.ui.callbacks

import android.view.View
import com.renbeto.universal.tv.remote.all.ui.activities.LanguageActivityNew

/**
 * Clear button for the language search: it hides the keyboard and empties the query.
 */
class LanguageClearClickListener(private val activity: LanguageActivityNew) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.myHideKeyboard.hideKeyboard(activity.binding.etLanguages)
        activity.binding.etLanguages.setText("")
    }
}
