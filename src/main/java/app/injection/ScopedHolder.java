/*
 * Pairs an AppComponent2 with a CastingComponentImpl, stored as passed, and reads neither one.
 */
package app.injection;

public final class ScopedHolder {
    public final AppComponent2 component;
    public final CastingComponentImpl parent;

    public ScopedHolder(AppComponent2 component, CastingComponentImpl parent) {
        this.component = component;
        this.parent = parent;
    }

}
