package app.brands

/**
 * Analytics events of the brands and devices screens, grouped by screen; each carries the event
 * name it is logged under.
 */
sealed class BrandsCategory(val eventName: String) {

    /** The devices picker (AndroidDevicesDialogFragment). */
    sealed class DeviceDialog(eventName: String) : BrandsCategory(eventName) {
        data object Refresh : DeviceDialog("dialog_tv_remote_refresh_clicked")
        data object WifiRetry : DeviceDialog("dialog_tv_remote_wifi_retry_clicked")
    }
}
