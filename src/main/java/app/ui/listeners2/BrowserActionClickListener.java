/*
 * Sends every click on its view to handleBackPress of the held BrowserActivity; the view argument
 * is ignored, so one instance can serve several views.
 */
package app.ui.listeners2;

import android.view.View;

import com.renbeto.universal.tv.remote.all.casting.ui.browser.BrowserActivity;

public final class BrowserActionClickListener implements View.OnClickListener {
    public final BrowserActivity activity;

    public BrowserActionClickListener(BrowserActivity browserActivity) {
        this.activity = browserActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.handleBackPress();
    }
}
