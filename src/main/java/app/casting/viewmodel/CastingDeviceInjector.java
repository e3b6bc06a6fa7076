package app.casting.viewmodel;

import com.renbeto.universal.tv.remote.all.modules.casting.ui.deviceconnection.CastingDeviceActivity;

/**
 * Injects the fields of CastingDeviceActivity; the activity component implements it and Hilt_CastingDeviceActivity calls it.
 */
public interface CastingDeviceInjector {
    void inject(CastingDeviceActivity activity);
}
