package app.media.browser;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast.Hilt_PlayerCastActivity;

/**
 * Runs the screen's inject() when a Context is attached, before onCreate's own code uses injected
 * fields.
 */
public final class PlayerCastContextListener implements OnContextAvailableListener {

    public final Hilt_PlayerCastActivity activity;

    public PlayerCastContextListener(Hilt_PlayerCastActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
