/*
 * Theme entry with defaults; the default theme is recognised by its description text.
 */
package app.model

data class ThemeModel(
    val themeMainBg: Int = 0,
    val desctiption: String = "",
    val imageId: Int = 0,
    val listenerSettled: Boolean = false
)

fun ThemeModel.isDefaultTheme(): Boolean {
    return this.desctiption == "Default Theme"
}
