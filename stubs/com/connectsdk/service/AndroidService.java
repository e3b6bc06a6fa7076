// Stands in for Connect SDK (com.connectsdk): written from this app's callers, not from the library.
package com.connectsdk.service;

import com.connectsdk.discovery.DiscoveryFilter;

/**
 * An Android TV found through its remote-control mDNS type. The app drives these TVs with its
 * own Android TV remote code; here the class only names the filter those devices are found by.
 */
public class AndroidService {
    public static DiscoveryFilter discoveryFilter() {
        return new DiscoveryFilter("AndroidTV", "_androidtvremote._tcp.");
    }
}
