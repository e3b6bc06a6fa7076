/*
 * Abstract parent of LanguageActivityNew that attaches a LanguageActivityCallback on construction.
 * On the first inject() only, it passes itself to onLanguageActivity() on the component cast to
 * LanguageActivityListener.
 */
package com.renbeto.universal.tv.remote.all.ui.activities;

import app.ui.callbacks.LanguageActivityCallback;
import app.ui.callbacks.LanguageActivityListener;

import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity;

public abstract class Hilt_LanguageActivityNew extends BaseActivity {

  public boolean injected = false;

  public Hilt_LanguageActivityNew() {
    super();
    this.addOnContextAvailableListener(new LanguageActivityCallback(this));
  }

  @Override
  public final void inject() {
    if (injected) {
      return;
    }
    // Once set, every later inject() call returns at the guard.
    injected = true;
    ((LanguageActivityListener) generatedComponent()).onLanguageActivity((LanguageActivityNew) this);
  }
}
