/*
 * Abstract parent of RokuRemoteActivity, extending BaseNativeBatteryHotspotPermissionActivity. It
 * registers a RokuRemoteActivityCallback when built and hands itself once to handleRokuRemote() on
 * the generated component.
 */
package com.renbeto.universal.tv.remote.all.ui.activities;

import app.ui.callbacks.RokuRemoteAction;
import app.ui.callbacks.RokuRemoteActivityCallback;

import com.renbeto.universal.tv.remote.all.ui.base.BaseNativeBatteryHotspotPermissionActivity;

public abstract class Hilt_RokuRemoteActivity
    extends BaseNativeBatteryHotspotPermissionActivity {

  public boolean injected = false;

  public Hilt_RokuRemoteActivity() {
    super();
    this.addOnContextAvailableListener(new RokuRemoteActivityCallback(this));
  }

  @Override
  public final void inject() {
    if (injected) {
      return;
    }
    // Set before the call, so a throwing handleRokuRemote() is not retried by a later inject().
    injected = true;
    ((RokuRemoteAction) generatedComponent()).handleRokuRemote((RokuRemoteActivity) this);
  }
}
