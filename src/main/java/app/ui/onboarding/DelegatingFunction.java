/*
 * One-argument callback whose behaviour is chosen by kind. Kind 0 treats target as an action: it
 * unboxes and ignores the Boolean argument, then runs the action. Any other kind treats target as
 * regex match groups and looks one up by the Integer argument.
 */
package app.ui.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.MatchGroupCollection;

public final class DelegatingFunction implements Function1 {
    public final Object target;
    public final int kind;

    public DelegatingFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0:
                ((Boolean) p0).booleanValue();
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                // Index 0 gives the whole match and 1 gives the first capture group. The result is
                // null for a group that did not take part in the match.
                return ((MatchGroupCollection) this.target).get(((Integer) p0).intValue());
        }
    }
}
