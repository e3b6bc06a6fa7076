/*
 * Deletes one saved device through the recent screen's view model, after logging a delete event.
 */
package app.ui.callbacks;

import app.analytics.EventUtils;
import app.devices.SavedDevice;
import app.devices.SavedDeviceViewModel;
import com.renbeto.universal.tv.remote.all.ui.activities.RecentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RecentDeleteAction implements Function0 {

    public final RecentActivity activity;

    /**
     * The device is captured at construction, so invoke() deletes the device that was current when
     * this action was built.
     */
    public final SavedDevice device;

    public RecentDeleteAction(RecentActivity recentActivity, SavedDevice savedDeviceVar) {
        this.activity = recentActivity;
        this.device = savedDeviceVar;
    }

    @Override
    public final Object invoke() {
        int i = RecentActivity.ZERO_INDEX;
        EventUtils.logEvent(this.activity.getActivity(), "Recent_Tab_TV_Delete");
        Number l = this.device.id;
        // A device whose id is null is not deleted; only the event is logged.
        if (l != null) {
            this.activity.getSavedDeviceViewModel().delete(l.longValue());
        }
        return Unit.INSTANCE;
    }

}
