// Stand-in SSDP responder for runs and tests: the search side of the stand-in TVs. It listens for
// M-SEARCH on 127.0.0.1 at an ephemeral UDP port, publishes that port as the system property
// "connectsdk.ssdp.port" (where the Connect SDK replacement sends its searches), and answers each
// search with the LOCATION of every stand-in registered under the searched target.
package standin

import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.util.concurrent.CopyOnWriteArrayList

object SsdpStandIn {
    /** Search target (ST) and description URL of each stand-in that answers. */
    private val answers = CopyOnWriteArrayList<Pair<String, String>>()
    private var socket: DatagramSocket? = null

    @Synchronized
    fun register(searchTarget: String, location: String) {
        answers.add(searchTarget to location)
        if (socket != null) return
        val listening = DatagramSocket(0, InetAddress.getByName("127.0.0.1"))
        socket = listening
        System.setProperty("connectsdk.ssdp.port", listening.localPort.toString())
        Thread {
            val buffer = ByteArray(2048)
            while (!listening.isClosed) {
                val packet = DatagramPacket(buffer, buffer.size)
                try { listening.receive(packet) } catch (e: Exception) { break }
                val request = String(packet.data, 0, packet.length)
                if (!request.startsWith("M-SEARCH")) continue
                val st = request.lines().firstOrNull { it.startsWith("ST:", true) }?.substringAfter(':')?.trim() ?: continue
                for ((target, location) in answers) {
                    if (st != "ssdp:all" && !st.equals(target, true)) continue
                    val reply = ("HTTP/1.1 200 OK\r\nCACHE-CONTROL: max-age=1800\r\nST: $target\r\n" +
                            "USN: uuid:${location.hashCode()}::$target\r\nLOCATION: $location\r\n\r\n").toByteArray()
                    listening.send(DatagramPacket(reply, reply.size, packet.socketAddress))
                }
            }
        }.apply { isDaemon = true }.start()
    }

    fun unregister(location: String) {
        answers.removeAll { it.second == location }
    }
}
