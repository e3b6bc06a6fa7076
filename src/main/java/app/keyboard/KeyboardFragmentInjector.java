package app.keyboard;

import app.remote.ui.RemoteKeyboardFragment;

/** Injection entry point for the Roku keyboard sheet, implemented by the fragment component. */
public interface KeyboardFragmentInjector {
    void injectKeyboardFragment(RemoteKeyboardFragment fragment);
}
