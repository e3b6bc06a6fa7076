/*
 * Calls Hilt's inject() on one of two activity types once the activity's context becomes
 * available. The id given at construction picks the type, so the id and the activity passed in
 * must match or the cast throws ClassCastException.
 */
package app.ui.callbacks;

import android.content.Context;

import com.renbeto.universal.tv.remote.all.ui.activities.Hilt_BaseSubscribeNewActivity;
import com.renbeto.universal.tv.remote.all.ui.activities.ir_tv_check_activity.Hilt_IrTvCheckActivity;
import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class BaseActivityCallback implements OnContextAvailableListener {
    public final int id;
    public final BaseActivity activity;

    public BaseActivityCallback(BaseActivity baseActivity, int id) {
        this.id = id;
        this.activity = baseActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Id 0 is the subscribe activity; every other id is treated as the IR TV check activity.
        switch (this.id) {
            case 0:
                ((Hilt_BaseSubscribeNewActivity) this.activity).inject();
                return;
            default:
                ((Hilt_IrTvCheckActivity) this.activity).inject();
                return;
        }
    }
}
