package app.cast.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.renbeto.universal.tv.remote.all.modules.casting.ui.media_activity.Hilt_CastMediaActivity;

/**
 * Runs CastMediaActivity's injection once its Context is available; the Context itself is not used.
 */
public final class CastMediaContextListener implements OnContextAvailableListener {

    public final Hilt_CastMediaActivity activity;

    public CastMediaContextListener(Hilt_CastMediaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
