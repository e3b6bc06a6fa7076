/*
 * Keeps a single reference to the AppComponent2 graph, stored exactly as passed.
 */
package app.injection;

public final class ModuleHolder {
    public final AppComponent2 module;

    public ModuleHolder(AppComponent2 module) {
        this.module = module;
    }

}
