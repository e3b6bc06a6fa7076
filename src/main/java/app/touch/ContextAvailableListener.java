package app.touch;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.renbeto.universal.tv.remote.all.data.tv.defaultremote.Hilt_DefaultRemoteActivity;

/**
 * Runs the screen's inject() when a Context is attached, before onCreate's own code uses injected
 * fields.
 */
public final class ContextAvailableListener implements OnContextAvailableListener {

    public final Hilt_DefaultRemoteActivity activity;

    public ContextAvailableListener(Hilt_DefaultRemoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
