/*
 * Handles a click by mode. Mode 0 logs an analytics event and records Video as the initial casting
 * activity's media type. It then checks the media permission and launches the activity's
 * permission launcher with the permission required for Video. Other modes build a RokuHdmi1Action
 * for the photo cast activity with argument 1 and invoke it.
 */
package casting.ui.click;

import android.view.View;

import app.analytics.EventUtils;
import app.media.browser.MediaType;
import app.media.browser.MediaTypeKt;
import app.ui.callbacks.RokuHdmi1Action;

import com.renbeto.universal.tv.remote.all.modules.casting.ui.initialscreen.InitialCastingActivity;
import com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast.PhotoCastActivity;
import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity;

// Mode 0 serves the initial casting screen, any other mode the photo cast screen.
public final class VideoClickListener implements View.OnClickListener {

    /**
     * Cast on each click to the screen type that matches mode; a mismatch throws
     * ClassCastException.
     */
    public final BaseActivity activity;
    public final int mode;

    @Override
    public final void onClick(View view) {

        switch (this.mode) {
            case 0: {
                InitialCastingActivity initialActivity = (InitialCastingActivity) this.activity;
                EventUtils.logEvent(initialActivity.getActivity(), "screen_casting_video_click");
                // Assigning mediaType inside the argument list stores Video on the activity before
                // the check, and getRequiredPermission below reads that stored value.
                boolean granted = MediaTypeKt.hasMediaPermission(initialActivity.mediaType = MediaType.Video,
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
                RokuHdmi1Action action = new RokuHdmi1Action((PhotoCastActivity) this.activity, 1);
                action.invoke();
                break;
            }
        }
    }

    public VideoClickListener(BaseActivity baseActivity, int i) {

        this.mode = i;
        this.activity = baseActivity;
    }
}
