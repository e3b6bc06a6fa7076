/*
 * Base for FeedbackRemoteActivity whose constructor registers a FeedbackRemoteCallback for itself.
 * Its inject() forwards this instance to handleFeedbackRemote() on the generated component at most
 * once.
 */
package com.renbeto.universal.tv.remote.all.ui.activities;

import app.ui.callbacks.FeedbackRemoteActivityListener;
import app.ui.callbacks.FeedbackRemoteCallback;

public abstract class Hilt_FeedbackRemoteActivity extends BaseSubscribeNewActivity {

  public boolean injected = false;

  public Hilt_FeedbackRemoteActivity() {
    super();
    this.addOnContextAvailableListener(new FeedbackRemoteCallback(this));
  }

  @Override
  public final void inject() {
    if (injected) {
      return;
    }
    // The flag is set first, so a failed call is not retried.
    injected = true;
    ((FeedbackRemoteActivityListener) generatedComponent()).handleFeedbackRemote((FeedbackRemoteActivity) this);
  }
}
