/*
 * Callback contract that receives the settings activity for handling.
 */
package app.ui.callbacks;

import com.renbeto.universal.tv.remote.all.ui.activities.SettingsActivity;

public interface SettingsActivityListener {
    void handleSettings(SettingsActivity activity);
}
