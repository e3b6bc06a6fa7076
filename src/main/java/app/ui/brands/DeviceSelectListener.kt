package app.ui.brands

import app.model.DeviceModel
import com.renbeto.universal.tv.remote.all.ui.activities.brandsab.BrandsActivityAB

/**
 * A tapped TV in the TV list: connects to it (asking first when another Fire TV is connected).
 */
class DeviceSelectListener(
    private val activity: BrandsActivityAB,
    private val kind: Int
) : (DeviceModel) -> Unit {
    override fun invoke(device: DeviceModel) {
        activity.connectDevice(device)
    }
}
