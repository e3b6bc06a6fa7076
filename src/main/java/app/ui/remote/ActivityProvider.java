/*
 * Single Function0 whose behaviour is picked by the mode given at construction and applied to
 * target. Modes 0 and 1 return the target itself, typed as FireRemoteActivity or Activity; mode 2
 * shows a disconnect ad for a PlayerCastActivity; any other mode reads a remote config flag. The
 * target must match the type that mode expects, or invoke throws ClassCastException.
 */
package app.ui.remote;

import android.app.Activity;

import app.touch.CastingDisconnectAds;
import app.media.browser.DefaultCallback;
import app.ads5.RemoteAdConfigProvider;

import com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast.PlayerCastActivity;
import com.renbeto.universal.tv.remote.all.ui.activities.fire_remote_activity.FireRemoteActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityProvider implements Function0 {
    public final int mode;
    public final Object target;

    public ActivityProvider(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj = this.target;

        switch(this.mode) {
            case 0:
                int noCode = FireRemoteActivity.NO_CODE;
                return (FireRemoteActivity) obj;

            case 1:
                return (Activity) obj;

            case 2:
                PlayerCastActivity playerCastActivity = (PlayerCastActivity) obj;
                CastingDisconnectAds.showDisconnectAd(playerCastActivity.getLifecycle(), playerCastActivity.getAdManager(), playerCastActivity.getAppPreferences(), androidx.lifecycle.u_2.a(playerCastActivity), new DefaultCallback());
                return Unit.INSTANCE;

            default:
                // The boolean is boxed to Boolean because invoke returns Object.
                return ((RemoteAdConfigProvider) obj).getRemoteConfig().getBoolean("is_for_children");
        }
    }
}
