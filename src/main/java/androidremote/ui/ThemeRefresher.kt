/*
 * Switches the screen to the numpad by hiding the remote and touchpad layouts and showing the
 * numpad layout. It then recolours the tab labels and the title, with the colour resource chosen
 * from the dark-mode setting and the current theme.
 */
package androidremote.ui

import app.analytics.ViewUtils
import app.model.isDefaultTheme
import app.ui.visibility.ViewVisibility
import com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui.AndroidRemoteActivity

class ThemeRefresher(private val activity: AndroidRemoteActivity) : () -> Unit {
    override fun invoke() {
        val binding = activity.binding
        val clRemoteLayout = binding.clRemoteLayout
        ViewVisibility.hide(clRemoteLayout)

        val clNumpadLayout = binding.clNumpadLayout
        ViewVisibility.show(clNumpadLayout)

        val clTouchPadLayout = binding.clTouchPadLayout
        ViewVisibility.hide(clTouchPadLayout)

        // tvNumpad gets its own colour here and is left out of the final call, so it keeps this
        // colour.
        ViewUtils.setTextColorRes(activity, 2131100565, binding.tvNumpad)

        val textViews = arrayOf(binding.tvTitle)
        ViewUtils.setTextColorRes(activity, 2131100565, *textViews)
        // Only dark mode with the default theme takes the first colour; dark mode with another
        // theme and light mode both take the second.
        val textColor = if (activity.sharedPref.isDarkMode()) {
            if (activity.currentTheme.isDefaultTheme()) {
                2131100597
            } else {
                2131100598
            }
        } else {
            2131100598
        }
        // tvTitle is passed again, so this colour replaces the one set just above.
        ViewUtils.setTextColorRes(activity, textColor, binding.tvRemote, *textViews, binding.tvTouchPad)
    }
}
