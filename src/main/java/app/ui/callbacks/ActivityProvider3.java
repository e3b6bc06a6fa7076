/*
 * A Function0 that picks its result by mode: mode 0 returns the target WelcomeActivity's
 * getActivity(), and any other mode returns PluginGeneratedSerialDescriptor.b applied to the
 * target.
 */
package app.ui.callbacks;

import com.renbeto.universal.tv.remote.all.ui.activities.WelcomeActivity;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ActivityProvider3 implements Function0 {

    public final int mode;

    public final Object target;

    public ActivityProvider3(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // The target is cast inside each branch, so a target that does not match the mode throws
        // ClassCastException.
        Object obj = this.target;
        switch (this.mode) {
            case 0:
                return ((WelcomeActivity) obj).getActivity();
            default:
                return PluginGeneratedSerialDescriptor.b((PluginGeneratedSerialDescriptor) obj);
        }
    }
}
