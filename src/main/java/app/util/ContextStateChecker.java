package app.util;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Whether Hilt's fragment getContext() fix is disabled for this app (read from the application
 * component).
 */
public final class ContextStateChecker {
    private ContextStateChecker() {
    }

    public static boolean check(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
