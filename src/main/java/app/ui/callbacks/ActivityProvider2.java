/*
 * Supplies an object on demand for one of four call sites, chosen by type and built from a single
 * untyped target.
 */
package app.ui.callbacks;

import app.media.helper.PhotosPicker;
import com.renbeto.universal.tv.remote.all.modules.casting.ui.media_activity.CastMediaActivity;
import com.renbeto.universal.tv.remote.all.ui.activities.BrandsActivity;
import com.renbeto.universal.tv.remote.all.ui.activities.SamsungRemoteActivity;

import kotlin.jvm.functions.Function0;

public final class ActivityProvider2 implements Function0 {

    public final int type;

    public final Object target;

    public ActivityProvider2(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        Object obj = this.target;
        // Type 0 returns the BrandsActivity's getActivity(), 1 returns the SamsungRemoteActivity
        // target itself, 2 returns the PhotosPicker context's ContentResolver, and any other value
        // returns the CastMediaActivity's getActivity(). A target of the wrong class throws
        // ClassCastException.
        switch (this.type) {
            case 0: {
                int i = BrandsActivity.DEFAULT_VALUE;
                return ((BrandsActivity) obj).getActivity();
            }
            case 1: {
                return (SamsungRemoteActivity) obj;
            }
            case 2:
                return ((PhotosPicker) obj).getContext().getContentResolver();
            default: {
                return ((CastMediaActivity) obj).getActivity();
            }
        }
    }
}
