/*
 * Application base class that owns the Hilt ApplicationComponentManager, whose supplier builds an
 * AppComponent2 from an ApplicationContextModule over this application. onCreate injects the
 * RemoteApp subclass through AppInjector and only then calls super.onCreate, so the injected
 * fields are set before MultiDexApplication's own startup runs.
 */
package app.injection;

import androidx.multidex.MultiDexApplication;

import com.renbeto.universal.tv.remote.all.RemoteApp;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseRemoteApp extends MultiDexApplication implements GeneratedComponentManager<Object> {
    public final ApplicationComponentManager injector;
    /**
     * Guards onCreate so that injection happens at most once per instance.
     */
    public boolean initialized;

    public BaseRemoteApp() {
        this.initialized = false;
        this.injector = new ApplicationComponentManager(new ComponentSupplier() {
            @Override
            public Object get() {
                // The application's own graph, built once on first use.
                return new AppComponent2(new ApplicationContextModule(BaseRemoteApp.this));
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return injector.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!initialized) {
            initialized = true;
            ((AppInjector) injector.generatedComponent()).inject((RemoteApp) this);
        }
        // The earlier cast to RemoteApp requires that this instance be a RemoteApp; any other
        // subclass throws ClassCastException there.
        super.onCreate();
    }
}
