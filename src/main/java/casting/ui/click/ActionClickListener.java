/*
 * Routes a click on a shared button by mode. Mode 0 forwards to the initial casting activity's
 * onActionClick. Other modes start BackgroundService with the START_WEB_SERVER action and then
 * dispatch a StartPlayback(0) event to the photo cast screen's view model. The constructor fixes
 * both activity and mode, so one listener serves one screen.
 */
package casting.ui.click;

import android.content.Intent;
import android.view.View;

import com.renbeto.universal.tv.remote.all.modules.casting.server.BackgroundService;
import com.renbeto.universal.tv.remote.all.modules.casting.ui.initialscreen.InitialCastingActivity;
import com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast.PhotoCastActivity;
import com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast.PlayerCastViewModel;
import com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast.PlayerEvent;
import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity;

// Mode 0 serves the initial casting screen, any other mode the photo cast screen.
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Cast on each click to the screen type that matches mode, so a mismatched pair throws
     * ClassCastException.
     */
    public final BaseActivity activity;
    public final int mode;

    @Override
    public final void onClick(View view) {

        switch (this.mode) {
            case 0:
                ((InitialCastingActivity) this.activity).onActionClick();
                break;
            default: {
                PhotoCastActivity photoCastActivity = (PhotoCastActivity) this.activity;
                Intent intent = new Intent(photoCastActivity.getActivity(), BackgroundService.class);
                intent.setAction("START_WEB_SERVER");
                // The service start request is issued before the playback event is dispatched to
                // the view model.
                photoCastActivity.startService(intent);
                PlayerCastViewModel viewModel = photoCastActivity.getViewModel();
                PlayerEvent event = new PlayerEvent.StartPlayback(0);
                viewModel.dispatchEvent(event);
                break;
            }
        }
    }

    public ActionClickListener(BaseActivity baseActivity, int i) {

        this.mode = i;
        this.activity = baseActivity;
    }
}
