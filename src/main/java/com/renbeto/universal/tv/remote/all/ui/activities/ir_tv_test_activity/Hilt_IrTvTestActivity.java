package com.renbeto.universal.tv.remote.all.ui.activities.ir_tv_test_activity;

import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity;

public abstract class Hilt_IrTvTestActivity extends BaseActivity {

  public boolean injected = false;

  public Hilt_IrTvTestActivity() {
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
    ((IrTvTestActivityInjector) generatedComponent()).inject((IrTvTestActivity) this);
  }
}
