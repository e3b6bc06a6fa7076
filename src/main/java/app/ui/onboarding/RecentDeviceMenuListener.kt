/*
 * Acts on the popup menu built for one saved device: more opens the saved-device dialog for it,
 * and rename opens the name dialog seeded with its current name and a DeleteRecentAction for that
 * fragment and device.
 */
package app.ui.onboarding

import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import app.analytics.EventUtils
import app.devices.SavedDevice
import logging.AppLogger
import com.renbeto.universal.tv.remote.all.R

class RecentDeviceMenuListener(private val fragment: RecentFragment, private val device: SavedDevice) :
    PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.more -> {
                EventUtils.logEvent(fragment.getContext3(), "Recent_Tab_TV_Edit")
                Toast.makeText(fragment.getContext3(), "clicked", Toast.LENGTH_SHORT)
                    .show()

                AppLogger.log("onViewCreated: " + device.id)

                // dialogUtils is force-unwrapped, so a null dialogUtils throws here.
                fragment.dialogUtils!!.showSavedDeviceDialog(
                    fragment.requireActivity(),
                    device
                )
            }

            R.id.rename -> {
                fragment.dialogUtils!!.showDeviceNameDialog(
                    fragment.requireActivity(), device.name,
                    DeleteRecentAction(fragment, device)
                )
            }
        }
        // Returns true for every item, including ids it does not handle, marking the click as
        // consumed.
        return true
    }
}
