/*
 * Callback contract that receives the remote feedback activity for handling.
 */
package app.ui.callbacks;

import com.renbeto.universal.tv.remote.all.ui.activities.FeedbackRemoteActivity;

public interface FeedbackRemoteActivityListener {
    void handleFeedbackRemote(FeedbackRemoteActivity activity);
}
