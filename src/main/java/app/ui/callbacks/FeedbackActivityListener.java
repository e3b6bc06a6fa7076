/*
 * Callback contract that receives the feedback activity for handling.
 */
package app.ui.callbacks;

import com.renbeto.universal.tv.remote.all.ui.activities.FeedbackActivity;

public interface FeedbackActivityListener {
    void handleFeedback(FeedbackActivity activity);
}
