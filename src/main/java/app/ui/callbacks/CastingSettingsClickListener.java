/*
 * One click listener shared by three screens, chosen by the id given at construction: the settings
 * screen's store link, the main fragment's add-remote button and the cast media screen's device
 * button. The target object must be of the type that id expects, otherwise onClick throws
 * ClassCastException.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager;
import com.renbeto.universal.tv.remote.all.modules.casting.ui.deviceconnection.CastingDeviceActivity;
import com.renbeto.universal.tv.remote.all.modules.casting.ui.media_activity.CastMediaActivity;
import com.renbeto.universal.tv.remote.all.ui.activities.SettingsActivity;

import app.analytics.DeviceDialogHelper;
import app.analytics.EventUtils;
import kotlinx.coroutines.flow.StateFlow;
import app.ui.onboarding.MainFragment;
import app.ui.onboarding.SelectCategoryAction;

public final class CastingSettingsClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    public CastingSettingsClickListener(Object obj, int id) {
        this.id = id;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.id) {
            // Logs the store-visit event first, then hands the store page URL to the settings
            // activity to open.
            case 0:
                int defaultFlag = SettingsActivity.DEFAULT_FLAG;
                SettingsActivity settingsActivity = (SettingsActivity) obj;
                EventUtils.logEvent(settingsActivity.getActivity(), "Setting_Visit_Store");
                settingsActivity.openUrl("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID");
                return;
            case 1:
                MainFragment mainFragment = (MainFragment) obj;
                // The ad is shown through MainFragment under the given key, with
                // SelectCategoryAction passed as the follow-up action.
                MainFragment.showInterstitial(mainFragment, "MainAddRemoteInterEnable", new SelectCategoryAction(mainFragment));
                return;
            // Any id other than 0 and 1 is the cast media screen: a live streaming connection
            // offers a disconnect dialog, otherwise the device screen opens.
            default:
                int defaultIndex = CastMediaActivity.defaultIndex;
                StateFlow<?> playbackState = StreamingManager.playbackStateFlow;
                boolean isConnected = StreamingManager.isConnected();
                CastMediaActivity castMediaActivity = (CastMediaActivity) obj;
                if (isConnected) {
                    DeviceDialogHelper dialogUtils = castMediaActivity.getDialogUtils();
                    AppCompatActivity activity = castMediaActivity.getActivity();
                    PermissionAction permissionAction = new PermissionAction(castMediaActivity, 3);
                    // Throws NullPointerException when getDialogUtils() returned null.
                    dialogUtils.getClass();
                    // The dialog is shown through the companion object, not the dialogUtils
                    // instance, and PermissionAction with id 3 is passed as its action.
                    DeviceDialogHelper.Companion.showDisconnectDialog(activity, permissionAction);
                    return;
                }
                // Not connected: opens the casting device screen instead of the dialog.
                castMediaActivity.startActivity(new Intent(castMediaActivity.getActivity(), CastingDeviceActivity.class));
                return;
        }
    }
}
