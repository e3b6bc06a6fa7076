/*
 * Declares a callback that acts on a BoardingActivity.
 */
package app.ui.callbacks;

import com.renbeto.universal.tv.remote.all.ui.activities.BoardingActivity;

public interface BoardingAction {
    void handleBoarding(BoardingActivity boardingActivity);
}
