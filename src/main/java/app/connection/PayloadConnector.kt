/*
 * Builds the pairing message for a connection opened by SocketConnector and sends it once that
 * connection exists. send() stores the connection on the connector, looks up a local IPv4 address
 * and derives an identifier from Build field lengths. It then nests length-prefixed fields into
 * one string, sends that string's UTF-8 bytes as a DeviceMessage and calls onConnected. A null
 * connection leads only to onFailed.
 */
package app.connection

import android.os.Build
import app.device.DeviceMessage
import app.device.SocketConnection
import java.io.IOException
import java.io.StringWriter
import java.net.InetAddress
import java.net.NetworkInterface
import java.util.Collections

/**
 * Sends the pairing payload over a newly established socket connection and reports the outcome
 * through the given callbacks.
 */
internal class PayloadConnector(
    private val connector: SocketConnector, private val onConnected: () -> Unit,
    private val onFailed: (() -> Unit)?
) {
    /**
     * Receives the established connection, or null when connecting failed. With null and no
     * onFailed, the call does nothing.
     */
    fun send(connection: SocketConnection?) {
        if (connection != null) {
            // Kept on the connector so that its next connect() can disconnect this connection and
            // clear its listener.
            connector.transport = connection
            val e = DeviceMessage.empty
            var ipAddress = ""

            // First non-loopback IPv4 address of this device
            try {
                // Interfaces and addresses are scanned in the order the system returns them. If
                // nothing matches or the scan throws, ipAddress stays empty and is still written
                // below.
                val interfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
                search@ for (intf in interfaces) {
                    val addrs = Collections.list(intf.inetAddresses)
                    for (addr in addrs) {
                        if (!(addr as InetAddress).isLoopbackAddress) {
                            val sAddr = addr.hostAddress
                            if (sAddr != null) {
                                // IPv6 host addresses contain colons, so an address without a
                                // colon is taken as IPv4.
                                val isIPv4 = sAddr.indexOf(':') < 0
                                if (isIPv4) {
                                    ipAddress = sAddr
                                    break@search
                                }
                            }
                        }
                    }
                }
            } catch (_: Exception) {
            }


            val localIp = ipAddress

            // The result is "35" followed by twelve digits, each the length of one Build field mod
            // 10, so it is always 14 characters long and the same on every call on a device. For
            // example, a MODEL of length 8 adds the digit 8 and a BRAND of length 10 adds 0.
            val generateRandomImei = {
                "35" +
                        Build.BOARD.length % 10 +
                        Build.BRAND.length % 10 +
                        Build.DEVICE.length % 10 +
                        Build.DISPLAY.length % 10 +
                        Build.HOST.length % 10 +
                        Build.ID.length % 10 +
                        Build.MANUFACTURER.length % 10 +
                        Build.MODEL.length % 10 +
                        Build.PRODUCT.length % 10 +
                        Build.TAGS.length % 10 +
                        Build.TYPE.length % 10 +
                        Build.USER.length % 10
            }
            val imei = generateRandomImei()

            var message: String? = null
            val packageName = "iphone.iapp.samsung"

            // Outer layout: char 0, then packageName length-prefixed (char 19, char 0, then its 19
            // characters), then the inner payload length-prefixed.
            val messageWriter = StringWriter()
            messageWriter.write(0)
            SocketConnector.writeLengthPrefixed(messageWriter, packageName)
            try {
                val payloadWriter = StringWriter()
                // Inner layout: char 100 and char 0, then the IP, the identifier and the display
                // name, each Base64-encoded and length-prefixed.
                payloadWriter.write(100)
                payloadWriter.write(0)
                SocketConnector.writeBase64(payloadWriter, localIp)
                SocketConnector.writeBase64(payloadWriter, imei)
                SocketConnector.writeBase64(payloadWriter, "Universal TV Remote")
                payloadWriter.flush()
                val payload = payloadWriter.toString()

                SocketConnector.writeLengthPrefixed(messageWriter, payload)
                // Lengths are written as single chars, so toByteArray (UTF-8) turns a length below
                // 128 into one byte and a larger length into two bytes.
                message = messageWriter.toString()
            } catch (e: IOException) {
                // Should not ever happen
                e.printStackTrace()
            }


            // Send payload over the connection
            connection.send(DeviceMessage(message!!.toByteArray()))
            // Runs as soon as send() returns, without waiting for any reply from the TV.
            this.onConnected()
        } else {
            if (this.onFailed != null) {
                this.onFailed.invoke()
            }
        }
    }
}
