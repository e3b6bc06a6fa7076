/*
 * Closed set of connection failures; ConnectionFailed carries its detail in msg.
 */
package remote.connection

sealed class ConnectionState(val message: String) {
    data object PairingFailed : ConnectionState("")
    data class ConnectionFailed(val msg: String = "") : ConnectionState("")
}
