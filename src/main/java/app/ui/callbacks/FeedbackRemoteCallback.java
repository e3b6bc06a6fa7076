/*
 * Calls the feedback activity's inject() as soon as its context becomes available.
 */
package app.ui.callbacks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.renbeto.universal.tv.remote.all.ui.activities.Hilt_FeedbackRemoteActivity;

public final class FeedbackRemoteCallback implements OnContextAvailableListener {

    public final Hilt_FeedbackRemoteActivity activity;

    public FeedbackRemoteCallback(Hilt_FeedbackRemoteActivity hilt_FeedbackRemoteActivity) {
        this.activity = hilt_FeedbackRemoteActivity;
    }

    /**
     * Context listeners fire during onCreate, so inject() runs before the activity's later
     * lifecycle callbacks.
     */
    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
