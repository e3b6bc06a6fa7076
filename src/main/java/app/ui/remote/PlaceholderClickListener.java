/*
 * Click listener whose handler only reads FireRemoteActivity.NO_CODE into a local and returns, so
 * a click changes nothing here.
 */
package app.ui.remote;

import android.view.View;

import com.renbeto.universal.tv.remote.all.ui.activities.fire_remote_activity.FireRemoteActivity;

public final class PlaceholderClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = FireRemoteActivity.NO_CODE;
    }
}
