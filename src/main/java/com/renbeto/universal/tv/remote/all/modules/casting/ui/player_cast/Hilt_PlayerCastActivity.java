/*
 * Base for PlayerCastActivity whose constructor registers a PlayerCastContextListener built from
 * this activity. Its inject() forwards this object, cast to PlayerCastActivity, to the
 * PlayerCastInjector component once.
 */
package com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast;

import com.renbeto.universal.tv.remote.all.ui.activities.BaseSubscribeNewActivity;

import app.media.browser.PlayerCastInjector;
import app.media.browser.PlayerCastContextListener;

public abstract class Hilt_PlayerCastActivity extends BaseSubscribeNewActivity {

  /**
   * False until the first inject() call; subclasses cannot change that logic because inject() is
   * final.
   */
  public boolean injected = false;

  public Hilt_PlayerCastActivity() {
    super();
    this.addOnContextAvailableListener(new PlayerCastContextListener(this));
  }

  @Override
  public final void inject() {
    if (injected) {
      return;
    }
    injected = true;
    ((PlayerCastInjector) generatedComponent()).inject((PlayerCastActivity) this);
  }
}
