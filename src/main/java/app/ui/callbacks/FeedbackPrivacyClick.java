/*
 * Click listener that starts another screen. Kind 0 opens FeedbackRemoteActivity from a
 * BrandsActivity. Any other kind logs Setting_PrivacyPolicy and opens PrivacyPolicyActivity from a
 * SettingsActivity.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.analytics.EventUtils;

import com.renbeto.universal.tv.remote.all.ui.activities.BrandsActivity;
import com.renbeto.universal.tv.remote.all.ui.activities.FeedbackRemoteActivity;
import com.renbeto.universal.tv.remote.all.ui.activities.PrivacyPolicyActivity;
import com.renbeto.universal.tv.remote.all.ui.activities.SettingsActivity;
import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity;

public final class FeedbackPrivacyClick implements View.OnClickListener {
    public final int kind;
    public final BaseActivity activity;

    public FeedbackPrivacyClick(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        AppCompatActivity context;

        switch (this.kind) {
            case 0: {
                BrandsActivity brandsActivity = (BrandsActivity) this.activity;

                // The intent's context comes from getActivity(), while startActivity is called on
                // the activity object itself.
                context = brandsActivity.getActivity();
                intent = new Intent(context, FeedbackRemoteActivity.class);
                // Only this branch adds an extra: the boolean isFromFeedback, always true.
                intent.putExtra("isFromFeedback", true);
                brandsActivity.startActivity(intent);
                return;
            }
            default: {
                SettingsActivity settingsActivity = (SettingsActivity) this.activity;

                // Nothing here catches exceptions, so the event is logged even when the launch
                // that follows throws.
                EventUtils.logEvent(settingsActivity.getActivity(), "Setting_PrivacyPolicy");
                context = settingsActivity.getActivity();

                intent = new Intent(context, PrivacyPolicyActivity.class);
                settingsActivity.startActivity(intent);
            }
        }
    }
}
