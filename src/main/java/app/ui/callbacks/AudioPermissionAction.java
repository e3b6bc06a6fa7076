/*
 * Kotlin no-argument callback whose work depends on kind: 0 recomputes a PermissionActivity's
 * permission state, and any other value asks an AndroidRemoteActivity's content launcher for
 * record-audio permission. The activity passed to the constructor must be the type its kind
 * expects, or the cast in invoke throws ClassCastException.
 */
package app.ui.callbacks;

import permissions.PermissionsKt;

import com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui.AndroidRemoteActivity;
import com.renbeto.universal.tv.remote.all.ui.activities.PermissionActivity;
import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AudioPermissionAction implements Function0 {
    public final int kind;
    public final BaseActivity activity;

    public AudioPermissionAction(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        BaseActivity self = this.activity;

        switch (this.kind) {
            case 0: {
                PermissionActivity permissionActivity = (PermissionActivity) self;

                boolean hasMedia = PermissionsKt.hasMediaPermission(permissionActivity);

                // The state is true only when both media and notification permission are granted;
                // because of &&, notification permission is checked only once media permission is
                // held.
                permissionActivity.updatePermissionState(hasMedia && PermissionsKt.hasNotificationPermission(permissionActivity));
                return Unit.INSTANCE;
            }
            default: {
                AndroidRemoteActivity remoteActivity = (AndroidRemoteActivity) self;
                // Both branches return Unit, so callers get no result from the launch itself.
                remoteActivity.contentLauncher.launch("android.permission.RECORD_AUDIO");
                return Unit.INSTANCE;
            }
        }
    }
}
