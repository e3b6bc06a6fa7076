package app.casting.viewmodel;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.renbeto.universal.tv.remote.all.modules.casting.ui.deviceconnection.Hilt_CastingDeviceActivity;

/**
 * Calls inject() on the cast device screen once a Context exists, so its injected members are set
 * before use.
 */
public final class CastingDeviceContextListener implements OnContextAvailableListener {

    public final Hilt_CastingDeviceActivity activity;

    public CastingDeviceContextListener(Hilt_CastingDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
