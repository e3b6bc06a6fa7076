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
     * Each new TvEndpoint overwrites this shared address, so every instance reports the most
     * recently constructed address.
     */
    companion object {
        var address: InetAddress? = null
    }

    private val port: Int
    private val serviceType: String
    private val serviceName: String

    private val androidTv: Boolean
    val attributes: MutableMap<String, String> = HashMap()

    override fun getName(): String {
        return serviceName
    }

    /**
     * Returns an empty string when there is no address or no host address.
     */
    override fun getAddress(): String {
        return if (address == null) {
            ""
        } else {
            if (address!!.hostAddress == null) "" else address!!.hostAddress
        }
    }

    override fun getPort(): Int {
        return port
    }

    override fun isConnected(): Boolean {
        return androidTv
    }

    override fun getUri(): Uri {
        val builder = Uri.Builder().scheme("tcp")
        if (address != null) {
            val host: String?
            if (address is Inet4Address) {
                host = address!!.hostAddress
            } else if (address is Inet6Address) {
                host = "[" + address!!.hostAddress + "]"
            } else {
                throw IllegalArgumentException(
                    "Unsupported InetAddress type: " + address!!.javaClass.simpleName
                )
            }
            if (host != null) {
                return builder.encodedAuthority("$host:$port").encodedPath(serviceType)
                    .fragment(serviceName).build()
            }
        }
        // Thrown when there is no address or its host address is null.
        throw IllegalStateException("InetAddress is null")
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is TvEndpoint) {
            return false
        }
        // address is shared by all instances, so this comparison always holds
        if (address != null && address != address) {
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
        return (if (address == null) 0 else address.hashCode()) xor port
    }

    init {
        address = inetAddress
        // Port 6465 is replaced by 6466
        this.port = if (port != 6465) port else 6466
        this.serviceType = serviceType
        this.serviceName = serviceName
        // Matching is case-sensitive, and isConnected reports this flag.
        androidTv = serviceType.contains("androidtvremote2", ignoreCase = false)
    }
}
