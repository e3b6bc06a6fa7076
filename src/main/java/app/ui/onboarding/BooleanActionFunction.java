/*
 * Adapts a no-argument action into a one-argument callback. invoke unboxes the argument as a
 * Boolean, ignores its value, runs the action and returns Unit.
 */
package app.ui.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BooleanActionFunction implements Function1 {
    public final Function0 action;
    public BooleanActionFunction(Function0 action) {
        this.action = action;
    }
    @Override public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        action.invoke();
        return Unit.INSTANCE;
    }
}
