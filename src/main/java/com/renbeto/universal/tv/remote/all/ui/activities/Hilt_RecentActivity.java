/*
 * Base for RecentActivity whose constructor registers a RecentActivityCallback holding this
 * activity. Its inject() calls handleRecent() on the component cast to RecentActivityAction, at
 * most once.
 */
package com.renbeto.universal.tv.remote.all.ui.activities;

import app.ui.callbacks.RecentActivityAction;
import app.ui.callbacks.RecentActivityCallback;

import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity;

public abstract class Hilt_RecentActivity extends BaseActivity {

  public boolean injected = false;

  public Hilt_RecentActivity() {
    super();
    this.addOnContextAvailableListener(new RecentActivityCallback(this));
  }

  @Override
  public final void inject() {
    if (injected) {
      return;
    }
    // The flag goes up first, so inject() makes no second handleRecent() call.
    injected = true;
    ((RecentActivityAction) generatedComponent()).handleRecent((RecentActivity) this);
  }
}
