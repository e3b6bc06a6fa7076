package app.ui.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.renbeto.universal.tv.remote.all.ui.Hilt_ShowNewTutorialActivity;

/**
 * Calls inject() on the tutorial activity once a Context exists, so its injected members are set
 * before use.
 */
public final class ShowNewTutorialContextListener implements OnContextAvailableListener {

    public final Hilt_ShowNewTutorialActivity activity;

    public ShowNewTutorialContextListener(Hilt_ShowNewTutorialActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
