package app.media.browser;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast.Hilt_PhotoCastActivity;

/**
 * Runs the screen's inject() when a Context is attached, before onCreate's own code uses injected
 * fields.
 */
public final class PhotoCastContextListener implements OnContextAvailableListener {

    public final Hilt_PhotoCastActivity activity;

    public PhotoCastContextListener(Hilt_PhotoCastActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
