/*
 * Calls the privacy policy activity's inject() as soon as its context becomes available.
 */
package app.ui.callbacks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.renbeto.universal.tv.remote.all.ui.activities.Hilt_PrivacyPolicyActivity;

public final class PrivacyPolicyActivityCallback implements OnContextAvailableListener {

    public final Hilt_PrivacyPolicyActivity activity;

    public PrivacyPolicyActivityCallback(Hilt_PrivacyPolicyActivity hilt_PrivacyPolicyActivity) {
        this.activity = hilt_PrivacyPolicyActivity;
    }

    /**
     * Context listeners fire during onCreate, so inject() runs before the activity's later
     * lifecycle callbacks.
     */
    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
