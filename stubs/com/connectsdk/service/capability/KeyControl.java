// Stands in for Connect SDK (com.connectsdk): written from this app's callers, not from the library.
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

/** Remote-control keys, including the Roku inputs and keys the remotes offer. */
public interface KeyControl {
    enum KeyCode { NUM_0, NUM_1, NUM_2, NUM_3, NUM_4, NUM_5, NUM_6, NUM_7, NUM_8, NUM_9 }

    void up(ResponseListener<Object> listener);

    void down(ResponseListener<Object> listener);

    void left(ResponseListener<Object> listener);

    void right(ResponseListener<Object> listener);

    void ok(ResponseListener<Object> listener);

    void back(ResponseListener<Object> listener);

    void home(ResponseListener<Object> listener);

    void sendKeyCode(KeyCode keyCode, ResponseListener<Object> listener);

    void sendHDM1(ResponseListener<Object> listener);

    void sendHDM2(ResponseListener<Object> listener);

    void sendHDM3(ResponseListener<Object> listener);

    void sendHDM4(ResponseListener<Object> listener);

    void sendAVTV(ResponseListener<Object> listener);

    void sendAsterik(ResponseListener<Object> listener);

    void sendRepeat(ResponseListener<Object> listener);

    void sendTuner(ResponseListener<Object> listener);
}
