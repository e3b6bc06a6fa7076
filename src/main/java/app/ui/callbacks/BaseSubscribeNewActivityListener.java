/*
 * Callback contract that receives a subscribe activity for one handling step.
 */
package app.ui.callbacks;

import com.renbeto.universal.tv.remote.all.ui.activities.BaseSubscribeNewActivity;

public interface BaseSubscribeNewActivityListener {
    void handleBaseSubscribe(BaseSubscribeNewActivity baseSubscribeNewActivity);
}
