/*
 * Click listener for two remote screens chosen by id. Id 0 opens the theme picker from the Roku
 * remote for a result; any other id handles a Fire remote button, which needs a live connection
 * and runs its work in a coroutine whose Job is stored on the activity. The activity field must
 * match the id's type.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.renbeto.universal.tv.remote.all.ui.activities.RokuRemoteActivity;
import com.renbeto.universal.tv.remote.all.ui.activities.ThemesActivity;
import com.renbeto.universal.tv.remote.all.ui.activities.fire_remote_activity.FireRemoteActivity;
import com.renbeto.universal.tv.remote.all.ui.activities.fire_remote_activity.RemoteClickCoroutine;
import com.renbeto.universal.tv.remote.all.ui.base.BaseNativeBatteryHotspotPermissionActivity;

import app.analytics.EventUtils;
import app.databinding.ActivityLayoutHolder;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class RemoteThemesOrFireClickListener implements View.OnClickListener {
    public final int id;
    public final BaseNativeBatteryHotspotPermissionActivity activity;

    public RemoteThemesOrFireClickListener(BaseNativeBatteryHotspotPermissionActivity baseNativeBatteryHotspotPermissionActivity, int id) {
        this.id = id;
        this.activity = baseNativeBatteryHotspotPermissionActivity;
    }

    @Override
    public final void onClick(View view) {
        BaseNativeBatteryHotspotPermissionActivity baseNativeBatteryHotspotPermissionActivity = this.activity;
        switch (this.id) {
            case 0:
                int defaultIndex = RokuRemoteActivity.DEFAULT_INDEX;
                RokuRemoteActivity rokuRemoteActivity = (RokuRemoteActivity) baseNativeBatteryHotspotPermissionActivity;
                EventUtils.sendEvent(rokuRemoteActivity.getActivity(), "main_screen_tv_remote_themes_click");
                Intent intent = new Intent(rokuRemoteActivity.getActivity(), ThemesActivity.class);
                // The extra marks the launch as coming from a remote, and the launcher delivers
                // the result back to the Roku activity's registered callback.
                intent.putExtra("isFromRemote", true);
                rokuRemoteActivity.activityResultLauncher.launch(intent);
                return;
            default:
                FireRemoteActivity fireRemoteActivity = (FireRemoteActivity) baseNativeBatteryHotspotPermissionActivity;
                ActivityLayoutHolder binding = fireRemoteActivity.getBinding();
                // Without a connection the click only opens the device dialog and no coroutine
                // starts.
                if (!fireRemoteActivity.getFireRemoteControl().isConnected()) {
                    fireRemoteActivity.showDevicesDialog();
                    return;
                }
                // Cancelling the previous Job first keeps at most one coroutine started here
                // running, so rapid taps don't overlap; null cancels with the default cause.
                Job runningJob = fireRemoteActivity.getAdHandle();
                if (runningJob != null) {
                    runningJob.cancel(null);
                }
                // The new Job runs in the lifecycle scope with default start, so it ends when the
                // activity is destroyed, and is stored for the next click to cancel.
                fireRemoteActivity.setAdHandle(BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fireRemoteActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new RemoteClickCoroutine(view, binding, fireRemoteActivity, null)));
                return;
        }
    }
}
