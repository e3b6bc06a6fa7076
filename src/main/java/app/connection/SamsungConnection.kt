/*
 * Routes connection checks, disconnects and key commands to one of two transports, chosen by the
 * initialized flag: SamsungSocketManager's websocket when it is false, and SocketConnector's
 * SocketConnection when it is true. disconnect clears session, and on both paths it ends by
 * clearing AnalyticsSetup. On the SocketConnector path, sendCommand first tries to reconnect to
 * the stored host and then writes the key as a framed message.
 */
package app.connection

import app.analytics.AnalyticsSetup
import app.ui.callbacks.SamsungNoOpAction
import logging.AppLogger
import app.model.DeviceModel
import app.device.DeviceMessage
import app.device.SocketConnection
import com.neovisionaries.ws.client.WebSocketState
import android.util.Log
import java.io.StringWriter
import javax.inject.Singleton
import kotlin.text.Charsets

@Singleton
object SamsungConnection {
    var session: DeviceModel? = null

    var initialized: Boolean = false

    init {
        AppLogger.logger.log("init SamsungControl")
    }

    fun disconnect() {
        session = null
        if (!initialized) {
            SamsungSocketManager.closeSocket()
        } else {
            val connector = SocketConnector.instance
            // If any step here throws, the exception is logged and the remaining steps are
            // skipped, so transport and socket can stay set.
            try {
                connector.socket?.close()
                val transport = connector.transport
                if (transport != null) {
                    val socketConnection = transport as SocketConnection
                    socketConnection.disconnect()
                    socketConnection.setListener(null)
                }
                connector.transport = null
                connector.socket = null
            } catch (e: Exception) {
                Log.e("ConnectableDevice", "closeSocket: ", e)
                e.printStackTrace()
            }
        }
        AnalyticsSetup.clear()
    }

    fun isConnected(): Boolean {
        return if (!initialized) {
            val socket = SamsungSocketManager.socket
            // An OPEN socket is not enough on its own; SamsungSocketManager must also report its
            // request as completed.
            socket != null && socket.state == WebSocketState.OPEN && SamsungSocketManager.isRequestCompleted
        } else {
            val transport = SocketConnector.instance.transport
            transport != null && (transport as SocketConnection).isConnected()
        }
    }

    fun sendCommand(str: String, successCallback: (() -> Unit)?, errorCallback: SamsungNoOpAction?) {
        if (!initialized) {
            SamsungSocketManager.sendKeyCommand(str, onFailed = successCallback, onSent = errorCallback)
        } else {
            val connector = SocketConnector.instance
            val transport = connector.transport
            if (transport == null || !(transport as SocketConnection).isConnected()) {
                val host = connector.host
                // A null or empty host skips the reconnect attempt.
                if (host != null && host.isNotEmpty()) {
                    connector.connect(host, successCallback) { }
                }
            }
            // transport is read again after the connect call, so the message is sent only if a
            // transport exists at this point.
            val currentTransport = connector.transport
            if (currentTransport != null) {
                // Build the framed key message: app id followed by the key payload
                val payload: String? = if (str.isNotEmpty()) {
                    // StringWriter.write(0) writes the char U+0000, not the digit '0', and UTF-8
                    // later encodes it as a single zero byte.
                    val writer = StringWriter()
                    writer.write(0)
                    // The outer message is a zero char, then the app id through
                    // writeLengthPrefixed, then an inner block, also through writeLengthPrefixed,
                    // holding three zero chars and the key through writeBase64.
                    SocketConnector.writeLengthPrefixed(writer, "iphone.iapp.samsung")
                    val keyWriter = StringWriter()
                    keyWriter.write(0)
                    keyWriter.write(0)
                    keyWriter.write(0)
                    SocketConnector.writeBase64(keyWriter, str)
                    SocketConnector.writeLengthPrefixed(writer, keyWriter.toString())
                    writer.toString()
                } else {
                    null
                }
                val bytes = payload!!.toByteArray(Charsets.UTF_8)
                (currentTransport as SocketConnection).send(DeviceMessage(bytes))
            }
        }
    }
}
