package app.ui.listeners;

import com.renbeto.universal.tv.remote.all.ui.ShowNewTutorialActivity;

/**
 * Injects the fields of ShowNewTutorialActivity; the activity component implements it and Hilt_ShowNewTutorialActivity calls it.
 */
public interface ShowNewTutorialInjector {
    void inject(ShowNewTutorialActivity activity);
}
