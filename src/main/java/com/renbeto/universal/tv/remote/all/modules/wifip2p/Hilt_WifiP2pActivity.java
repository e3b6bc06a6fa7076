/*
 * Abstract base of WifiP2pActivity whose construction adds a WifiP2pContextListener holding this
 * activity. Its inject() hands the instance to the WifiP2pInjector component only the first time.
 */
package com.renbeto.universal.tv.remote.all.modules.wifip2p;

import com.renbeto.universal.tv.remote.all.ui.activities.BaseSubscribeNewActivity;

import wifidirect.WifiP2pContextListener;
import wifidirect.WifiP2pInjector;

public abstract class Hilt_WifiP2pActivity extends BaseSubscribeNewActivity {

  public boolean injected = false;

  public Hilt_WifiP2pActivity() {
    super();
    this.addOnContextAvailableListener(new WifiP2pContextListener(this));
  }

  @Override
  public final void inject() {
    if (injected) {
      return;
    }
    // Later calls see true and return early.
    injected = true;
    ((WifiP2pInjector) generatedComponent()).inject((WifiP2pActivity) this);
  }
}
