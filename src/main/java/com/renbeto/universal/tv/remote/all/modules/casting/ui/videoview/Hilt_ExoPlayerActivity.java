/*
 * Parent of ExoPlayerActivity that registers a FeedbackExoCallback for itself at construction. On
 * the first inject() only, it passes itself to the ExoPlayerInjector component.
 */
package com.renbeto.universal.tv.remote.all.modules.casting.ui.videoview;

import app.ui.callbacks.FeedbackExoCallback;
import videoplayer.ExoPlayerInjector;

import com.renbeto.universal.tv.remote.all.ui.activities.BaseSubscribeNewActivity;

public abstract class Hilt_ExoPlayerActivity extends BaseSubscribeNewActivity {

  public boolean injected = false;

  public Hilt_ExoPlayerActivity() {
    super();
    // The same listener class is built with 0 in the FeedbackActivity base; here it gets 1.
    this.addOnContextAvailableListener(new FeedbackExoCallback(this, 1));
  }

  @Override
  public final void inject() {
    if (injected) {
      return;
    }
    injected = true;
    ((ExoPlayerInjector) generatedComponent()).inject((ExoPlayerActivity) this);
  }
}
