package app.media.browser;

import com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast.PhotoCastActivity;

/**
 * Injects the fields of PhotoCastActivity; the activity component implements it and Hilt_PhotoCastActivity calls it.
 */
public interface PhotoCastInjector {
    void inject(PhotoCastActivity activity);
}
