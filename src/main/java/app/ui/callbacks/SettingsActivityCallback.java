/*
 * Calls the settings activity's inject() once its context becomes available.
 */
package app.ui.callbacks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.renbeto.universal.tv.remote.all.ui.activities.Hilt_SettingsActivity;

public final class SettingsActivityCallback implements OnContextAvailableListener {

    public final Hilt_SettingsActivity activity;

    public SettingsActivityCallback(Hilt_SettingsActivity hilt_SettingsActivity) {
        this.activity = hilt_SettingsActivity;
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
