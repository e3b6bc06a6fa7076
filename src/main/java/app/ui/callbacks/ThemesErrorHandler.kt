/*
 * Ignores the exception it receives and reapplies the theme to the given themes binding.
 */
package app.ui.callbacks

import app.databinding.ThemesBinding
import com.renbeto.universal.tv.remote.all.ui.activities.ThemesActivity

class ThemesErrorHandler(private val activity: ThemesActivity, private val callback: ThemesBinding) : (Exception) -> Unit {
    override fun invoke(p1: Exception) {
        activity.applyTheme(callback)
    }
}
