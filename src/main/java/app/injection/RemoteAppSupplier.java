/*
 * Deferred callback: nothing runs at construction, and each invoke runs the app's initializer and
 * returns what initialize() yields.
 */
package app.injection;

import com.renbeto.universal.tv.remote.all.RemoteApp;

import kotlin.jvm.functions.Function0;

public final class RemoteAppSupplier implements Function0 {
    public final RemoteApp app;

    public RemoteAppSupplier(RemoteApp app) {
        this.app = app;
    }

    @Override
    public final Object invoke() {
        return this.app.getInitializer().initialize();
    }
}
