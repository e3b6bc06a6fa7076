/*
 * Abstract parent of MainActivity that attaches a MainActivityContextListener on construction. Its
 * inject() passes this activity to the MainActivityInjector component at most once.
 */
package com.renbeto.universal.tv.remote.all.ui;

import app.ui.listeners.MainActivityInjector;
import app.ui.listeners.MainActivityContextListener;

import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity;

public abstract class Hilt_MainActivity extends BaseActivity {

  public boolean injected = false;

  public Hilt_MainActivity() {
    super();
    this.addOnContextAvailableListener(new MainActivityContextListener(this));
  }

  @Override
  public final void inject() {
    if (injected) {
      return;
    }
    // Both casts fail with ClassCastException on a mismatched type.
    injected = true;
    ((MainActivityInjector) generatedComponent()).inject((MainActivity) this);
  }
}
