/*
 * Does the same interface walk as getIpAdress, but also logs each interface name and the chosen
 * address with its multicast flag. It returns the first non-loopback IPv4 host address, or "1"
 * when there is none or a SocketException is thrown.
 */
package app.casting

import logging.AppLogger

import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Enumeration

suspend fun getLocalIpAddress(): String {
   try {
       val interfaces: Enumeration<*> =
           NetworkInterface.getNetworkInterfaces()

       while (interfaces.hasMoreElements()) {
           val intf: NetworkInterface =
               interfaces.nextElement() as NetworkInterface
           // Each interface is logged before its addresses are checked, so the log shows every
           // interface visited up to the match.
           AppLogger.log("intf name = ${intf.name}")
           val enumIpAddr = intf.inetAddresses
           while (enumIpAddr.hasMoreElements()){

               val inetAddress: InetAddress =
                   enumIpAddr.nextElement()
               // Loopback addresses are skipped; the first remaining IPv4 address ends the whole
               // search.
               if (!inetAddress.isLoopbackAddress && inetAddress is Inet4Address) {
                   AppLogger.log("getLocalIpAddress " + inetAddress.hostAddress+" ,ismulticast "+inetAddress.isMulticastAddress)
                   return inetAddress.hostAddress
               }
           }
           // IPv6 fallback; the enumeration above has already been consumed
           while (enumIpAddr.hasMoreElements()){
               val inetAddress: InetAddress =
                   enumIpAddr.nextElement()
               if (!inetAddress.isLoopbackAddress && inetAddress is Inet6Address) {
                 return inetAddress.hostAddress
               }
           }
       }
   }catch (e: SocketException){
       e.printStackTrace()
   }
    return "1"
}
