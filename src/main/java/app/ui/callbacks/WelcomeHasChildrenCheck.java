/*
 * Reports whether the welcome screen's native container currently holds any child view.
 */
package app.ui.callbacks;

import com.renbeto.universal.tv.remote.all.ui.activities.WelcomeActivity;

import kotlin.jvm.functions.Function0;

public final class WelcomeHasChildrenCheck implements Function0 {

    public final WelcomeActivity activity;

    public WelcomeHasChildrenCheck(WelcomeActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }

    @Override
    public final Object invoke() {
        // A container with 0 children gives false, and 1 or more give true. The count is read at
        // each invocation.
        return Boolean.valueOf(this.activity.getBinding().welcomeNative.getChildCount() > 0);
    }

}
