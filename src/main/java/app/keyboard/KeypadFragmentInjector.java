package app.keyboard;

import app.remote.ui.RemoteInputDialog;

/** Injection entry point for the text-input dialog, implemented by the fragment component. */
public interface KeypadFragmentInjector {
    void injectInputDialog(RemoteInputDialog dialog);
}
