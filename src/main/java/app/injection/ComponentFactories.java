/*
 * Holds an AppComponent2 graph together with the CastingComponentImpl that built it, exactly as
 * passed by CastingComponentImpl.b().
 */
package app.injection;

public final class ComponentFactories {
    public final AppComponent2 component;
    public final CastingComponentImpl parent;

    public ComponentFactories(AppComponent2 component, CastingComponentImpl parent) {
        this.component = component;
        this.parent = parent;
    }

}
