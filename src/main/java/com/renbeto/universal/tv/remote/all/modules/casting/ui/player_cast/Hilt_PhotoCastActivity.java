/*
 * Abstract parent of PhotoCastActivity whose constructor adds a PhotoCastContextListener for this
 * object. Its final inject() delivers this instance to the PhotoCastInjector component a single
 * time.
 */
package com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast;

import com.renbeto.universal.tv.remote.all.ui.activities.BaseSubscribeNewActivity;

import app.media.browser.PhotoCastInjector;
import app.media.browser.PhotoCastContextListener;

public abstract class Hilt_PhotoCastActivity extends BaseSubscribeNewActivity {

  public boolean injected = false;

  public Hilt_PhotoCastActivity() {
    super();
    this.addOnContextAvailableListener(new PhotoCastContextListener(this));
  }

  @Override
  public final void inject() {
    if (injected) {
      return;
    }
    // Marking before injecting means a throwing inject call is not retried on later calls.
    injected = true;
    ((PhotoCastInjector) generatedComponent()).inject((PhotoCastActivity) this);
  }
}
