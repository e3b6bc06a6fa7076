/*
 * Base for SamsungRemoteActivity on top of BaseNativeBatteryHotspotPermissionActivity. Its
 * constructor adds a SamsungRemoteActivityCallback for itself, and its inject() passes this
 * instance once to onRemoteSelected() on the component.
 */
package com.renbeto.universal.tv.remote.all.ui.activities;

import app.ui.callbacks.SamsungRemoteSelectionListener;
import app.ui.callbacks.SamsungRemoteActivityCallback;

import com.renbeto.universal.tv.remote.all.ui.base.BaseNativeBatteryHotspotPermissionActivity;

public abstract class Hilt_SamsungRemoteActivity
    extends BaseNativeBatteryHotspotPermissionActivity {

  /**
   * Starts false for each instance; inject() sets it and nothing here clears it.
   */
  public boolean injected = false;

  public Hilt_SamsungRemoteActivity() {
    super();
    this.addOnContextAvailableListener(new SamsungRemoteActivityCallback(this));
  }

  @Override
  public final void inject() {
    if (injected) {
      return;
    }
    // Both casts throw ClassCastException on a type mismatch.
    injected = true;
    ((SamsungRemoteSelectionListener) generatedComponent()).onRemoteSelected((SamsungRemoteActivity) this);
  }
}
