/*
 * Abstract parent of CastMediaActivity that hooks a CastMediaContextListener to itself when built.
 * Its inject() passes this instance to the CastMediaInjector component only on the first call.
 */
package com.renbeto.universal.tv.remote.all.modules.casting.ui.media_activity;

import com.renbeto.universal.tv.remote.all.ui.activities.BaseSubscribeNewActivity;

import app.cast.ui.CastMediaInjector;
import app.cast.ui.CastMediaContextListener;

public abstract class Hilt_CastMediaActivity extends BaseSubscribeNewActivity {

  public boolean injected = false;

  public Hilt_CastMediaActivity() {
    super();
    this.addOnContextAvailableListener(new CastMediaContextListener(this));
  }

  @Override
  public final void inject() {
    if (injected) {
      return;
    }
    // The downcast requires this object to be a CastMediaActivity; any other subclass fails with
    // ClassCastException.
    injected = true;
    ((CastMediaInjector) generatedComponent()).inject((CastMediaActivity) this);
  }
}
