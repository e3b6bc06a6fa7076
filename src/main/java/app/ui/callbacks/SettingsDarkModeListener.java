/*
 * Reacts to the settings dark-mode switch: saves the mode, logs which mode is now active, then
 * routes through an interstitial ad before the home restart.
 */
package app.ui.callbacks;

import android.widget.CompoundButton;

import com.renbeto.universal.tv.remote.all.ui.activities.SettingsActivity;

import androidx.lifecycle.LifecycleOwnerKt;
import app.analytics.EventUtils;

public final class SettingsDarkModeListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;

    public SettingsDarkModeListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int DEFAULT_FLAG = SettingsActivity.DEFAULT_FLAG;
        SettingsActivity settingsActivity = this.activity;

        // The stored value is the negation of isChecked, so a checked switch saves false; apply()
        // updates memory at once, so reads of this key right after already see it.
        settingsActivity.getSharedPref().prefs.edit().putBoolean("key_is_dark_mode", !isChecked).apply();
        if (settingsActivity.getSharedPref().isDarkMode()) {
            EventUtils.sendEvent(settingsActivity.getActivity(), "setting_dark_mode_click");
        } else {
            EventUtils.sendEvent(settingsActivity.getActivity(), "setting_light_mode_click");
        }
        // SettingsDialogSupplier id 0 supplies the activity. RestartHomeHandler restarts the home
        // screen in the new mode, whether the interstitial is shown or fails.
        settingsActivity.getMyFullScreenAd().showInterstitialAd(settingsActivity.getLifecycle(), LifecycleOwnerKt.getLifecycleScope(settingsActivity), new SettingsDialogSupplier(settingsActivity, 0), "SettingActivity", "SettingModeInterEnable", "INTERSTITIAL_1", null, true, new RestartHomeHandler(settingsActivity), e -> {
            new RestartHomeHandler(settingsActivity).invoke(false);
            return kotlin.Unit.INSTANCE;
        });
    }
}
