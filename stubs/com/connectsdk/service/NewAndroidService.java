// Stands in for Connect SDK (com.connectsdk): written from this app's callers, not from the library.
package com.connectsdk.service;

import com.connectsdk.discovery.DiscoveryFilter;

/** Like AndroidService, for Android TVs with the newer remote protocol (v2). */
public class NewAndroidService {
    public static DiscoveryFilter discoveryFilter() {
        return new DiscoveryFilter("AndroidTV2", "_androidtvremote2._tcp.");
    }
}
