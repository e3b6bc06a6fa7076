// Stands in for Connect SDK (com.connectsdk): written from this app's callers, not from the library.
package com.connectsdk.service.capability;

/** Types into the TV's focused text field. */
public interface TextInputControl {
    void sendText(String input);

    void sendDelete();
}
