/*
 * Settings click handler that logs a privacy-policy event and then starts TutorialActivity.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.View;

import com.renbeto.universal.tv.remote.all.ui.activities.SettingsActivity;
import com.renbeto.universal.tv.remote.all.ui.activities.TutorialActivity;

import app.analytics.EventUtils;

/**
 * Id 0 (the only one the app uses) expects target to be a SettingsActivity; a mismatched pair
 * throws ClassCastException on click.
 */
public final class SettingsPrivacyClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    public SettingsPrivacyClickListener(Object obj, int id) {
        this.id = id;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // Any id other than 0 matches no case, so the click does nothing.
        switch (this.id) {
            case 0:
                int defaultFlag = SettingsActivity.DEFAULT_FLAG;
                SettingsActivity settingsActivity = (SettingsActivity) this.target;
                // Logging comes first, then the new screen is started with the settings activity
                // as the intent's context.
                EventUtils.logEvent(settingsActivity.getActivity(), "Setting_PrivacyPolicy");
                settingsActivity.startActivity(new Intent(settingsActivity.getActivity(), TutorialActivity.class));
                return;
        }
    }
}
