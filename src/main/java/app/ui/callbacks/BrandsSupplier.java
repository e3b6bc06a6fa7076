/*
 * Supplies either a new brand adapter or Kotlin's Unit, chosen by type.
 */
package app.ui.callbacks;

import app.adapters.BrandAdapter;
import com.renbeto.universal.tv.remote.all.ui.activities.BrandsActivity;
import com.renbeto.universal.tv.remote.all.ui.activities.SamsungRemoteActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BrandsSupplier implements Function0 {

    public final int type;

    public BrandsSupplier(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            // Every invocation creates a fresh BrandAdapter, so callers that invoke it twice get
            // two separate adapters.
            case 0: {
                int i = BrandsActivity.DEFAULT_VALUE;
                return new BrandAdapter();
            }
            default: {
                return Unit.INSTANCE;
            }
        }
    }
}
