/*
 * Declares one method, injectFireRemoteActivity, which takes a FireRemoteActivity and returns
 * nothing.
 */
package app.ui.remote;

import com.renbeto.universal.tv.remote.all.ui.activities.fire_remote_activity.FireRemoteActivity;

public interface FireRemoteActivityInjector {
    void injectFireRemoteActivity(FireRemoteActivity fireRemoteActivity);
}
