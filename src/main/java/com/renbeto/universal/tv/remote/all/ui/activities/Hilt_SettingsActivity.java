/*
 * Parent of SettingsActivity that registers a SettingsActivityCallback at construction. Guarded by
 * a flag, it calls handleSettings() on the generated component with this activity only the first
 * time.
 */
package com.renbeto.universal.tv.remote.all.ui.activities;

import app.ui.callbacks.SettingsActivityListener;
import app.ui.callbacks.SettingsActivityCallback;

import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity;

public abstract class Hilt_SettingsActivity extends BaseActivity {

  public boolean injected = false;

  public Hilt_SettingsActivity() {
    super();
    this.addOnContextAvailableListener(new SettingsActivityCallback(this));
  }

  @Override
  public final void inject() {
    if (injected) {
      return;
    }
    // Repeat calls return at the guard.
    injected = true;
    ((SettingsActivityListener) generatedComponent()).handleSettings((SettingsActivity) this);
  }
}
