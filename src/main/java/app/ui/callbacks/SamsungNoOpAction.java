/*
 * A zero-argument callback that does nothing and returns Unit.INSTANCE whenever invoked.
 */
package app.ui.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SamsungNoOpAction implements Function0 {

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
