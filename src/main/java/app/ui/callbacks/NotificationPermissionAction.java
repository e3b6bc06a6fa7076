/*
 * Function0 that asks the PermissionActivity's launchers to request notification permission, then
 * returns Unit. It passes a NotificationPermissionListener bound to the same activity to receive
 * the outcome.
 */
package app.ui.callbacks;

import app.analytics.PermissionDialog;
import utils.PermissionType;

import com.renbeto.universal.tv.remote.all.ui.activities.PermissionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NotificationPermissionAction implements Function0 {
    public final PermissionActivity activity;

    public NotificationPermissionAction(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        PermissionActivity self = this.activity;
        self.getLaunchers().requestPermission(
                PermissionType.NOTIFICATION,
                new PermissionActivity.NotificationPermissionListener(self)
        );
        return Unit.INSTANCE;
    }
}
