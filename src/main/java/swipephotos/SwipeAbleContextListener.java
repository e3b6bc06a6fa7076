package swipephotos;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.renbeto.universal.tv.remote.all.modules.casting.ui.photoview.Hilt_SwipeAblePhotosActivity;

/**
 * Runs SwipeAblePhotosActivity's injection once its Context is available; the Context itself is
 * not used.
 */
public final class SwipeAbleContextListener implements OnContextAvailableListener {

    public final Hilt_SwipeAblePhotosActivity activity;

    public SwipeAbleContextListener(Hilt_SwipeAblePhotosActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
