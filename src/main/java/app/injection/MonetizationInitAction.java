/*
 * Zero-argument Kotlin callback whose kind picks the action. Kind 0 reports a
 * "deferred_init_failed" event for the RemoteApp context and logs the failure. Any other kind
 * calls proceed() on a BrandsActivityAB context and returns its result.
 */
package app.injection;

import app.analytics.EventUtils;

import android.content.ContextWrapper;

import com.renbeto.universal.tv.remote.all.RemoteApp;
import com.renbeto.universal.tv.remote.all.ui.activities.brandsab.BrandsActivityAB;

import kotlin.Unit;
import timber.log.Timber;
import kotlin.jvm.functions.Function0;

public final class MonetizationInitAction implements Function0 {
    public final int kind;
    public final ContextWrapper context;

    public MonetizationInitAction(ContextWrapper context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        ContextWrapper context2 = context;
        // The context must match the kind: kind 0 casts it to RemoteApp and other kinds to
        // BrandsActivityAB, and a mismatch throws ClassCastException.
        switch (kind) {
            case 0:
                EventUtils.sendEvent((RemoteApp) context2, "deferred_init_failed");
                Timber.Forest tag = Timber.Forest;
                // Timber's tag applies only to the next log call on this thread, so it must come
                // directly before d.
                tag.tag("RemoteAppTAG");
                tag.d("initMonetizationOnInternet: failed");
                return Unit.INSTANCE;
            default:
                return ((BrandsActivityAB) context2).proceed();
        }
    }
}
