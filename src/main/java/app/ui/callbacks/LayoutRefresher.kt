/*
 * Refreshes one of two remote screens, chosen by type. With 0, the Samsung screen's loading layout
 * root is passed to AdViewHelper.load. With any other value, the default remote shows its remote
 * and touch-pad layouts, hides the numpad, and recolors its labels.
 */
package app.ui.callbacks

import app.ads3.AdViewHelper
import app.analytics.ViewUtils
import app.model.isDefaultTheme
import app.ui.visibility.ViewVisibility
import com.renbeto.universal.tv.remote.all.data.tv.defaultremote.DefaultRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.activities.SamsungRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.base.BaseNativeBatteryHotspotPermissionActivity

class LayoutRefresher(private val activity: BaseNativeBatteryHotspotPermissionActivity, private val type: Int) :
    () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> {
                val typed = activity as SamsungRemoteActivity
                val binding = typed.binding
                val loadingLayout = binding.loadingLayout
                AdViewHelper.load(loadingLayout.getRoot())
            }

            else -> {
                // A nonzero type with anything other than a DefaultRemoteActivity throws
                // ClassCastException here.
                val typed = activity as DefaultRemoteActivity
                val binding = typed.binding
                ViewVisibility.show(binding.clRemoteLayout)
                ViewVisibility.hide(binding.clNumpadLayout)
                ViewVisibility.show(binding.clTouchPadLayout)
                ViewUtils.setTextColorRes(
                    typed,
                    2131100565,
                    binding.labelView
                )
                // Only dark mode together with the default theme picks 2131100597. Light mode, or
                // dark mode with any other theme, picks 2131100598.
                val color = if (typed.sharedPref.isDarkMode())
                    if (typed.currentTheme.isDefaultTheme()) 2131100597 else 2131100598
                else
                    2131100598
                // labelView is passed to this second call too, so it gets this color after the
                // earlier 2131100565 call.
                ViewUtils.setTextColorRes(
                    typed,
                    color,
                    binding.secondaryLabelView,
                    binding.labelView
                )
            }
        }
    }
}
