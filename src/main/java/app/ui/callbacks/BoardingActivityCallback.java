/*
 * Context-available listener that triggers injection on the boarding activity; ComponentActivity
 * dispatches such listeners during onCreate, so injected fields are set before code that follows
 * super.onCreate() runs.
 */
package app.ui.callbacks;

import android.content.Context;

import com.renbeto.universal.tv.remote.all.ui.activities.Hilt_BoardingActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class BoardingActivityCallback implements OnContextAvailableListener {
    public final Hilt_BoardingActivity activity;

    public BoardingActivityCallback(Hilt_BoardingActivity hilt_boardingActivity) {
        this.activity = hilt_boardingActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
