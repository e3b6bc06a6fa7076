package com.renbeto.universal.tv.remote.all.data.tv.androidcopy

/**
 * After a cancelled pairing the TV is not connected: the device's listener hears it as a
 * disconnect, and a new connect starts pairing again.
 */
class PairingRetryAction(private val device: TcpDeviceImpl) : Runnable {
    override fun run() {
        device.listener.onDisconnected(device)
    }
}
