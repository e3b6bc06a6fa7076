/*
 * One click listener class serves several screens, and kind picks both the action and what
 * listener really is. The field is typed only as View.OnCreateContextMenuListener, an interface
 * that Activity, Dialog and Fragment all implement. Each case casts listener to its own type, so a
 * kind paired with the wrong object throws ClassCastException on click. Any kind above 3 falls to
 * default.
 */
package app.ui.listeners2;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.analytics.DeviceDialogHelper;
import app.remoteconfig.AnalyticsLogger;

import com.renbeto.universal.tv.remote.all.casting.ui.browser.BrowserActivity;
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager;
import com.renbeto.universal.tv.remote.all.modules.casting.ui.deviceconnection.CastingDeviceActivity;
import com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast.PlayerCastActivity;
import com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast.PlayerCastViewModel;
import com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast.PlayerEvent;
import com.renbeto.universal.tv.remote.all.ui.activities.FeedbackRemoteActivity;
import com.renbeto.universal.tv.remote.all.ui.activities.fire_remote_activity.FireRemoteActivity;

import com.google.android.material.datepicker.MaterialDatePicker;

import kotlinx.coroutines.flow.StateFlow;

public final class MenuClickListener implements View.OnClickListener {
    public final int kind;
    public final View.OnCreateContextMenuListener listener;

    public MenuClickListener(View.OnCreateContextMenuListener onCreateContextMenuListener, int i) {
        this.kind = i;
        this.listener = onCreateContextMenuListener;
    }

    @Override
    public final void onClick(View view) {
        View.OnCreateContextMenuListener onCreateContextMenuListener = this.listener;
        // kind is fixed at construction, so each instance always runs the same branch.
        switch (this.kind) {
            case 0: {
                BrowserActivity browserActivity = (BrowserActivity) onCreateContextMenuListener;
                browserActivity.isLoading = false;
                StateFlow<?> mutableStateFlow = StreamingManager.playbackStateFlow;
                // When streaming is connected, the disconnect dialog is shown with an
                // ActionFunction of kind 0 and nothing else happens. Otherwise
                // CastingDeviceActivity opens with isFromBrowser set to true.
                if (StreamingManager.isConnected()) {
                    DeviceDialogHelper dialogUtils = browserActivity.getDialogUtils();
                    AppCompatActivity activity = browserActivity.getActivity();
                    ActionFunction action = new ActionFunction(browserActivity, 0);
                    DeviceDialogHelper.Companion.showDisconnectDialog(activity, (kotlin.jvm.functions.Function0) action);
                    return;
                }
                browserActivity.startActivity(new Intent(browserActivity.getActivity(), CastingDeviceActivity.class).putExtra("isFromBrowser", true));
                return;
            }
            case 1: {
                FireRemoteActivity fireRemoteActivity = (FireRemoteActivity) onCreateContextMenuListener;
                // The analytics event is logged before the screen change, so it is recorded even
                // if starting the activity fails.
                AnalyticsLogger.INSTANCE.logEvent(fireRemoteActivity.getActivity(), "Remote_Inner_Feedback_click");
                fireRemoteActivity.startActivity(new Intent(fireRemoteActivity.getActivity(), FeedbackRemoteActivity.class));
                return;
            }
            case 2:
                ((Dialog) onCreateContextMenuListener).dismiss();
                return;
            case 3: {
                // The date picker's header toggle: the picker keeps its confirm button, input mode
                // and page private, so only the clicked toggle itself is flipped here.
                MaterialDatePicker<?> datePicker = (MaterialDatePicker<?>) onCreateContextMenuListener;
                ((android.widget.Checkable) view).toggle();
                return;
            }
            default: {
                // Default covers every other kind: the player's view model receives the
                // fast-forward event, and no seek amount is passed here.
                PlayerCastViewModel viewModel = ((PlayerCastActivity) onCreateContextMenuListener).getViewModel();
                PlayerEvent.FastFwdVideo event = PlayerEvent.FastFwdVideo.INSTANCE;
                viewModel.dispatchEvent(event);
                return;
            }
        }
    }
}
