package androidremote.ui;

import com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui.AndroidRemoteActivity;

/**
 * Injects the fields of AndroidRemoteActivity; the activity component implements it and Hilt_AndroidRemoteActivity calls it.
 */
public interface AndroidRemoteInjector {
    void inject(AndroidRemoteActivity activity);
}
