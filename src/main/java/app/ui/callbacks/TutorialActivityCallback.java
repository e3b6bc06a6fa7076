/*
 * Calls the tutorial activity's inject() once its context becomes available.
 */
package app.ui.callbacks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.renbeto.universal.tv.remote.all.ui.activities.Hilt_TutorialActivity;

public final class TutorialActivityCallback implements OnContextAvailableListener {

    public final Hilt_TutorialActivity activity;

    public TutorialActivityCallback(Hilt_TutorialActivity hilt_TutorialActivity) {
        this.activity = hilt_TutorialActivity;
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
