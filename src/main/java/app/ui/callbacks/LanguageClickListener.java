/*
 * Sends a view click on the language screen to that screen's own back-press handling.
 */
package app.ui.callbacks;

import android.view.View;

import com.renbeto.universal.tv.remote.all.ui.activities.LanguageActivityNew;

public final class LanguageClickListener implements View.OnClickListener {

    public final LanguageActivityNew activity;

    public LanguageClickListener(LanguageActivityNew languageActivityNew) {
        this.activity = languageActivityNew;
    }

    @Override
    public final void onClick(View view) {
        this.activity.handleBackPress();
    }
}
