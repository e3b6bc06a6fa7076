package app.ui.listeners2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.renbeto.universal.tv.remote.all.casting.ui.browser.Hilt_BrowserActivity;

/**
 * Runs inject on the activity each time onContextAvailable is called. The context is ignored.
 */
public final class BrowserInitListener implements OnContextAvailableListener {
    public final Hilt_BrowserActivity activity;

    public BrowserInitListener(Hilt_BrowserActivity hilt_BrowserActivity) {
        this.activity = hilt_BrowserActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.inject();
    }
}
