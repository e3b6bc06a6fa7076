/*
 * Base for CastingDeviceActivity whose constructor attaches a listener holding this activity. Its
 * inject() casts the generated component to CastingDeviceInjector and injects this instance a
 * single time.
 */
package com.renbeto.universal.tv.remote.all.modules.casting.ui.deviceconnection;

import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity;

import app.casting.viewmodel.CastingDeviceInjector;
import app.casting.viewmodel.CastingDeviceContextListener;

public abstract class Hilt_CastingDeviceActivity extends BaseActivity {

  public boolean injected = false;

  public Hilt_CastingDeviceActivity() {
    super();
    this.addOnContextAvailableListener(new CastingDeviceContextListener(this));
  }

  @Override
  public final void inject() {
    if (injected) {
      return;
    }
    // Both casts below throw ClassCastException if the component or this object is not of the
    // expected type.
    injected = true;
    ((CastingDeviceInjector) generatedComponent()).inject((CastingDeviceActivity) this);
  }
}
