package app.keyboard;

import app.connection.KeyInputDialog;
import app.remote.ui.RemoteInputDialog;

/**
 * Injection entry points for the text-input dialog and the Samsung keyboard dialog, implemented by
 * the fragment component.
 */
public interface KeypadFragmentInjector {
    void injectInputDialog(RemoteInputDialog dialog);

    void injectKeyInputDialog(KeyInputDialog dialog);
}
