/*
 * The constructor registers a BrowserInitListener for when a context becomes available. inject
 * hands this activity, as a BrowserActivity, to the generated component's BrowserCommand, and the
 * injected flag makes any repeat call do nothing.
 */
package com.renbeto.universal.tv.remote.all.casting.ui.browser;

import com.renbeto.universal.tv.remote.all.ui.activities.BaseSubscribeNewActivity;

import app.ui.listeners2.BrowserCommand;
import app.ui.listeners2.BrowserInitListener;

public abstract class Hilt_BrowserActivity extends BaseSubscribeNewActivity {

  public boolean injected = false;

  public Hilt_BrowserActivity() {
    super();
    this.addOnContextAvailableListener(new BrowserInitListener(this));
  }

  @Override
  public final void inject() {
    if (injected) {
      return;
    }
    injected = true;
    ((BrowserCommand) generatedComponent()).onBrowserCommand((BrowserActivity) this);
  }
}
