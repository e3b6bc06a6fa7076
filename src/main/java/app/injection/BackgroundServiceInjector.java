package app.injection;

import app.casting.server.BackgroundServiceEntryPoint;

import com.renbeto.universal.tv.remote.all.modules.casting.server.BackgroundService;

public final class BackgroundServiceInjector implements BackgroundServiceEntryPoint, g7.a_2 {
    public final AppComponent2 component;

    public BackgroundServiceInjector(AppComponent2 component) {
        this.component = component;
    }

    /**
     * Sets both fields from the root component's providers. It must run before the service uses
     * either field.
     */
    @Override
    public final void injectMembers(BackgroundService service) {
        AppComponent2 component = this.component;
        service.playerServiceHelper = component.playerServiceHelperProvider.get();
        service.singleDeviceListener = component.singleDeviceListenerProvider.get();
    }
}
