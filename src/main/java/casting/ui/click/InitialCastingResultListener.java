/*
 * Listens for the context-aware activity's context-available signal and, each time it arrives,
 * calls inject() on the held activity. The Context argument is ignored, and the listener keeps no
 * other state.
 */
package casting.ui.click;

import android.content.Context;

import com.renbeto.universal.tv.remote.all.modules.casting.ui.initialscreen.Hilt_InitialCastingActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class InitialCastingResultListener implements OnContextAvailableListener {
    public final Hilt_InitialCastingActivity activity;

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }

    public InitialCastingResultListener(Hilt_InitialCastingActivity hilt_InitialCastingActivity) {

        this.activity = hilt_InitialCastingActivity;
    }
}
