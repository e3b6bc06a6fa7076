/*
 * Base for WifiCreatedActivity whose constructor registers a WifiCreatedContextListener for this
 * object. Its final inject() casts the generated component and injects this activity at most once
 * per instance.
 */
package com.renbeto.universal.tv.remote.all.modules.wifip2p.wifi_created;

import com.renbeto.universal.tv.remote.all.ui.activities.BaseSubscribeNewActivity;

import wificreated.WifiCreatedContextListener;
import wificreated.WifiCreatedInjector;

public abstract class Hilt_WifiCreatedActivity extends BaseSubscribeNewActivity {

  public boolean injected = false;

  public Hilt_WifiCreatedActivity() {
    super();
    this.addOnContextAvailableListener(new WifiCreatedContextListener(this));
  }

  @Override
  public final void inject() {
    if (injected) {
      return;
    }
    // Set ahead of the call, so inject() never asks the component twice for one instance.
    injected = true;
    ((WifiCreatedInjector) generatedComponent()).inject((WifiCreatedActivity) this);
  }
}
