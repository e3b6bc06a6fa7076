package app.ui.listeners;

import com.renbeto.universal.tv.remote.all.ui.MainActivity;

/**
 * Injects the fields of MainActivity; the activity component implements it and Hilt_MainActivity calls it.
 */
public interface MainActivityInjector {
    void inject(MainActivity activity);
}
