package app.cast.ui;

import com.renbeto.universal.tv.remote.all.modules.casting.ui.media_activity.CastMediaActivity;

/**
 * Injects the fields of CastMediaActivity; the activity component implements it and Hilt_CastMediaActivity calls it.
 */
public interface CastMediaInjector {
    void inject(CastMediaActivity activity);
}
