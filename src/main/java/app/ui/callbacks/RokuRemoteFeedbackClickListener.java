/*
 * Click handler on the Roku remote screen that logs a feedback-click event and then starts the
 * remote feedback activity.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.View;

import com.renbeto.universal.tv.remote.all.ui.activities.FeedbackRemoteActivity;
import com.renbeto.universal.tv.remote.all.ui.activities.RokuRemoteActivity;

import app.analytics.EventUtils;

public final class RokuRemoteFeedbackClickListener implements View.OnClickListener {
    public final RokuRemoteActivity activity;

    public RokuRemoteFeedbackClickListener(RokuRemoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int defaultIndex = RokuRemoteActivity.DEFAULT_INDEX;
        RokuRemoteActivity rokuRemoteActivity = this.activity;
        EventUtils.logEvent(rokuRemoteActivity.getActivity(), "Remote_Inner_Feedback_click");
        // The Roku activity is the intent's source context, and the feedback screen is started
        // from it.
        rokuRemoteActivity.startActivity(new Intent(rokuRemoteActivity.getActivity(), FeedbackRemoteActivity.class));
    }
}
