/*
 * Abstract activity base whose constructor registers an AndroidRemoteContextListener for itself.
 * Its final inject() passes this object, cast to AndroidRemoteActivity, to the generated component
 * once.
 */
package com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui;

import androidremote.ui.AndroidRemoteContextListener;
import androidremote.ui.AndroidRemoteInjector;

import com.renbeto.universal.tv.remote.all.ui.base.BaseNativeBatteryHotspotPermissionActivity;

public abstract class Hilt_AndroidRemoteActivity
    extends BaseNativeBatteryHotspotPermissionActivity {

  public boolean injected = false;

  public Hilt_AndroidRemoteActivity() {
    super();
    this.addOnContextAvailableListener(new AndroidRemoteContextListener(this));
  }

  @Override
  public final void inject() {
    if (injected) {
      return;
    }
    // The flag flips before the injector call, so repeated inject() calls on one instance do
    // nothing.
    injected = true;
    ((AndroidRemoteInjector) generatedComponent()).inject((AndroidRemoteActivity) this);
  }
}
