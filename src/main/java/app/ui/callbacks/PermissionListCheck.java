/*
 * Function0 that returns a Boolean: true when the PermissionActivity's nativeAdLayout has at least
 * one child view, and false when it is empty.
 */
package app.ui.callbacks;

import com.renbeto.universal.tv.remote.all.ui.activities.PermissionActivity;

import kotlin.jvm.functions.Function0;

public final class PermissionListCheck implements Function0 {
    public final PermissionActivity activity;

    public PermissionListCheck(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getBinding().nativeAdLayout.getChildCount() > 0;
    }
}
