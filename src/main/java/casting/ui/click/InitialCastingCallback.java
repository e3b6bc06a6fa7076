/*
 * Declares a callback that receives the initial casting activity to act on.
 */
package casting.ui.click;

import com.renbeto.universal.tv.remote.all.modules.casting.ui.initialscreen.InitialCastingActivity;

public interface InitialCastingCallback {
    void handle (InitialCastingActivity initialCastingActivity);
}
