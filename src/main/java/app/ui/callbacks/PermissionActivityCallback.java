/*
 * Calls the permission activity's inject() once its context becomes available.
 */
package app.ui.callbacks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.renbeto.universal.tv.remote.all.ui.activities.Hilt_PermissionActivity;

public final class PermissionActivityCallback implements OnContextAvailableListener {

    public final Hilt_PermissionActivity activity;

    public PermissionActivityCallback(Hilt_PermissionActivity hilt_PermissionActivity) {
        this.activity = hilt_PermissionActivity;
    }

    /**
     * Context listeners fire during onCreate, so this runs before the activity's later lifecycle
     * callbacks.
     */
    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
