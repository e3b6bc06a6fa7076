package videoplayer;

import com.renbeto.universal.tv.remote.all.modules.casting.ui.videoview.ExoPlayerActivity;

/**
 * Injects the fields of ExoPlayerActivity; the activity component implements it and Hilt_ExoPlayerActivity calls it.
 */
public interface ExoPlayerInjector {
    void inject(ExoPlayerActivity activity);
}
