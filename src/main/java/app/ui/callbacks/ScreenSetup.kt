/*
 * Kind 0 only casts the activity to LanguageActivityNew and returns it. Any other kind switches
 * AndroidRemoteActivity to its touch pad panel and recolours the four labels.
 */
package app.ui.callbacks

import app.analytics.ViewUtils
import app.model.isDefaultTheme
import app.ui.visibility.ViewVisibility
import com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui.AndroidRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.activities.LanguageActivityNew
import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity

class ScreenSetup(val activity: BaseActivity, val kind: Int) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> activity as LanguageActivityNew
        else -> {
            val remoteActivity = activity as AndroidRemoteActivity
            val binding = remoteActivity.binding
            // Show the touch pad and hide the other panels
            ViewVisibility.show(binding.clTouchPadLayout)
            ViewVisibility.hide(binding.clNumpadLayout)
            ViewVisibility.hide(binding.clRemoteLayout)
            val title = binding.tvTitle
            ViewUtils.setTextColor(remoteActivity, 2131100565, title)
            // Only dark mode with the default theme picks 2131100597; light mode, or dark mode
            // with another theme, gives 2131100598.
            val color = if (remoteActivity.sharedPref.isDarkMode()) {
                if (remoteActivity.currentTheme.isDefaultTheme()) {
                    2131100597
                } else {
                    2131100598
                }
            } else {
                2131100598
            }
            ViewUtils.setTextColor(remoteActivity, 2131100565, binding.tvTouchPad)
            // This later call recolours title again, so it ends with the computed id; the touch
            // pad label alone keeps the first one.
            ViewUtils.setTextColor(remoteActivity, color, binding.tvNumpad, title, binding.tvRemote)
            Unit
        }
    }
}
