package app.media.browser;

import com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast.PlayerCastActivity;

/**
 * Injects the fields of PlayerCastActivity; the activity component implements it and Hilt_PlayerCastActivity calls it.
 */
public interface PlayerCastInjector {
    void inject(PlayerCastActivity activity);
}
