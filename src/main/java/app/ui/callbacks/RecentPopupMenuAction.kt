/*
 * Builds and shows a popup menu anchored to the tapped view for one saved device. It styles the
 * menu, forces item icons to show, inflates the menu, and sets the delete and rename titles in
 * white or black text by the dark-mode setting. The listener it sets gets the same device, so a
 * menu choice acts on the row that was tapped.
 */
package app.ui.callbacks

import android.os.Build
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.PopupMenu
import app.analytics.ViewUtils
import app.devices.SavedDevice
import com.renbeto.universal.tv.remote.all.R
import com.renbeto.universal.tv.remote.all.ui.activities.RecentActivity

/** Shows the delete/rename popup menu for a recent device. */
class RecentPopupMenuAction(val activity: RecentActivity) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val view = p1 as View
        val device = p2 as SavedDevice

        RecentActivity.ZERO_INDEX
        val self = activity

        val desiredContext = self.activity
        // The arguments are context, anchor, gravity, no style attribute, and R.style.popup as the
        // style resource.
        val emojiPopup = PopupMenu(desiredContext, view, Gravity.START, 0, R.style.popup)

        // Make the menu show its item icons
        if (Build.VERSION.SDK_INT >= 29) {
            // From API 29 the popup shows icons through its own switch. Older versions go through
            // ViewUtils.forceShowMenuIcon.
            emojiPopup.setForceShowIcon(true)
        } else {
            ViewUtils.forceShowMenuIcon(emojiPopup)
        }

        val menuInflater = emojiPopup.menuInflater
        val menu = emojiPopup.menu
        // Menu items exist only after this inflate, so the findItem calls below must come after
        // it.
        menuInflater.inflate(R.menu.menu_options_splash, menu)

        // The item with id activity carries the delete label; findItem returns null if the menu
        // lacks the id, and setTitle would then throw.
        val item = menu.findItem(R.id.activity)
        item.setTitle(
            if (self.sharedPref.isDarkMode()) {
                ViewUtils.whiteText(self.activity.getString(R.string.delete))
            } else {
                ViewUtils.blackText(self.activity.getString(R.string.delete))
            }
        )

        val item2 = menu.findItem(R.id.settings)
        item2.setTitle(
            if (self.sharedPref.isDarkMode()) {
                ViewUtils.whiteText(self.activity.getString(R.string.rename))
            } else {
                ViewUtils.blackText(self.activity.getString(R.string.rename))
            }
        )

        // Giving the listener the device binds each menu to the row that opened it.
        val listener = RecentMenuItemListener(self, device)
        emojiPopup.setOnMenuItemClickListener(listener)
        // show is called last so the popup appears only after its items, titles and listener are
        // set.
        emojiPopup.show()

        return Unit
    }
}
