/*
 * Error callback that ignores the exception and still passes the stored brand to
 * BrandsActivity.onBrandPicked, the same call ActivityCallbackAction makes in mode 0.
 */
package app.ui.callbacks

import app.model.BrandModel
import com.renbeto.universal.tv.remote.all.ui.activities.BrandsActivity

class BrandsErrorAction(
    private val activity: BrandsActivity,
    private val item: BrandModel
) : Function1<Exception, Unit> {

    override fun invoke(error: Exception) {
        activity.onBrandPicked(item)
    }
}
