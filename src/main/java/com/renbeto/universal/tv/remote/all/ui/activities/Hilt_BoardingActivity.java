/*
 * Parent of BoardingActivity whose construction adds a BoardingActivityCallback wrapping this
 * activity. Its inject() calls the component's handleBoarding() with this instance only on the
 * first call.
 */
package com.renbeto.universal.tv.remote.all.ui.activities;

import app.ui.callbacks.BoardingActivityCallback;
import app.ui.callbacks.BoardingAction;

import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity;

public abstract class Hilt_BoardingActivity extends BaseActivity {

  public boolean injected = false;

  public Hilt_BoardingActivity() {
    super();
    this.addOnContextAvailableListener(new BoardingActivityCallback(this));
  }

  @Override
  public final void inject() {
    if (injected) {
      return;
    }
    // Later calls return early because this is already true.
    injected = true;
    ((BoardingAction) generatedComponent()).handleBoarding((BoardingActivity) this);
  }
}
