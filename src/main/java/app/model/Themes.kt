/*
 * Builds the ordered theme list: a Default Theme whose image depends on isDark, then eleven fixed
 * themes. themeMainBg holds a color resource for the default entry and drawable resources for the
 * rest. listenerSettled keeps its false default in every entry.
 */
package app.model

import com.renbeto.universal.tv.remote.all.R

fun buildThemes(isDark: Boolean): ArrayList<ThemeModel> {
    val themes = ArrayList<ThemeModel>()
    // Only the default entry varies with isDark; both variants keep the exact description "Default
    // Theme", which isDefaultTheme matches on.
    if (isDark) {
        themes.add(
            ThemeModel(
                themeMainBg = R.color.blackTheme0,
                desctiption = "Default Theme",
                imageId = R.drawable.theme_bg_main_dark
            )
        )
    } else {
        themes.add(
            ThemeModel(
                themeMainBg = R.color.blackTheme0,
                desctiption = "Default Theme",
                imageId = R.drawable.theme_bg_main_white
            )
        )
    }
    themes.add(
        ThemeModel(
            themeMainBg = R.drawable.bg_catag_sat2,
            desctiption = "Red Bull",
            imageId = R.drawable.bg_catag_sat3
        )
    )
    // Positional arguments follow the constructor order: themeMainBg, desctiption, imageId.
    themes.add(ThemeModel(R.drawable.bg_catag_yell2, "Power", R.drawable.bg_catag_yell3))
    themes.add(ThemeModel(R.drawable.bg_catag_wifi5 , "Forest", R.drawable.bg_catag_wifi6))
    themes.add(ThemeModel(R.drawable.bg_catag_all2, "Astronaut", R.drawable.bg_catag_all))
    themes.add(ThemeModel(R.drawable.bg_catag_hot2, "Barbie", R.drawable.bg_catag_hot5))
    themes.add(ThemeModel(R.drawable.bg_catag_wifi2, "Inspiro", R.drawable.bg_catag_wifi3))
    themes.add(ThemeModel(R.drawable.bg_catag_volt2, "Chocolate", R.drawable.bg_catag_volt))
    themes.add(ThemeModel(R.drawable.bg_catag_mulcview3, "Theme 8", R.drawable.bg_cast_viewa))
    themes.add(ThemeModel(R.drawable.bg_catag_tank2, "Theme 9", R.drawable.bg_catag_tank3))
    themes.add(ThemeModel(R.drawable.bg_catag_rok2, "Theme 10", R.drawable.bg_main_screen6))
    themes.add(ThemeModel(R.drawable.bg_catag_mulcview5, "Theme 11", R.drawable.bg_catag_mulcview6))
    // The list always has twelve entries, with the default theme at index 0.
    return themes
}
