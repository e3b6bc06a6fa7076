/*
 * Fills the injected fields of RemoteApp; BaseRemoteApp.onCreate calls inject once, before
 * super.onCreate.
 */
package app.injection;

import com.renbeto.universal.tv.remote.all.RemoteApp;

public interface AppInjector {
    void inject(RemoteApp app);
}
