/*
 * Builds and shows the popup menu for one saved device, anchored on the anchorView fixed at
 * construction, and hands item clicks to RecentDeviceMenuListener with that device.
 */
package app.ui.onboarding

import android.os.Build
import android.view.View
import androidx.appcompat.view.SupportMenuInflater
import androidx.appcompat.widget.PopupMenu
import app.analytics.ViewUtils
import app.devices.SavedDevice
import com.renbeto.universal.tv.remote.all.R

class RecentDeviceMenuPresenter(private val fragment: RecentFragment, private val anchorView: View) :
    (View, SavedDevice) -> Unit {
    override fun invoke(v: View, device: SavedDevice) {
        val ctx = fragment.getContext3()
        val popup = PopupMenu(ctx, anchorView, 8388611, R.style.PopupMenuStyle)
        // API 29 and up use PopupMenu's own icon switch; older releases go through
        // ViewUtils.forceShowMenuIcon.
        if (Build.VERSION.SDK_INT >= 29) popup.setForceShowIcon(true) else ViewUtils.forceShowMenuIcon(
            popup
        )
        // Inflation must come before the findItem calls below, which would otherwise return null.
        SupportMenuInflater(ctx).inflate(R.menu.card_menu, popup.menu)

        val renameItem = popup.menu.findItem(R.id.rename)
        val darkViewTxt = ctx.getString(R.string.rename)
        // Titles are recolored by theme, with white text in dark mode and black otherwise;
        // sharedPref is force-unwrapped and throws if null.
        renameItem.setTitle(
            if (fragment.sharedPref!!.isDarkMode()) ViewUtils.whiteText(darkViewTxt) else ViewUtils.blackText(
                darkViewTxt
            )
        )

        val zxc = popup.menu.findItem(R.id.more)
        val dfgh = if (fragment.sharedPref!!.isDarkMode())
            ViewUtils.whiteText(ctx.getString(R.string.device_more))
        else
            ViewUtils.blackText(ctx.getString(R.string.device_more))
        zxc.setTitle(dfgh)

        popup.setOnMenuItemClickListener(RecentDeviceMenuListener(fragment, device))
        popup.show()

    }

}
