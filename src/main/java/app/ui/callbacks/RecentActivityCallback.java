/*
 * Calls the recent activity's inject() once its context becomes available.
 */
package app.ui.callbacks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.renbeto.universal.tv.remote.all.ui.activities.Hilt_RecentActivity;

public final class RecentActivityCallback implements OnContextAvailableListener {

    public final Hilt_RecentActivity activity;

    public RecentActivityCallback(Hilt_RecentActivity hilt_RecentActivity) {
        this.activity = hilt_RecentActivity;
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
