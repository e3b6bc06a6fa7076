/*
 * Abstract base of BrandsActivity that registers a BrandsActivityCallback when built. On the first
 * inject(), it passes itself to onBrandSelected() on the component cast to BrandSelectionListener.
 */
package com.renbeto.universal.tv.remote.all.ui.activities;

import app.ui.callbacks.BrandSelectionListener;
import app.ui.callbacks.BrandsActivityCallback;

import com.renbeto.universal.tv.remote.all.ui.base.BaseNativeHotspotWifiActivity;

public abstract class Hilt_BrandsActivity extends BaseNativeHotspotWifiActivity {

  public boolean injected = false;

  public Hilt_BrandsActivity() {
    super();
    this.addOnContextAvailableListener(new BrandsActivityCallback(this));
  }

  @Override
  public final void inject() {
    if (injected) {
      return;
    }
    // Setting this first stops a second inject() from repeating the component call.
    injected = true;
    ((BrandSelectionListener) generatedComponent()).onBrandSelected((BrandsActivity) this);
  }
}
