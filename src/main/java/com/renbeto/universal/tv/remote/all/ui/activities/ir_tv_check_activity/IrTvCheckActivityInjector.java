package com.renbeto.universal.tv.remote.all.ui.activities.ir_tv_check_activity;

/**
 * Injects the fields of IrTvCheckActivity; the activity component implements it and Hilt_IrTvCheckActivity calls it.
 */
public interface IrTvCheckActivityInjector {
    void inject(IrTvCheckActivity activity);
}
