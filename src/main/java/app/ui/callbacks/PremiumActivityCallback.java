/*
 * Calls the premium activity's inject() once its context becomes available.
 */
package app.ui.callbacks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.renbeto.universal.tv.remote.all.ui.activities.Hilt_PremiumActivity;

public final class PremiumActivityCallback implements OnContextAvailableListener {

    public final Hilt_PremiumActivity activity;

    public PremiumActivityCallback(Hilt_PremiumActivity hilt_PremiumActivity) {
        this.activity = hilt_PremiumActivity;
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
