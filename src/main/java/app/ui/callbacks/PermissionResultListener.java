/*
 * Single-method callback that hands a PermissionActivity to its implementer.
 */
package app.ui.callbacks;

import com.renbeto.universal.tv.remote.all.ui.activities.PermissionActivity;

public interface PermissionResultListener {
    void onPermissionResult(PermissionActivity activity);
}
