/*
 * Function0 callback. Kind 0 asks a PermissionActivity's launchers for storage permission, with a
 * StoragePermissionListener bound to that activity. Any other kind runs a forced-disconnect
 * sequence on an AndroidRemoteActivity: it sends an analytics event and a log line, resets the
 * connection UI, sends ForcelyDisconnect to the view model, shows the devices dialog, and finally
 * calls AnalyticsSetup.update with null.
 */
package app.ui.callbacks;

import app.analytics.EventUtils;
import app.analytics.PermissionDialog;
import utils.PermissionType;
import logging.AppLogger;
import app.analytics.AnalyticsSetup;

import com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui.AndroidRemoteActivity;
import com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui.ConnectionState;
import com.renbeto.universal.tv.remote.all.ui.activities.PermissionActivity;
import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StoragePermissionAction implements Function0 {
    public final int kind;
    public final BaseActivity activity;

    public StoragePermissionAction(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        BaseActivity self = this.activity;

        switch (this.kind) {
            case 0: {
                PermissionActivity permissionActivity = (PermissionActivity) self;
                permissionActivity.getLaunchers()
                        .requestPermission(PermissionType.STORAGE, new PermissionActivity.StoragePermissionListener(permissionActivity));
                return Unit.INSTANCE;
            }
            default: {
                AndroidRemoteActivity remoteActivity = (AndroidRemoteActivity) self;

                // The event and log line are written before any state changes, so they are
                // recorded even if a later step throws.
                EventUtils.sendEvent(remoteActivity.getActivity(), "main_screen_tv_remote_disconnect_click");
                AppLogger.tree.log("Cast button clciked and device wa connected");

                // The UI reset comes before the view model receives ForcelyDisconnect and before
                // the devices dialog is requested; this branch keeps that order each time.
                remoteActivity.resetConnectionUi();
                remoteActivity.getViewModel2().handleEvent(ConnectionState.ForcelyDisconnect.INSTANCE);
                remoteActivity.showDevicesDialog();
                // The analytics update runs last, after the dialog has been requested, and nothing
                // catches exceptions from any of these calls.
                AnalyticsSetup.INSTANCE.update(null);
                return Unit.INSTANCE;
            }
        }
    }
}
