/*
 * Calls the Roku remote activity's inject() once its context becomes available.
 */
package app.ui.callbacks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.renbeto.universal.tv.remote.all.ui.activities.Hilt_RokuRemoteActivity;

public final class RokuRemoteActivityCallback implements OnContextAvailableListener {

    public final Hilt_RokuRemoteActivity activity;

    public RokuRemoteActivityCallback(Hilt_RokuRemoteActivity hilt_RokuRemoteActivity) {
        this.activity = hilt_RokuRemoteActivity;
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
