// Stands in for Connect SDK (com.connectsdk): written from this app's callers, not from the library.
package com.connectsdk.service.sessions;

import com.connectsdk.service.DeviceService;
import com.connectsdk.service.capability.listeners.ResponseListener;

/** What one launch started on the TV (an app or a media item); close() ends it there. */
public class LaunchSession {
    private final String appId;
    private final DeviceService service;

    public LaunchSession(String appId, DeviceService service) {
        this.appId = appId;
        this.service = service;
    }

    public String getAppId() {
        return appId;
    }

    public void close(ResponseListener<Object> listener) {
        service.closeLaunch(this, listener);
    }

    @Override
    public String toString() {
        return "LaunchSession(" + appId + " on " + service.getServiceName() + ")";
    }
}
