package app.ui.callbacks

import app.model.BrandModel
import com.renbeto.universal.tv.remote.all.ui.activities.BrandsActivity

/**
 * The error value is ignored and the brand is handled anyway, as the main list's ad done handler
 * does.
 */
class BrandErrorHandler(val activity: BrandsActivity, val brand: BrandModel) : Function1<Any, Any> {
    override fun invoke(e: Any): Any {
        activity.onBrandSelected(brand)
        return Unit
    }
}
