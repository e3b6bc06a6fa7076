/*
 * Calls the themes activity's inject() once its context becomes available.
 */
package app.ui.callbacks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.renbeto.universal.tv.remote.all.ui.activities.Hilt_ThemesActivity;

public final class ThemesActivityCallback implements OnContextAvailableListener {

    public final Hilt_ThemesActivity activity;

    public ThemesActivityCallback(Hilt_ThemesActivity hilt_ThemesActivity) {
        this.activity = hilt_ThemesActivity;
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
