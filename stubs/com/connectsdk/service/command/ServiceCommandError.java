// Stands in for Connect SDK (com.connectsdk): written from this app's callers, not from the library.
package com.connectsdk.service.command;

/** Why a command to a TV failed; callers read getMessage(). */
public class ServiceCommandError extends Exception {
    public ServiceCommandError(String message) {
        super(message);
    }

    public static ServiceCommandError notSupported(String what) {
        return new ServiceCommandError(what + " is not supported by this device");
    }

    @Override
    public String toString() {
        return "ServiceCommandError: " + getMessage();
    }
}
