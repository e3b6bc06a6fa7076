/*
 * Declares a callback that acts on a RecentActivity.
 */
package app.ui.callbacks;

import com.renbeto.universal.tv.remote.all.ui.activities.RecentActivity;

public interface RecentActivityAction {
    void handleRecent(RecentActivity recentActivity);
}
