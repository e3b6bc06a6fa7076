// Stands in for Connect SDK (com.connectsdk): written from this app's callers, not from the library.
package com.connectsdk.discovery;

/** How a service is found: its id and the SSDP search target (or mDNS type) it answers to. */
public class DiscoveryFilter {
    private final String serviceId;
    private final String serviceFilter;

    public DiscoveryFilter(String serviceId, String serviceFilter) {
        this.serviceId = serviceId;
        this.serviceFilter = serviceFilter;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceFilter() {
        return serviceFilter;
    }
}
