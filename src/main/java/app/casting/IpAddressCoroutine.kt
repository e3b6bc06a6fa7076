/*
 * Walks the network interfaces in enumeration order and returns the host address of the first
 * non-loopback IPv4 address it finds. When there is none, or the lookup throws SocketException, it
 * returns the string "1" instead of null.
 */
package app.casting

import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Enumeration

suspend fun getIpAdress(): String?{
   try {
       val interfaces: Enumeration<*> =
           NetworkInterface.getNetworkInterfaces()

       while (interfaces.hasMoreElements()) {
           val enumIpAddr = (interfaces.nextElement() as NetworkInterface).inetAddresses
           while (enumIpAddr.hasMoreElements()){

               val inetAddress: InetAddress =
                   enumIpAddr.nextElement()
               if (!inetAddress.isLoopbackAddress && inetAddress is Inet4Address) {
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
