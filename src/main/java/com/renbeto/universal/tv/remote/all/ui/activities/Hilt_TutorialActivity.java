/*
 * Base for TutorialActivity whose construction registers a TutorialActivityCallback wrapping this
 * object. Its final inject() calls handleTutorial() on the generated component with this instance
 * at most once.
 */
package com.renbeto.universal.tv.remote.all.ui.activities;

import app.ui.callbacks.TutorialActivityCallback;
import app.ui.callbacks.TutorialAction;

import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity;

public abstract class Hilt_TutorialActivity extends BaseActivity {

  public boolean injected = false;

  public Hilt_TutorialActivity() {
    super();
    this.addOnContextAvailableListener(new TutorialActivityCallback(this));
  }

  @Override
  public final void inject() {
    if (injected) {
      return;
    }
    // The flag is set first, so a failure is not retried.
    injected = true;
    ((TutorialAction) generatedComponent()).handleTutorial((TutorialActivity) this);
  }
}
