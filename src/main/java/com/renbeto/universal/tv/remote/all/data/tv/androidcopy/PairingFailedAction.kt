package com.renbeto.universal.tv.remote.all.data.tv.androidcopy

/**
 * Tells the device's listener that pairing failed (a wrong PIN, or the TV refused), with the
 * reason as the connect error.
 */
class PairingFailedAction(
    private val device: TcpDeviceImpl,
    private val reason: String?,
    private val result: PairingClient.PairingResult?
) : Runnable {
    override fun run() {
        device.listener.onConnectFailed(device, device.DeviceException(reason ?: result.toString()))
    }
}
