package com.renbeto.universal.tv.remote.all.ui.activities.ir_remote_activity;

import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity;

public abstract class Hilt_IrRemoteActivity extends BaseActivity {

  public boolean injected = false;

  public Hilt_IrRemoteActivity() {
    super();
    // inject() runs once a Context exists, before onCreate reads the injected fields.
    this.addOnContextAvailableListener(context -> inject());
  }

  @Override
  public final void inject() {
    if (injected) {
      return;
    }
    injected = true;
    ((IrRemoteActivityInjector) generatedComponent()).inject((IrRemoteActivity) this);
  }
}
