package wificreated;

import com.renbeto.universal.tv.remote.all.modules.wifip2p.wifi_created.WifiCreatedActivity;

/**
 * Injects the fields of WifiCreatedActivity; the activity component implements it and Hilt_WifiCreatedActivity calls it.
 */
public interface WifiCreatedInjector {
    void inject(WifiCreatedActivity activity);
}
