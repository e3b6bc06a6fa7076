package app.ui.callbacks;

import android.content.Intent;
import android.view.View;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.renbeto.universal.tv.remote.all.ui.activities.SettingsActivity;
import com.renbeto.universal.tv.remote.all.ui.activities.TutorialActivity;

import app.analytics.EventUtils;

/**
 * Dispatches by id: 0 expects target to be a SettingsActivity, and any other id expects a
 * StyledPlayerControlView.f_2. A mismatched pair throws ClassCastException on click.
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
        switch (this.id) {
            case 0:
                int defaultFlag = SettingsActivity.DEFAULT_FLAG;
                SettingsActivity settingsActivity = (SettingsActivity) this.target;
                EventUtils.logEvent(settingsActivity.getActivity(), "Setting_PrivacyPolicy");
                settingsActivity.startActivity(new Intent(settingsActivity.getActivity(), TutorialActivity.class));
                return;
            default:
                // The item's c() picks the branch: 0 and 1 each pass a different field to e
                // together with A, and every other value calls k.dismiss().
                StyledPlayerControlView.f_2 clickedItem = (StyledPlayerControlView.f_2) this.target;
                int index = clickedItem.c();
                StyledPlayerControlView styledPlayerControlView = clickedItem.this$0;
                View view2 = styledPlayerControlView.A;
                if (index == 0) {
                    // getClass() makes the call throw NullPointerException when A is null, before
                    // e runs.
                    view2.getClass();
                    styledPlayerControlView.e(styledPlayerControlView.g, view2);
                    return;
                } else if (index == 1) {
                    view2.getClass();
                    styledPlayerControlView.e(styledPlayerControlView.i, view2);
                    return;
                } else {
                    styledPlayerControlView.k.dismiss();
                    return;
                }
        }
    }
}
