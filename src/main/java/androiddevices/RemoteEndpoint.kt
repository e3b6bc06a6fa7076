/*
 * Describes a remote device by name, address, port and URI, and formats it as "name (uri)".
 * TcpEndpointFactory turns tcp URIs into TvEndpoint instances.
 */
package androiddevices

import app.analytics.EventUtils
import android.net.Uri
import java.net.InetAddress

abstract class RemoteEndpoint {
    abstract val address: String
    abstract fun isConnected(): Boolean

    abstract val name: String
    abstract val port: Int
    abstract val uri: Uri
    final override fun toString(): String {
        return String.format("%s (%s)", this.name, this.uri)
    }

    object TcpEndpointFactory {
        @JvmStatic
        fun parseTcpUri(uri: Uri?): TvEndpoint? {
            // Only the "tcp" scheme is accepted. The host is resolved through
            // InetAddress.getByName, which may perform a lookup.
            if (uri == null || "tcp" != uri.scheme) {
                return null
            }
            try {
                val inetAddress = InetAddress.getByName(uri.host!!)
                var port = uri.port
                if (6465 == port) {
                    port = 6466
                }
                // A missing host, path or fragment throws at !!, which is recorded and turned into
                // null.
                return TvEndpoint(inetAddress, port, uri.path!!, uri.fragment!!)
            } catch (e: Exception) {
                EventUtils.recordException(Exception("Unsupported URI ${e.message}"))
                return null
            }
        }
    }
}
