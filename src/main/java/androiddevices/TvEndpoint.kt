/*
 * Represents one resolved network service as a RemoteEndpoint. It exposes the service name, the
 * address text and a tcp URI built from the address, port, service type and name. The constructor
 * normalises the port and sets the androidTv flag from the service type, and isConnected returns
 * that flag. equals compares address, type, name and port, while hashCode mixes only the address
 * and port.
 */
package androiddevices

import android.net.Uri
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress

class TvEndpoint(
    inetAddress: InetAddress?,
    port: Int,
    serviceType: String,
    serviceName: String
) : RemoteEndpoint() {

    /**
     * The address of this endpoint, set at construction.
     */
    var inetAddress: InetAddress? = null

    override val port: Int
    private val serviceType: String
    private val serviceName: String

    private val androidTv: Boolean
    /**
     * Starts empty, and nothing in this class writes to it.
     */
    val attributes: MutableMap<String, String> = HashMap()

    override val name: String
        get() = serviceName

    /**
     * Empty string when there is no address or its hostAddress is null.
     */
    override val address: String
        get() = if (inetAddress == null) {
            ""
        } else {
            if (inetAddress!!.hostAddress == null) "" else inetAddress!!.hostAddress
        }

    override fun isConnected(): Boolean {
        return androidTv
    }

    /**
     * IPv6 hosts are bracketed, so fe80::1 on port 6466 gives the authority [fe80::1]:6466. The
     * service type becomes the path and the service name the fragment.
     */
    override val uri: Uri
        get() {
            val builder = Uri.Builder().scheme("tcp")
            if (inetAddress != null) {
                val host: String?
                if (inetAddress is Inet4Address) {
                    host = inetAddress!!.hostAddress
                } else if (inetAddress is Inet6Address) {
                    host = "[" + inetAddress!!.hostAddress + "]"
                } else {
                    throw IllegalArgumentException(
                        "Unsupported InetAddress type: " + inetAddress!!.javaClass.simpleName
                    )
                }
                if (host != null) {
                    return builder.encodedAuthority("$host:$port").encodedPath(serviceType)
                        .fragment(serviceName).build()
                }
            }
            // Reached when inetAddress is null, or when its hostAddress is null.
            throw IllegalStateException("InetAddress is null")
        }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is TvEndpoint) {
            return false
        }
        // addresses are compared only when this endpoint has one
        if (inetAddress != null && inetAddress != other.inetAddress) {
            return false
        }
        if (serviceType != other.serviceType) {
            return false
        }
        return if (serviceName != other.serviceName) {
            false
        } else port == other.port
    }

    override fun hashCode(): Int {
        // Endpoints that differ only in service type or name share a hash.
        return (if (inetAddress == null) 0 else inetAddress.hashCode()) xor port
    }

    init {
        this.inetAddress = inetAddress
        // Port 6465 is replaced by 6466
        this.port = if (port != 6465) port else 6466
        this.serviceType = serviceType
        this.serviceName = serviceName
        // Case-sensitive substring test on the service type.
        androidTv = serviceType.contains("androidtvremote2", ignoreCase = false)
    }
}
