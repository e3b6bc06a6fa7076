/*
 * Calls the language activity's inject() once its context becomes available.
 */
package app.ui.callbacks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.renbeto.universal.tv.remote.all.ui.activities.Hilt_LanguageActivityNew;

public final class LanguageActivityCallback implements OnContextAvailableListener {

    public final Hilt_LanguageActivityNew activity;

    public LanguageActivityCallback(Hilt_LanguageActivityNew hilt_LanguageActivityNew) {
        this.activity = hilt_LanguageActivityNew;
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
