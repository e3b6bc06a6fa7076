/*
 * Abstract base that registers a ContextAvailableListener built with itself when constructed. Its
 * inject() hands this activity, as DefaultRemoteActivity, to the component's injector on the first
 * call only.
 */
package com.renbeto.universal.tv.remote.all.data.tv.defaultremote;

import app.touch.DefaultRemoteInjector;
import app.touch.ContextAvailableListener;

import com.renbeto.universal.tv.remote.all.ui.base.BaseNativeBatteryHotspotPermissionActivity;

public abstract class Hilt_DefaultRemoteActivity
    extends BaseNativeBatteryHotspotPermissionActivity {

  public boolean injected = false;

  public Hilt_DefaultRemoteActivity() {
    super();
    this.addOnContextAvailableListener(new ContextAvailableListener(this));
  }

  @Override
  public final void inject() {
    if (injected) {
      return;
    }
    // Set before the injector call, so a second inject() returns at once even if the first call
    // threw.
    injected = true;
    ((DefaultRemoteInjector) generatedComponent()).inject((DefaultRemoteActivity) this);
  }
}
