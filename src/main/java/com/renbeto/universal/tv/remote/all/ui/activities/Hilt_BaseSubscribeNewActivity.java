/*
 * Abstract base that registers a BaseActivityCallback, built with 0, on construction. It finishes
 * the activity on back press and passes itself once to the component's handleBaseSubscribe().
 */
package com.renbeto.universal.tv.remote.all.ui.activities;

import app.ui.callbacks.BaseActivityCallback;
import app.ui.callbacks.BaseSubscribeNewActivityListener;

import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity;

public abstract class Hilt_BaseSubscribeNewActivity extends BaseActivity {

  public boolean injected = false;

  public Hilt_BaseSubscribeNewActivity() {
    super();
    this.addOnContextAvailableListener(new BaseActivityCallback(this, 0));
  }

  @Override
  public void handleBackPress() {
    this.finish();
  }

  /**
   * Unlike the sibling bases, inject() here is not final, so subclasses may override it.
   */
  @Override
  public void inject() {
    if (injected) {
      return;
    }
    // The flag is set first, so a repeat call skips handleBaseSubscribe() entirely.
    injected = true;
    ((BaseSubscribeNewActivityListener) generatedComponent()).handleBaseSubscribe((BaseSubscribeNewActivity) this);
  }
}
