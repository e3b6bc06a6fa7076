/*
 * Mode-selected action returning Any. Mode 0 switches RokuRemoteActivity to the touch pad: it
 * shows that layout, hides the numpad and remote layouts and recolours the three tab labels, then
 * returns Unit. Any other mode only returns PhotoCastActivity's activity property.
 */
package app.ui.callbacks

import app.analytics.setTextColorRes
import app.extensions.gone
import app.extensions.visible
import app.model.isDefaultTheme
import com.renbeto.universal.tv.remote.all.R
import com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast.PhotoCastActivity
import com.renbeto.universal.tv.remote.all.ui.activities.RokuRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity

class RokuThemeAction(
    private val activity: BaseActivity,
    private val mode: Int
) : Function0<Any> {

    override fun invoke(): Any {
        return when (mode) {

            0 -> {
                 val activity = activity as RokuRemoteActivity
                 val binding = activity.binding
                 binding.clTouchPadLayout.visible()
                 binding.clNumpadLayout.gone()
                 binding.clRemoteLayout.gone()
                 activity.setTextColorRes(R.color.themeBlueColor, binding.tvNumpad)
                 // The inactive labels get textColor only when dark mode is on and the current
                 // theme is the default one. For example, dark mode with another theme gives
                 // solarizedDark, and so does light mode.
                 val textColor = if (activity.sharedPref.isDarkMode() &&
                 activity.currentTheme.isDefaultTheme()
                 ) {
                 R.color.textColor
                 } else {
                 R.color.solarizedDark
                 }
                 activity.setTextColorRes(R.color.themeBlueColor, binding.tvTouchPad)
                 activity.setTextColorRes(textColor, binding.tvNumpad, binding.tvRemote)
                 Unit
            }

            else -> {
                 val activity = activity as PhotoCastActivity
                 activity.activity
            }
        }
    }
}
