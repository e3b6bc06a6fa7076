/*
 * Abstract base of ThemesActivity that adds a ThemesActivityCallback for itself when built. It
 * passes itself once to handleThemes() on the component cast to ThemesAction.
 */
package com.renbeto.universal.tv.remote.all.ui.activities;

import app.ui.callbacks.ThemesAction;
import app.ui.callbacks.ThemesActivityCallback;

public abstract class Hilt_ThemesActivity extends BaseSubscribeNewActivity {

  public boolean injected = false;

  public Hilt_ThemesActivity() {
    super();
    this.addOnContextAvailableListener(new ThemesActivityCallback(this));
  }

  @Override
  public final void inject() {
    if (injected) {
      return;
    }
    // Later calls return early.
    injected = true;
    ((ThemesAction) generatedComponent()).handleThemes((ThemesActivity) this);
  }
}
