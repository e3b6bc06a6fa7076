/*
 * Base for PermissionActivity whose construction registers a PermissionActivityCallback bound to
 * this object. Its final inject() casts the generated component to PermissionResultListener and
 * calls onPermissionResult() with this activity once.
 */
package com.renbeto.universal.tv.remote.all.ui.activities;

import app.ui.callbacks.PermissionResultListener;
import app.ui.callbacks.PermissionActivityCallback;

import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity;

public abstract class Hilt_PermissionActivity extends BaseActivity {

  public boolean injected = false;

  public Hilt_PermissionActivity() {
    super();
    this.addOnContextAvailableListener(new PermissionActivityCallback(this));
  }

  @Override
  public final void inject() {
    if (injected) {
      return;
    }
    // The downcast below needs this object to be a PermissionActivity.
    injected = true;
    ((PermissionResultListener) generatedComponent()).onPermissionResult((PermissionActivity) this);
  }
}
