/*
 * Runnable that, for kind 0, scrolls the binding's secondList back to position 0, and for any
 * other kind passes an AFj1lSDK instance to that class's static c method. The target must match
 * kind, or run throws ClassCastException.
 */
package app.ui.callbacks;

import com.appsflyer.internal.AFj1lSDK;

import app.databinding.ProgressListBinding;

public final class ScrollOrPingRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ScrollOrPingRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ((ProgressListBinding) target).secondList.scrollToPosition(0);
                return;
            }
            default: {
                AFj1lSDK sdk = (AFj1lSDK) target;
                AFj1lSDK.c(sdk);
                return;
            }
        }
    }
}
