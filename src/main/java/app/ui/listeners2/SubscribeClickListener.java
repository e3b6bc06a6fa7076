/*
 * Click listener whose mode chooses the action for a BaseSubscribeNewActivity subclass. Mode 0
 * treats it as a BrowserActivity and opens the qualities sheet. Any other mode treats it as a
 * PlayerCastActivity and runs a new CastPlayerStarter.
 */
package app.ui.listeners2;

import android.view.View;

import app.media.browser.CastPlayerStarter;

import com.renbeto.universal.tv.remote.all.casting.ui.browser.BrowserActivity;
import com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast.PlayerCastActivity;
import com.renbeto.universal.tv.remote.all.ui.activities.BaseSubscribeNewActivity;

public final class SubscribeClickListener implements View.OnClickListener {
    public final int mode;
    public final BaseSubscribeNewActivity activity;

    public SubscribeClickListener(BaseSubscribeNewActivity baseSubscribeNewActivity, int i) {
        this.mode = i;
        this.activity = baseSubscribeNewActivity;
    }

    @Override
    public final void onClick(View view) {
        BaseSubscribeNewActivity baseSubscribeNewActivity = this.activity;
        // The cast to the subclass happens on click, so an activity that doesn't match its mode
        // throws ClassCastException then, not at construction.
        switch (mode) {
            case 0:
                BrowserActivity browserActivity = (BrowserActivity) baseSubscribeNewActivity;
                browserActivity.showQualitiesSheet();
                return;
            default:
                PlayerCastActivity playerCastActivity = (PlayerCastActivity) baseSubscribeNewActivity;
                new CastPlayerStarter(playerCastActivity).invoke();
                return;
        }
    }
}
