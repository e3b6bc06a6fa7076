/*
 * Handles a click by mode. Mode 0 logs an analytics event and marks the initial casting activity's
 * media type as Audio. It then checks the media permission and launches the activity's permission
 * launcher with the permission required for that type. Other modes start BackgroundService with
 * START_WEB_SERVER and dispatch StartPlayback(0) to the photo cast view model, the same path
 * ActionClickListener takes.
 */
package casting.ui.click;

import android.content.Intent;
import android.view.View;

import app.analytics.EventUtils;
import app.media.browser.MediaType;
import app.media.browser.MediaTypeKt;

import com.renbeto.universal.tv.remote.all.modules.casting.server.BackgroundService;
import com.renbeto.universal.tv.remote.all.modules.casting.ui.initialscreen.InitialCastingActivity;
import com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast.PhotoCastActivity;
import com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast.PlayerCastViewModel;
import com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast.PlayerEvent;
import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity;

// Mode 0 serves the initial casting screen, any other mode the photo cast screen.
public final class AudioClickListener implements View.OnClickListener {

    /**
     * Cast on each click to InitialCastingActivity for mode 0 or to PhotoCastActivity otherwise; a
     * mismatch throws ClassCastException.
     */
    public final BaseActivity activity;
    public final int mode;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                InitialCastingActivity initialActivity = (InitialCastingActivity) this.activity;
                EventUtils.logEvent(initialActivity.getActivity(), "screen_casting_audio_click");
                // The assignment inside the call stores Audio in the activity's mediaType before
                // the permission check. Both that check and the getRequiredPermission calls below
                // read the stored value, so the launch requests the Audio permission.
                boolean granted = MediaTypeKt.hasMediaPermission(initialActivity.mediaType = MediaType.Audio,
                        initialActivity.getActivity());
                androidx.activity.result.ActivityResultLauncher<String> launcher = initialActivity.permissionLauncher;
                if (granted) {
                    launcher.launch(MediaTypeKt.getRequiredPermission(initialActivity.mediaType));
                } else {
                    launcher.launch(MediaTypeKt.getRequiredPermission(initialActivity.mediaType));
                }
                break;
            }
            default: {
                PhotoCastActivity photoCastActivity = (PhotoCastActivity) this.activity;
                Intent intent = new Intent(photoCastActivity.getActivity(), BackgroundService.class);
                intent.setAction("START_WEB_SERVER");
                // The web server start is requested before StartPlayback(0) reaches the view
                // model.
                photoCastActivity.startService(intent);
                PlayerCastViewModel viewModel = photoCastActivity.getViewModel();
                PlayerEvent event = new PlayerEvent.StartPlayback(0);
                viewModel.dispatchEvent(event);
                break;
            }
        }
    }

    public AudioClickListener(BaseActivity baseActivity, int i) {

        this.mode = i;
        this.activity = baseActivity;
    }
}
