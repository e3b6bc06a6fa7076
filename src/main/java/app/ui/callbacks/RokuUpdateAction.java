/*
 * Function0 that calls showRemoteLayout on the stored RokuRemoteActivity and returns Unit, so code
 * that accepts only a no-argument callback can trigger that layout change.
 */
package app.ui.callbacks;

import com.renbeto.universal.tv.remote.all.ui.activities.RokuRemoteActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RokuUpdateAction implements Function0 {
    public final RokuRemoteActivity activity;

    public RokuUpdateAction(RokuRemoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        RokuRemoteActivity self = this.activity;
        self.showRemoteLayout();
        return Unit.INSTANCE;
    }
}
