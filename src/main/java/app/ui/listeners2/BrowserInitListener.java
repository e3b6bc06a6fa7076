package app.ui.listeners2;

import android.content.Context;

import com.renbeto.universal.tv.remote.all.casting.ui.browser.Hilt_BrowserActivity;

/**
 * Runs inject on the activity each time a is called. The context is ignored.
 */
public final class BrowserInitListener implements h.b_2 {
    public final Hilt_BrowserActivity activity;

    public BrowserInitListener(Hilt_BrowserActivity hilt_BrowserActivity) {
        this.activity = hilt_BrowserActivity;
    }

    @Override
    public final void a(Context context) {
        activity.inject();
    }
}
