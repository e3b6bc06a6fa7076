package app.device

/**
 * The bytes of one message written to a TV over a [SocketConnection].
 */
class DeviceMessage(val bytes: ByteArray) {
    companion object {
        @JvmField
        val empty = DeviceMessage(ByteArray(0))
    }
}
