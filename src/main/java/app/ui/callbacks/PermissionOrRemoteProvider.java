/*
 * Function0 that supplies an object chosen by kind. Kind 0 builds a new PermissionDialog for a
 * PermissionActivity on every call, with nothing cached. Any other kind returns the
 * AndroidRemoteActivity itself. Callers receive Object and must cast it according to the kind they
 * constructed with.
 */
package app.ui.callbacks;

import app.analytics.PermissionDialog;

import com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui.AndroidRemoteActivity;
import com.renbeto.universal.tv.remote.all.ui.activities.PermissionActivity;
import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity;

import kotlin.jvm.functions.Function0;

public final class PermissionOrRemoteProvider implements Function0 {
    public final int kind;
    public final BaseActivity activity;

    public PermissionOrRemoteProvider(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                PermissionActivity self = (PermissionActivity) this.activity;
                return new PermissionDialog(self);
            }
            default: {
                AndroidRemoteActivity self = (AndroidRemoteActivity) this.activity;
                return self;
            }
        }
    }
}
