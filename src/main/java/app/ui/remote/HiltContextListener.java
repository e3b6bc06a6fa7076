/*
 * Context-available listener that calls inject on the held Hilt_FireRemoteActivity each time it
 * fires; the Context argument itself is not used.
 */
package app.ui.remote;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import com.renbeto.universal.tv.remote.all.ui.activities.fire_remote_activity.Hilt_FireRemoteActivity;

public final class HiltContextListener implements OnContextAvailableListener {
    public final Hilt_FireRemoteActivity mode;

    public HiltContextListener(Hilt_FireRemoteActivity hiltFireRemoteActivity) {
        this.mode = hiltFireRemoteActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.mode.inject();
    }
}
