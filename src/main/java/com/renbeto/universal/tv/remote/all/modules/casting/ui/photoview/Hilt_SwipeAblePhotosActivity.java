/*
 * Parent of SwipeAblePhotosActivity whose construction registers a SwipeAbleContextListener
 * wrapping this activity. Its inject() casts the generated component to SwipeAbleInjector and
 * injects this instance once.
 */
package com.renbeto.universal.tv.remote.all.modules.casting.ui.photoview;

import com.renbeto.universal.tv.remote.all.ui.activities.BaseSubscribeNewActivity;

import swipephotos.SwipeAbleContextListener;
import swipephotos.SwipeAbleInjector;

public abstract class Hilt_SwipeAblePhotosActivity extends BaseSubscribeNewActivity {

  /**
   * Guards inject(); once true it stays true, so later calls return without touching the
   * component.
   */
  public boolean injected = false;

  public Hilt_SwipeAblePhotosActivity() {
    super();
    this.addOnContextAvailableListener(new SwipeAbleContextListener(this));
  }

  @Override
  public final void inject() {
    if (injected) {
      return;
    }
    injected = true;
    ((SwipeAbleInjector) generatedComponent()).inject((SwipeAblePhotosActivity) this);
  }
}
