/*
 * Declares a callback that acts on a RokuRemoteActivity.
 */
package app.ui.callbacks;

import com.renbeto.universal.tv.remote.all.ui.activities.RokuRemoteActivity;

public interface RokuRemoteAction {
    void handleRokuRemote(RokuRemoteActivity rokuRemoteActivity);
}
