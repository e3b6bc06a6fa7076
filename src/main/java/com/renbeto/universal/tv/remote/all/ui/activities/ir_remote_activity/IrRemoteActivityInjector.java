package com.renbeto.universal.tv.remote.all.ui.activities.ir_remote_activity;

/**
 * Injects the fields of IrRemoteActivity; the activity component implements it and Hilt_IrRemoteActivity calls it.
 */
public interface IrRemoteActivityInjector {
    void inject(IrRemoteActivity activity);
}
