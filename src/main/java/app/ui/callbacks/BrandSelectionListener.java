/*
 * Single-method callback that hands a BrandsActivity to its implementer.
 */
package app.ui.callbacks;

import com.renbeto.universal.tv.remote.all.ui.activities.BrandsActivity;

public interface BrandSelectionListener {
    void onBrandSelected(BrandsActivity activity);
}
