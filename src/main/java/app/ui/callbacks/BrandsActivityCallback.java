/*
 * Context-available listener that calls inject() on the brands activity, so its injected members
 * are filled when ComponentActivity dispatches the listener during onCreate.
 */
package app.ui.callbacks;

import android.content.Context;

import com.renbeto.universal.tv.remote.all.ui.activities.Hilt_BrandsActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class BrandsActivityCallback implements OnContextAvailableListener {
    public final Hilt_BrandsActivity activity;

    public BrandsActivityCallback(Hilt_BrandsActivity hilt_BrandsActivity) {
        this.activity = hilt_BrandsActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
