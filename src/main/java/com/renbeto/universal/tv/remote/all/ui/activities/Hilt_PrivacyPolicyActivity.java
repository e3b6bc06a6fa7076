/*
 * Abstract base of PrivacyPolicyActivity that registers a PrivacyPolicyActivityCallback when
 * constructed. It passes itself to the component's handlePrivacyPolicy() on the first inject()
 * call only.
 */
package com.renbeto.universal.tv.remote.all.ui.activities;

import app.ui.callbacks.PrivacyPolicyActivityListener;
import app.ui.callbacks.PrivacyPolicyActivityCallback;

public abstract class Hilt_PrivacyPolicyActivity extends BaseSubscribeNewActivity {

  public boolean injected = false;

  public Hilt_PrivacyPolicyActivity() {
    super();
    this.addOnContextAvailableListener(new PrivacyPolicyActivityCallback(this));
  }

  @Override
  public final void inject() {
    if (injected) {
      return;
    }
    // Later calls hit the early return.
    injected = true;
    ((PrivacyPolicyActivityListener) generatedComponent()).handlePrivacyPolicy((PrivacyPolicyActivity) this);
  }
}
