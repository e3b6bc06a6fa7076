package com.renbeto.universal.tv.remote.all.ui.activities.ir_tv_test_activity;

/**
 * Injects the fields of IrTvTestActivity; the activity component implements it and Hilt_IrTvTestActivity calls it.
 */
public interface IrTvTestActivityInjector {
    void inject(IrTvTestActivity activity);
}
