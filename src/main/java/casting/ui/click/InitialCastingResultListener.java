package casting.ui.click;

import android.content.Context;

import com.renbeto.universal.tv.remote.all.modules.casting.ui.initialscreen.Hilt_InitialCastingActivity;

import h.b_2;

/**
 * Bridges the callback to Hilt injection; the Context argument is ignored.
 */
public final class InitialCastingResultListener implements b_2 {
    public final Hilt_InitialCastingActivity activity;

    @Override
    public final void a(Context context) {
        // Runs injection on the held activity every time a() is called.
        this.activity.inject();
    }

    public InitialCastingResultListener(Hilt_InitialCastingActivity hilt_InitialCastingActivity) {

        this.activity = hilt_InitialCastingActivity;
    }
}
