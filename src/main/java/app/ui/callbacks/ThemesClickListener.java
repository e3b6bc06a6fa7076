/*
 * Sends a view click on the themes screen to that screen's own back-press handling.
 */
package app.ui.callbacks;

import android.view.View;

import com.renbeto.universal.tv.remote.all.ui.activities.ThemesActivity;

public final class ThemesClickListener implements View.OnClickListener {

    public final ThemesActivity activity;

    public ThemesClickListener(ThemesActivity themesActivity) {
        this.activity = themesActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.handleBackPress();
    }
}
