/*
 * Handles the language screen's continue button: it logs the splash origin, sends a click event,
 * then saves the chosen language.
 */
package app.ui.callbacks;

import android.view.View;

import com.renbeto.universal.tv.remote.all.ui.activities.LanguageActivityNew;
import app.analytics.EventUtils;
import app.connectivity.ConnectivityKt;
import logging.AppLogger;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class LanguageContinueClickListener implements View.OnClickListener {

    public final LanguageActivityNew activity;

    public LanguageContinueClickListener(LanguageActivityNew languageActivityNew) {
        this.activity = languageActivityNew;
    }

    @Override
    public final void onClick(View view) {
        AppLogger.LogTree logTree = AppLogger.INSTANCE;
        logTree.tag("cvv");
        logTree.log("Language IsfromSPlash:" + this.activity.getFromSplash() + ",Splash Shown=");
        MutableStateFlow pingState = ConnectivityKt.pingState;
        // When opened from the splash screen, the language is saved without checking
        // selectedLanguageModel.
        if (this.activity.getFromSplash()) {
            EventUtils.sendEvent(this.activity.getActivity(), "language_screen_continue_click");
            this.activity.saveSelectedLanguage();
            return;
        }
        EventUtils.sendEvent(this.activity.getActivity(), "language_screen_continue_click");
        // When not opened from the splash screen, the language is saved only if a language model
        // is selected; otherwise the click just sends the event.
        if (this.activity.selectedLanguageModel != null) {
            if (this.activity.getFromSplash()) {
                this.activity.saveSelectedLanguage();
            } else {
                this.activity.saveSelectedLanguage();
            }
        }
    }
}
