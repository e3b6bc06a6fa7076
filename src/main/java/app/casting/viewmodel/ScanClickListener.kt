package app.casting.viewmodel

import android.view.View
import app.analytics.EventUtils
import app.brands.BrandsEvent
import com.renbeto.universal.tv.remote.all.modules.casting.ui.deviceconnection.CastingDeviceActivity

/** The scan button of the device screen: starts the device search again from an empty list. */
class ScanClickListener(private val activity: CastingDeviceActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        EventUtils.sendEvent(activity.activity, "casting_scan_click")
        activity.viewModel.onEvent(BrandsEvent.RestartDiscovery)
    }
}
