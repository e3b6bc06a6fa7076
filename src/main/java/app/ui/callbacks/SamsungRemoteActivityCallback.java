/*
 * Calls the Samsung remote activity's inject() as soon as its context becomes available.
 */
package app.ui.callbacks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.renbeto.universal.tv.remote.all.ui.activities.Hilt_SamsungRemoteActivity;

public final class SamsungRemoteActivityCallback implements OnContextAvailableListener {

    public final Hilt_SamsungRemoteActivity activity;

    public SamsungRemoteActivityCallback(Hilt_SamsungRemoteActivity hilt_SamsungRemoteActivity) {
        this.activity = hilt_SamsungRemoteActivity;
    }

    /**
     * Context listeners fire during onCreate, so inject() runs before the activity's later
     * lifecycle callbacks.
     */
    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
