package com.renbeto.universal.tv.remote.all.ui.activities.fire_remote_activity;

import app.ui.remote.FireRemoteActivityInjector;
import app.ui.remote.HiltContextListener;

import com.renbeto.universal.tv.remote.all.ui.base.BaseNativeBatteryHotspotPermissionActivity;

/**
 * Base for FireRemoteActivity; the flag is set before the component call, so a repeated or
 * re-entrant inject skips it and a throwing inject is never retried.
 */
public abstract class Hilt_FireRemoteActivity
    extends BaseNativeBatteryHotspotPermissionActivity {

  public boolean injected = false;

  public Hilt_FireRemoteActivity() {
    super();
    this.addOnContextAvailableListener(new HiltContextListener(this));
  }

  @Override
  public final void inject() {
    if (injected) {
      return;
    }
    injected = true;
    ((FireRemoteActivityInjector) generatedComponent()).injectFireRemoteActivity((FireRemoteActivity) this);
  }
}
