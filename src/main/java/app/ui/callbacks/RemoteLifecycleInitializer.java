/*
 * Kotlin no-argument function that shows the disconnect ad for either the Roku remote screen (id
 * 0) or the Fire remote screen (any other id). Both branches pass the screen's lifecycle,
 * activity, full-screen ad object and lifecycle coroutine scope, plus a follow-up action bound to
 * the same screen; the activity field must match the id's type.
 */
package app.ui.callbacks;

import androidx.lifecycle.LifecycleOwnerKt;

import com.renbeto.universal.tv.remote.all.ui.activities.RokuRemoteActivity;
import com.renbeto.universal.tv.remote.all.ui.activities.fire_remote_activity.FireRemoteActivity;
import com.renbeto.universal.tv.remote.all.ui.base.BaseNativeBatteryHotspotPermissionActivity;

import app.touch.CastingDisconnectAds;
import app.ui.listeners2.ActionFunction;
import app.ui.remote.ActivityInitAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RemoteLifecycleInitializer implements Function0 {
    public final int id;
    public final BaseNativeBatteryHotspotPermissionActivity activity;

    public RemoteLifecycleInitializer(BaseNativeBatteryHotspotPermissionActivity baseNativeBatteryHotspotPermissionActivity, int id) {
        this.id = id;
        this.activity = baseNativeBatteryHotspotPermissionActivity;
    }

    @Override
    public final Object invoke() {
        BaseNativeBatteryHotspotPermissionActivity baseNativeBatteryHotspotPermissionActivity = this.activity;
        switch (this.id) {
            case 0:
                int defaultIndex = RokuRemoteActivity.DEFAULT_INDEX;
                RokuRemoteActivity rokuRemoteActivity = (RokuRemoteActivity) baseNativeBatteryHotspotPermissionActivity;
                // Coroutines launched in the lifecycle scope are cancelled when the activity is
                // destroyed.
                CastingDisconnectAds.showDisconnectAd(rokuRemoteActivity.getLifecycle(), rokuRemoteActivity.getActivity(), rokuRemoteActivity.getMyFullScreenAd(), LifecycleOwnerKt.getLifecycleScope(rokuRemoteActivity), new ActionFunction(rokuRemoteActivity, 1));
                // Unit.INSTANCE is the Kotlin return value for a function with no result.
                return Unit.INSTANCE;
            default:
                int noCode = FireRemoteActivity.NO_CODE;
                FireRemoteActivity fireRemoteActivity = (FireRemoteActivity) baseNativeBatteryHotspotPermissionActivity;
                // The Fire branch uses ActivityInitAction with id 0 as its follow-up, where the
                // Roku branch uses ActionFunction with id 1.
                CastingDisconnectAds.showDisconnectAd(fireRemoteActivity.getLifecycle(), fireRemoteActivity.getActivity(), fireRemoteActivity.getMyFullScreenAd(), LifecycleOwnerKt.getLifecycleScope(fireRemoteActivity), new ActivityInitAction(fireRemoteActivity, 0));
                return Unit.INSTANCE;
        }
    }
}
