/*
 * Runnable that either triggers the premium screen's back handling (id 0) or performs a deferred
 * task (any other id); the target must match the id's expected type or run() throws
 * ClassCastException.
 */
package app.ui.callbacks;

import com.renbeto.universal.tv.remote.all.ui.activities.PremiumActivity;

import app.tasks.DeferredTask;

public final class PremiumActivityRunnable implements Runnable {
    public final int id;
    public final Object target;

    public PremiumActivityRunnable(Object obj, int id) {
        this.id = id;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                ((PremiumActivity) this.target).handleBackPress();
                return;
            default:
                ((DeferredTask) this.target).perform();
                return;
        }
    }
}
