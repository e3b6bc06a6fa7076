/*
 * Base for InitialCastingActivity that registers an InitialCastingResultListener at construction.
 * It closes the activity on back press and runs the component's handle() for this instance at most
 * once.
 */
package com.renbeto.universal.tv.remote.all.modules.casting.ui.initialscreen;

import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity;

import casting.ui.click.InitialCastingCallback;
import casting.ui.click.InitialCastingResultListener;

public abstract class Hilt_InitialCastingActivity extends BaseActivity {

  public boolean injected = false;

  public Hilt_InitialCastingActivity() {
    super();
    this.addOnContextAvailableListener(new InitialCastingResultListener(this));
  }

  @Override
  public void handleBackPress() {
    // Back press ends this activity directly, with no call to the superclass handling.
    this.finish();
  }

  @Override
  public final void inject() {
    if (injected) {
      return;
    }
    // The flag is set first, so a retry after a failing handle() call is skipped.
    injected = true;
    ((InitialCastingCallback) generatedComponent()).handle((InitialCastingActivity) this);
  }
}
