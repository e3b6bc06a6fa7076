/*
 * Runs Hilt injection for either the feedback activity or the video player activity when the
 * activity's context becomes available. The activity is stored under its shared base type and cast
 * back according to the id, so a mismatched id and activity throws ClassCastException.
 */
package app.ui.callbacks;

import android.content.Context;

import com.renbeto.universal.tv.remote.all.modules.casting.ui.videoview.Hilt_ExoPlayerActivity;
import com.renbeto.universal.tv.remote.all.ui.activities.BaseSubscribeNewActivity;
import com.renbeto.universal.tv.remote.all.ui.activities.Hilt_FeedbackActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class FeedbackExoCallback implements OnContextAvailableListener {
    public final int id;
    public final BaseSubscribeNewActivity activity;

    public FeedbackExoCallback(BaseSubscribeNewActivity baseSubscribeNewActivity, int id) {
        this.id = id;
        this.activity = baseSubscribeNewActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Id 0 is the feedback activity; any other id is the player.
        switch (this.id) {
            case 0:
                ((Hilt_FeedbackActivity) this.activity).inject();
                return;
            default:
                ((Hilt_ExoPlayerActivity) this.activity).inject();
                return;
        }
    }
}
