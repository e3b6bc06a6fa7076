package app.analytics

import android.content.SharedPreferences
import javax.inject.Singleton

@Singleton
class AppPreferences {

    val selectedTheme: String
        get() = prefs.getString(
            "Selected_theme",
            "Default Theme"
        ).toString()

    /**
     * Must be assigned before any getter runs, or the read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var prefs: SharedPreferences
    /**
     * Either flag alone counts as purchased.
     */
    val isPurchased: Boolean
        get() = prefs.getBoolean("AppPurhcased", false) || prefs.getBoolean(
            "appSubscribed", false
        )
    val isDarkMode: Boolean
        get() = prefs.getBoolean("key_is_dark_mode", false)
    /**
     * List view is the default when nothing is stored.
     */
    val isListView: Boolean
        get() = prefs.getBoolean("is_list", true)
    val isMediaList: Boolean
        get() = prefs.getBoolean("isMediaList", true)
}
