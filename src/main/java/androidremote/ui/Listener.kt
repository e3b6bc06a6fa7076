package androidremote.ui

/**
 * Host of the devices picker (AndroidDevicesDialogFragment): told of the picked device, and asked
 * to show its hotspot-sharing or brands screen from the picker's buttons (a remote has neither).
 */
interface Listener : StateListener {
    fun showHotSpotFragment() {}
    fun showBrandsFragment() {}
}
