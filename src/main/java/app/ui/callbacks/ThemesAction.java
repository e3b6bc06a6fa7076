/*
 * Declares a callback that acts on a ThemesActivity.
 */
package app.ui.callbacks;

import com.renbeto.universal.tv.remote.all.ui.activities.ThemesActivity;

public interface ThemesAction {
    void handleThemes(ThemesActivity themesActivity);
}
