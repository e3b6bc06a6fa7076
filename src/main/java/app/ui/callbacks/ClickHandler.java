/*
 * Routes a view click to one of three actions chosen by type, each using the target stored at
 * construction.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.analytics.EventUtils;
import app.databinding.ConstraintViewPagerBinding;
import com.renbeto.universal.tv.remote.all.data.tv.defaultremote.DefaultRemoteActivity;
import com.renbeto.universal.tv.remote.all.modules.casting.ui.deviceconnection.CastingDeviceActivity;
import com.renbeto.universal.tv.remote.all.modules.wifip2p.WifiP2pActivity;
import com.renbeto.universal.tv.remote.all.ui.activities.BoardingActivity;
import com.renbeto.universal.tv.remote.all.ui.activities.FeedbackRemoteActivity;

public final class ClickHandler implements View.OnClickListener {

    public final int type;

    public final Object target;

    /**
     * The target's class must match what type selects; onClick casts it and throws
     * ClassCastException otherwise.
     */
    public ClickHandler(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.type) {
            // Jumps the view pager straight to index 2, the third page, whatever page is showing.
            case 0: {
                int i = BoardingActivity.INITIAL_POSITION;
                ((ConstraintViewPagerBinding) obj).viewPager.setCurrentItem(2);
                return;
            }
            case 1: {
                int i = DefaultRemoteActivity.UNSET_FLAG;
                DefaultRemoteActivity defaultRemoteActivity = (DefaultRemoteActivity) obj;
                // The feedback-click event is logged before the feedback screen is opened, so it
                // is recorded even if the launch fails.
                EventUtils.logEvent(defaultRemoteActivity.getActivity(), "Remote_Inner_Feedback_click");
                AppCompatActivity activity = defaultRemoteActivity.getActivity();
                defaultRemoteActivity.startActivity(new Intent(activity, FeedbackRemoteActivity.class));
                return;
            }
            // Any type other than 0 or 1 treats the target as a CastingDeviceActivity and opens
            // the Wi-Fi P2P screen from it.
            default: {
                CastingDeviceActivity castingDeviceActivity = (CastingDeviceActivity) obj;
                AppCompatActivity activity2 = castingDeviceActivity.getActivity();
                castingDeviceActivity.startActivity(new Intent(activity2, WifiP2pActivity.class));
                return;
            }
        }
    }
}
