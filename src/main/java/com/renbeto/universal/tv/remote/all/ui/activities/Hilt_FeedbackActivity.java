/*
 * Parent of FeedbackActivity that adds a FeedbackExoCallback created with 0 and hands itself once
 * to the component's handleFeedback().
 */
package com.renbeto.universal.tv.remote.all.ui.activities;

import app.ui.callbacks.FeedbackActivityListener;
import app.ui.callbacks.FeedbackExoCallback;

public abstract class Hilt_FeedbackActivity extends BaseSubscribeNewActivity {

  public boolean injected = false;

  public Hilt_FeedbackActivity() {
    super();
    // The ExoPlayer base builds this same listener class with 1 instead.
    this.addOnContextAvailableListener(new FeedbackExoCallback(this, 0));
  }

  @Override
  public final void inject() {
    if (injected) {
      return;
    }
    // Repeat calls return before reaching this point.
    injected = true;
    ((FeedbackActivityListener) generatedComponent()).handleFeedback((FeedbackActivity) this);
  }
}
