// Stands in for Connect SDK (com.connectsdk): written from this app's callers, not from the library.
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

public interface TVControl {
    void channelUp(ResponseListener<Object> listener);

    void channelDown(ResponseListener<Object> listener);
}
