/*
 * Supplier whose id selects the result: id 0 returns the settings screen's activity, any other id
 * builds a new Dialog on the activity held by a PermissionDialog. Each call of the second form
 * creates a fresh Dialog.
 */
package app.ui.callbacks;

import android.app.Dialog;

import com.renbeto.universal.tv.remote.all.ui.activities.SettingsActivity;

import app.analytics.PermissionDialog;
import kotlin.jvm.functions.Function0;

public final class SettingsDialogSupplier implements Function0 {
    public final int id;
    public final Object target;

    public SettingsDialogSupplier(Object obj, int id) {
        this.id = id;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                int defaultFlag = SettingsActivity.DEFAULT_FLAG;
                return ((SettingsActivity) this.target).getActivity();
            default:
                return new Dialog(((PermissionDialog) this.target).activity);
        }
    }
}
