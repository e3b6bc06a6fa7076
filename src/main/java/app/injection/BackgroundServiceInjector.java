/*
 * Hilt entry point for BackgroundService that copies the player notification helper and the device
 * listener out of the AppComponent2 graph into the service's public fields.
 */
package app.injection;

import app.casting.server.BackgroundServiceEntryPoint;

import dagger.hilt.internal.GeneratedComponent;

import com.renbeto.universal.tv.remote.all.modules.casting.server.BackgroundService;

public final class BackgroundServiceInjector implements BackgroundServiceEntryPoint, GeneratedComponent {
    public final AppComponent2 component;

    public BackgroundServiceInjector(AppComponent2 component) {
        this.component = component;
    }

    @Override
    public final void injectMembers(BackgroundService service) {
        AppComponent2 component = this.component;
        // Each provider's get() is called once per injectMembers call, so the same instance comes
        // back only if AppComponent2 scopes that provider.
        service.playerServiceHelper = component.getPlayerNotificationHelperProvider().get();
        service.singleDeviceListener = component.getDeviceListenerProvider().get();
    }
}
