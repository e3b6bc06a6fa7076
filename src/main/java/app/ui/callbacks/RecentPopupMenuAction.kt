package app.ui.callbacks

import android.os.Build
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.J_2
import app.analytics.ViewUtils
import app.devices.SavedDevice
import app.menu.PopupMenuInflater
import com.renbeto.universal.tv.remote.all.R
import com.renbeto.universal.tv.remote.all.ui.activities.RecentActivity

/** Shows the delete/rename popup menu for a recent device. */
class RecentPopupMenuAction(val activity: RecentActivity) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val view = p1 as View
        val device = p2 as SavedDevice

        RecentActivity.ZERO_INDEX
        val self = activity

        val desiredContext = self.getActivity()
        val emojiPopup = J_2(desiredContext, view, Gravity.START, R.style.popup)
        val popupMenu = emojiPopup.d

        // Make the menu show its item icons
        if (Build.VERSION.SDK_INT >= 29) {
            // From API 29 the icon flag is set on popupMenu directly. Older versions go through
            // ViewUtils.forceShowMenuIcon.
            popupMenu.h = true
            val callback = popupMenu.j
            if (callback != null) {
                callback.setForceShowIcon(true)
            }
        } else {
            ViewUtils.forceShowMenuIcon(emojiPopup)
        }

        val menuInflater = PopupMenuInflater(desiredContext)
        val menu = emojiPopup.b
        menuInflater.inflate(R.menu.menu_options_splash, menu)

        // The item with id activity carries the Delete label and the settings item carries Rename.
        // Titles are white in dark mode and black otherwise.
        val item = menu.findItem(R.id.activity)
        item.setTitle(
            if (self.getSharedPref().isDarkMode()) {
                ViewUtils.whiteText(self.getActivity().getString(R.string.delete))
            } else {
                ViewUtils.blackText(self.getActivity().getString(R.string.delete))
            }
        )

        val item2 = menu.findItem(R.id.settings)
        item2.setTitle(
            if (self.getSharedPref().isDarkMode()) {
                ViewUtils.whiteText(self.getActivity().getString(R.string.rename))
            } else {
                ViewUtils.blackText(self.getActivity().getString(R.string.rename))
            }
        )

        // The listener holds the device, so the chosen action applies to this entry only.
        val listener = RecentMenuItemListener(self, device)
        emojiPopup.e = listener
        // Showing needs an anchor. With f null this throws IllegalStateException instead of
        // showing.
        if (!popupMenu.b()) {
            if (popupMenu.f == null) {
                throw IllegalStateException("MenuPopupHelper cannot be used without an anchor")
            }
            popupMenu.d(0, 0, false, false)
        }

        return Unit
    }
}
