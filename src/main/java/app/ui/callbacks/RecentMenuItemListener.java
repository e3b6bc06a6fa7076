/*
 * Handles the popup menu for one saved device in the recent list: one item opens a name dialog
 * whose action is a RecentDeleteAction for that device, another logs an edit event and opens the
 * saved-device dialog.
 */
package app.ui.callbacks;

import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.renbeto.universal.tv.remote.all.ui.activities.RecentActivity;

import app.analytics.DeviceDialogHelper;
import app.analytics.EventUtils;
import app.devices.SavedDevice;
import logging.AppLogger;

public final class RecentMenuItemListener implements androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener {
    public final SavedDevice data;
    public final RecentActivity activity;

    public RecentMenuItemListener(RecentActivity recentActivity, SavedDevice savedDevice) {
        this.activity = recentActivity;
        this.data = savedDevice;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int zeroIndex = RecentActivity.ZERO_INDEX;
        int itemId = menuItem.getItemId();
        RecentActivity recentActivity = this.activity;
        SavedDevice savedDevice = this.data;
        // Menu ids other than these two are ignored but still reported as consumed.
        if (itemId != 2131427784) {
            if (itemId == 2131427838) {
                EventUtils.logEvent(recentActivity.getActivity(), "Recent_Tab_TV_Edit");
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(recentActivity.getActivity(), "clicked", 0).show();
                AppLogger.INSTANCE.log("onViewCreated: " + savedDevice.id);
                recentActivity.getDialogUtils().showSavedDeviceDialog(recentActivity.getActivity(), savedDevice);
            }
        } else {
            // The device name and a delete action bound to this activity and device are passed to
            // the dialog.
            DeviceDialogHelper dialogUtils = recentActivity.getDialogUtils();
            AppCompatActivity activity2 = recentActivity.getActivity();
            String str = savedDevice.name;
            RecentDeleteAction recentDeleteAction = new RecentDeleteAction(recentActivity, savedDevice);
            // Throws NullPointerException when getDialogUtils() returned null.
            dialogUtils.getClass();
            dialogUtils.showDeviceNameDialog(activity2, str, recentDeleteAction);
        }
        // True marks the click as consumed for every item.
        return true;
    }
}
