/*
 * Base for BrandsActivityAB that injects its fields once: the constructor's context listener calls
 * inject, and the injected flag, set before the component call, turns any later call into a no-op.
 */
package com.renbeto.universal.tv.remote.all.ui.activities.brandsab;

import com.renbeto.universal.tv.remote.all.ui.base.BaseNativeHotspotWifiActivity;

public abstract class Hilt_BrandsActivityAB extends BaseNativeHotspotWifiActivity {

  public boolean injected = false;

  public Hilt_BrandsActivityAB() {
    super();
    // inject() runs once a Context exists, before onCreate reads the injected fields.
    this.addOnContextAvailableListener(context -> inject());
  }

  @Override
  public final void inject() {
    if (injected) {
      return;
    }
    injected = true;
    ((BrandsActivityABInjector) generatedComponent()).inject((BrandsActivityAB) this);
  }
}
