/*
 * Removes a saved device from the recent tab. It first logs a delete event with the fragment's
 * context, then asks the fragment's SavedDeviceViewModel to delete that device by its id.
 */
package app.ui.onboarding;

import app.analytics.EventUtils;
import app.devices.SavedDevice;
import app.devices.SavedDeviceViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeleteRecentAction implements Function0 {
    public final RecentFragment recentTab;
    public final SavedDevice deleteRequest;
    public DeleteRecentAction(RecentFragment recentTab, SavedDevice deleteRequest) {
        this.recentTab = recentTab;
        this.deleteRequest = deleteRequest;
    }
    @Override public final Object invoke() {
        RecentFragment owner = recentTab;
        EventUtils.logEvent(owner.getContext3(), "Recent_Tab_TV_Delete");
        SavedDevice savedDevice = deleteRequest;
        Long id = savedDevice.id;
        // With a null id the event is still logged, but no delete request is made.
        if (id != null) {
            ((SavedDeviceViewModel) owner.viewModel2.getValue()).delete(id.longValue());
        }
        return Unit.INSTANCE;
    }
}
