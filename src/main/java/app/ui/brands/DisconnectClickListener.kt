package app.ui.brands

import android.view.View
import app.model.DeviceModel
import com.renbeto.universal.tv.remote.all.ui.activities.brandsab.BrandsActivityAB

/**
 * "Disconnect" in the sheet shown before leaving a connected TV: opens the tapped TV's remote,
 * which drops the current connection first.
 */
class DisconnectClickListener(
    private val activity: BrandsActivityAB,
    private val device: DeviceModel
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.openRemote(device)
    }
}
