/*
 * Turns any Boolean callback into a call to BrandsActivity.onBrandSelected with the brand fixed at
 * construction, so the Boolean value does not change the call.
 */
package app.ui.callbacks;

import app.model.BrandModel;

import com.renbeto.universal.tv.remote.all.ui.activities.BrandsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BrandsFilterCallback implements Function1 {
    public final BrandModel brand;
    public final BrandsActivity activity;

    public BrandsFilterCallback(BrandsActivity activity, BrandModel brand) {
        this.activity = activity;
        this.brand = brand;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        activity.onBrandSelected(this.brand);
        return Unit.INSTANCE;
    }
}
