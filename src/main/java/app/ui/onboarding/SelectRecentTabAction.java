/*
 * Opens MainFragment's load fragment in Recent mode. Unlike the add-remote action, it sends no
 * analytics event first.
 */
package app.ui.onboarding;

import app.ui.content.LoadFragmentType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectRecentTabAction implements Function0 {
    public final MainFragment owner;
    public SelectRecentTabAction(MainFragment owner) {
        this.owner = owner;
    }
    @Override public final Object invoke() {
        MainFragment h = owner;
        h.openLoadFragment(LoadFragmentType.Recent);
        return Unit.INSTANCE;
    }
}
