package com.renbeto.universal.tv.remote.all.ui.activities.ir_tv_check_activity;

import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity;

public abstract class Hilt_IrTvCheckActivity extends BaseActivity {

  public boolean injected = false;

  public Hilt_IrTvCheckActivity() {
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
    ((IrTvCheckActivityInjector) generatedComponent()).inject((IrTvCheckActivity) this);
  }
}
