package app.analytics

import android.content.SharedPreferences
import android.content.res.Resources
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

    /** The same file as [prefs]; callers read it under both names. */
    val preferences: SharedPreferences
        get() = prefs
    /**
     * Either flag alone counts as purchased.
     */
    fun isPurchased(): Boolean =
        prefs.getBoolean("AppPurhcased", false) || prefs.getBoolean(
            "appSubscribed", false
        )
    fun isDarkMode(): Boolean =
        prefs.getBoolean("key_is_dark_mode", false)

    /** Records that the user opened the rate dialog from Settings. */
    fun markRateUs() = prefs.edit().putBoolean("isRateUsClicked", true).apply()

    /** Set once the user reaches the home screen, through the premium screen or directly. */
    fun isOnboardingComplete(): Boolean = prefs.getBoolean("isTutorialShowed1", false)

    fun isTablet(): Boolean = Resources.getSystem().configuration.smallestScreenWidthDp >= 600
    /**
     * List view is the default when nothing is stored.
     */
    fun isListView(): Boolean = prefs.getBoolean("is_list", true)
    fun isMediaList(): Boolean = prefs.getBoolean("isMediaList", true)

    /** The media screen's list/grid choice, the same "isMediaList" key as [isMediaList]. */
    var isListMode: Boolean
        get() = isMediaList()
        set(value) = prefs.edit().putBoolean("isMediaList", value).apply()

    /** The folders last picked on the media screen. */
    var selectedPaths: List<String> = emptyList()
}
