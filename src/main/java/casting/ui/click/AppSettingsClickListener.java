/*
 * Handles a click by mode. Mode 0 opens the system app-details settings page for a fixed package
 * name. Other modes ask the player cast activity to show its exit dialog. Activity and mode are
 * fixed at construction, and the activity is cast to the mode's screen type on each click.
 */
package casting.ui.click;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.renbeto.universal.tv.remote.all.modules.casting.ui.initialscreen.InitialCastingActivity;
import com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast.PlayerCastActivity;
import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity;

// Mode 0 serves the initial casting screen, any other mode the player cast screen.
public final class AppSettingsClickListener implements View.OnClickListener {

    public final BaseActivity activity;
    public final int mode;

    @Override
    public final void onClick(View view) {

        switch (this.mode) {
            case 0: {
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", "com.renbeto.universal.tv.remote.for.all", null));
                // NEW_TASK combined with CLEAR_TASK makes the settings page start in a fresh task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                InitialCastingActivity initialActivity = (InitialCastingActivity) this.activity;
                // The intent is started only when some activity resolves it, so a missing settings
                // screen leaves the click without effect instead of throwing.
                if (intent.resolveActivity(initialActivity.getActivity().getPackageManager()) != null) {
                    initialActivity.startActivity(intent);
                }
                break;
            }
            default:
                ((PlayerCastActivity) this.activity).showExitDialog();
                break;
        }
    }

    public AppSettingsClickListener(BaseActivity baseActivity, int i) {

        this.mode = i;
        this.activity = baseActivity;
    }
}
