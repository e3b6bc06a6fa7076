/*
 * Bundles an AppComponent2, a CastingComponentImpl and an ActivityComponentImpl in final fields,
 * stored as passed without checks.
 */
package app.injection;

public final class ComponentHolder {
    public final AppComponent2 component;
    public final CastingComponentImpl parent;
    public final ActivityComponentImpl holder;

    public ComponentHolder(AppComponent2 component, CastingComponentImpl parent, ActivityComponentImpl holder) {
        this.component = component;
        this.parent = parent;
        this.holder = holder;
    }

}
