/*
 * Receives each device state change as a DeviceModel.
 */
package androidremote.ui

import app.model.DeviceModel

interface StateListener {
    fun onStateChanged(state: DeviceModel)
}
