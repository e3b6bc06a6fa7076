/*
 * Declares one method taking a PairingDialogFragment; HiltInjectableFragment.inject calls it
 * through its component manager.
 */
package app.ui.remote;

import com.renbeto.universal.tv.remote.all.ui.activities.fire_remote_activity.PairingDialogFragment;

public interface FireRemoteInjector {
    void injectActivity(PairingDialogFragment pairingDialogFragment);
}
