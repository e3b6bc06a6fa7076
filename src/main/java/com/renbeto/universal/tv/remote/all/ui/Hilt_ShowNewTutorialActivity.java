/*
 * Base for ShowNewTutorialActivity whose constructor registers a ShowNewTutorialContextListener
 * bound to this object. Its inject() forwards this instance to the ShowNewTutorialInjector
 * component once.
 */
package com.renbeto.universal.tv.remote.all.ui;

import app.ui.listeners.ShowNewTutorialInjector;
import app.ui.listeners.ShowNewTutorialContextListener;

import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity;

public abstract class Hilt_ShowNewTutorialActivity extends BaseActivity {

  public boolean injected = false;

  public Hilt_ShowNewTutorialActivity() {
    super();
    this.addOnContextAvailableListener(new ShowNewTutorialContextListener(this));
  }

  @Override
  public final void inject() {
    if (injected) {
      return;
    }
    // The flag goes true before injecting, so a reentrant or repeat call returns immediately.
    injected = true;
    ((ShowNewTutorialInjector) generatedComponent()).inject((ShowNewTutorialActivity) this);
  }
}
