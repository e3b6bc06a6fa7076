package app.touch;

import com.renbeto.universal.tv.remote.all.data.tv.defaultremote.DefaultRemoteActivity;

/**
 * Injects the fields of DefaultRemoteActivity; the activity component implements it and Hilt_DefaultRemoteActivity calls it.
 */
public interface DefaultRemoteInjector {
    void inject(DefaultRemoteActivity activity);
}
