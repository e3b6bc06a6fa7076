/*
 * Handles the add-remote click on MainFragment. It sends the global add_remote_click event first,
 * then opens the load fragment in SelectCategory mode.
 */
package app.ui.onboarding;

import app.analytics.EventUtils;
import app.ui.content.LoadFragmentType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectCategoryAction implements Function0 {
    public final MainFragment owner;
    public SelectCategoryAction(MainFragment owner) {
        this.owner = owner;
    }
    @Override public final Object invoke() {
        MainFragment h = owner;
        EventUtils.sendEventGlobal("add_remote_click");
        h.openLoadFragment(LoadFragmentType.SelectCategory);
        return Unit.INSTANCE;
    }
}
