/*
 * Runnable that defers work. With kind 0 it invokes a stored Function0 and discards its result;
 * with any other kind it calls o() on a StyledPlayerControlView. The target's type must match
 * kind, or run throws ClassCastException.
 */
package app.ui.callbacks;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;

import kotlin.jvm.functions.Function0;

public final class DelayedInvokeRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedInvokeRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                Function0 action = (Function0) this.target;
                action.invoke();
                return;
            }
            default: {
                StyledPlayerControlView player = (StyledPlayerControlView) this.target;
                player.o();
                return;
            }
        }
    }
}
