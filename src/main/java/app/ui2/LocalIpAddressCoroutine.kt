/*
 * Scans the device's network interfaces for a usable local address and returns it as text. Each
 * interface's name is logged as it is visited, and a SocketException raised during the scan is
 * printed and ends it with the fallback value.
 */
package app.ui2

import logging.AppLogger
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Enumeration

/**
 * Returns the host address of the first non-loopback IPv4 address found on the device's
 * interfaces, or "1" if there is none.
 */
suspend fun getLocalIpAddress() : String{
    // Fallback returned when no interface yields a non-loopback IPv4 address or the scan fails.
    var localIP = "1"
    try {
        val interfaces = NetworkInterface.getNetworkInterfaces()
        while(interfaces.hasMoreElements()) {
            val intf = interfaces.nextElement()
            AppLogger.instance.log("intf name = ${intf.name}")
            val enumIpAddr: Enumeration<InetAddress> = intf.inetAddresses
            while(enumIpAddr.hasMoreElements()) {
                val inetAddress: InetAddress = enumIpAddr.nextElement()

                if(!inetAddress.isLoopbackAddress && inetAddress is Inet4Address) {

                    localIP = inetAddress.hostAddress
                    AppLogger.instance.log("getLocalIpAddress ${inetAddress.hostAddress} ,ismulticast ${inetAddress.isMulticastAddress}")
                    // Returns at the first match, so interface enumeration order decides which
                    // address wins when several exist.
                    return  localIP
                }
            }

            // The IPv4 scan above has already consumed this enumeration.
            while(enumIpAddr.hasMoreElements()) {
                val inetAddress: InetAddress = enumIpAddr.nextElement()

                if(!inetAddress.isLoopbackAddress && inetAddress is Inet6Address) {
                    return inetAddress.hostAddress
                }
            }

        }
    } catch (ex: SocketException) {
        ex.printStackTrace()
    }
    return localIP
}
