/*
 * Callback contract that receives the privacy policy activity for handling.
 */
package app.ui.callbacks;

import com.renbeto.universal.tv.remote.all.ui.activities.PrivacyPolicyActivity;

public interface PrivacyPolicyActivityListener {
    void handlePrivacyPolicy(PrivacyPolicyActivity activity);
}
