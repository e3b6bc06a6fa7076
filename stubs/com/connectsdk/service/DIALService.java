// Stands in for Connect SDK (com.connectsdk): written from this app's callers, not from the library.
package com.connectsdk.service;

import com.connectsdk.discovery.DiscoveryFilter;
import com.connectsdk.service.config.ServiceDescription;

/**
 * A DIAL server (Fire TV, smart TVs). The app only uses it to tell devices apart, so it offers
 * no capability: a device with nothing else reports each one as missing.
 */
public class DIALService extends DeviceService {
    public DIALService(ServiceDescription description) {
        super("DIAL", description);
    }

    public static DiscoveryFilter discoveryFilter() {
        return new DiscoveryFilter("DIAL", "urn:dial-multiscreen-org:service:dial:1");
    }
}
