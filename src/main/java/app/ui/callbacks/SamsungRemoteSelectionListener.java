/*
 * Single-method callback that hands a SamsungRemoteActivity to its implementer.
 */
package app.ui.callbacks;

import com.renbeto.universal.tv.remote.all.ui.activities.SamsungRemoteActivity;

public interface SamsungRemoteSelectionListener {
    void onRemoteSelected(SamsungRemoteActivity activity);
}
