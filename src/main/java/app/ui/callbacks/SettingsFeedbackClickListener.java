/*
 * Click handler in settings that logs a feedback event and then opens the feedback activity.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.View;

import com.renbeto.universal.tv.remote.all.ui.activities.FeedbackActivity;
import com.renbeto.universal.tv.remote.all.ui.activities.SettingsActivity;

import app.analytics.EventUtils;

public final class SettingsFeedbackClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public SettingsFeedbackClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int defaultFlag = SettingsActivity.DEFAULT_FLAG;
        SettingsActivity settingsActivity = this.activity;
        // The event is logged before the new screen starts, so it is recorded on each tap.
        EventUtils.logEvent(settingsActivity.getActivity(), "Setting_FeedBack");
        settingsActivity.startActivity(new Intent(settingsActivity.getActivity(), FeedbackActivity.class));
    }
}
