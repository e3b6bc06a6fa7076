package wifidirect;

import com.renbeto.universal.tv.remote.all.modules.wifip2p.WifiP2pActivity;

/**
 * Injects the fields of WifiP2pActivity; the activity component implements it and Hilt_WifiP2pActivity calls it.
 */
public interface WifiP2pInjector {
    void inject(WifiP2pActivity activity);
}
