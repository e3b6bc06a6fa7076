package app.injection;

import com.renbeto.universal.tv.remote.all.RemoteApp;

public abstract class BaseRemoteApp extends z0.b_2 implements g7.b_2 {
    public final d7.d_2 injector;
    public boolean initialized;

    public BaseRemoteApp() {
        this.initialized = false;
        this.injector = new d7.d_2(new d7.e_2() {
        });
    }

    @Override
    public final Object c() {
        return injector.c();
    }

    @Override
    public void onCreate() {
        // The flag keeps injection to a single run. It happens before super.onCreate, so injected
        // fields are ready first.
        if (!initialized) {
            initialized = true;
            ((AppInjector) injector.c()).inject((RemoteApp) this);
        }
        super.onCreate();
    }
}
