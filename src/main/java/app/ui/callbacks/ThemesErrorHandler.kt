package app.ui.callbacks

import app.databinding.ThemeOption
import com.renbeto.universal.tv.remote.all.ui.activities.ThemesActivity

class ThemesErrorHandler(private val activity: ThemesActivity, private val callback: ThemeOption) : (Exception) -> Unit {
    /**
     * On any failure, applies the theme given at construction; the exception itself is ignored.
     */
    override fun invoke(p1: Exception) {
        ThemesActivity.Companion.NONE
        activity.applyTheme(callback)
    }
}
