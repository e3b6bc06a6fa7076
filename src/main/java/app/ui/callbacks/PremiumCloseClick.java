/*
 * Close-button listener for PremiumActivity. It logs whether the screen came from the splash under
 * the tag cvv, sends the iap_screen_cross and SUBSCRIPTION_CLOSE_CLICK events, then leaves through
 * finishAndOpenMain.
 */
package app.ui.callbacks;

import android.view.View;

import com.renbeto.universal.tv.remote.all.ui.activities.PremiumActivity;

import app.analytics.EventUtils;

import logging.AppLogger;

public final class PremiumCloseClick implements View.OnClickListener {
    public final PremiumActivity activity;

    public PremiumCloseClick(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppLogger.LogTree logger = AppLogger.tree;
        logger.tag("cvv");

        boolean splash = this.activity.isFromSplash();
        // For a splash launch the logged text is Premium IsfromSPlash:true, followed by a trailing
        // space.
        String message = "Premium IsfromSPlash:" + splash + " ";
        logger.log(message);

        EventUtils.sendEventGlobal("iap_screen_cross");
        EventUtils.sendEvent(this.activity.getActivity(), "SUBSCRIPTION_CLOSE_CLICK");

        // isFromSplash is read a second time here instead of reusing splash.
        this.activity.finishAndOpenMain(this.activity.isFromSplash());
    }
}
