/*
 * Declares how a ThemeAdapter is built from a theme list and a BaseActivity.
 */
package app.adapters

import app.model.ThemeModel
import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity

interface ThemeAdapterFactory {
    fun create(themeList: ArrayList<ThemeModel>, baseActivity: BaseActivity): ThemeAdapter
}
