/*
 * Click listener that branches on an action code fixed at construction. Action 0 opens speech
 * recognition from a FireRemoteActivity, and every other code runs a new ActionRunner for a
 * PlayerCastActivity. The held BaseActivity is cast separately in each branch, so it must be the
 * subtype that the action expects.
 */
package app.ui.remote;

import android.content.Intent;
import android.view.View;

import app.media.browser.ActionRunner;

import com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast.PlayerCastActivity;
import com.renbeto.universal.tv.remote.all.ui.activities.fire_remote_activity.FireRemoteActivity;
import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity;

public final class ClickHandler implements View.OnClickListener {
    public final BaseActivity mode;
    public final int action;

    public ClickHandler(BaseActivity baseActivity, int action) {
        this.action = action;
        this.mode = baseActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BaseActivity baseActivity = this.mode;

        switch(this.action) {
            case 0:
                int noCode = FireRemoteActivity.NO_CODE;
                FireRemoteActivity fireRemoteActivity = (FireRemoteActivity) baseActivity;
                // starts free-form speech recognition
                Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                fireRemoteActivity.intentLauncher.launch(intent);
                return;
            default:
                // This branch is reached for any action other than 0; a non-PlayerCastActivity
                // here throws ClassCastException.
                PlayerCastActivity playerCastActivity = (PlayerCastActivity) baseActivity;
                // A fresh ActionRunner is built on every click.
                new ActionRunner(playerCastActivity).invoke();
                return;
        }
    }
}
