/*
 * Parent of PremiumActivity whose constructor adds a PremiumActivityCallback for itself. Its
 * inject() calls handlePremium() on the generated component with this instance, guarded to run
 * once.
 */
package com.renbeto.universal.tv.remote.all.ui.activities;

import app.ui.callbacks.PremiumActivityListener;
import app.ui.callbacks.PremiumActivityCallback;

import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity;

public abstract class Hilt_PremiumActivity extends BaseActivity {

  public boolean injected = false;

  public Hilt_PremiumActivity() {
    super();
    this.addOnContextAvailableListener(new PremiumActivityCallback(this));
  }

  @Override
  public final void inject() {
    if (injected) {
      return;
    }
    // Set before the call, so reentrant or repeated calls stop at the guard.
    injected = true;
    ((PremiumActivityListener) generatedComponent()).handlePremium((PremiumActivity) this);
  }
}
