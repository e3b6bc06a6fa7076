/*
 * Builds an OkHttpClient whose socket factory comes from an SSLContext initialised with
 * AllTrustingManager and whose host check is TrustAllHostnameVerifier. It then sets that client as
 * the engine's preconfigured client, so Ktor uses it instead of building its own.
 */
package app.network2

import app.connection.AllTrustingManager
import io.ktor.client.engine.okhttp.OkHttpConfig
import okhttp3.OkHttpClient
import java.security.SecureRandom
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

// Supplies an OkHttp client that accepts any certificate and any host name.
internal class UnsafeSslConfigurator : (OkHttpConfig) -> Unit {
    override fun invoke(config: OkHttpConfig) {
        try {
            val instance: Array<TrustManager> = arrayOf(AllTrustingManager())
            // The cast requires AllTrustingManager to be an X509TrustManager; OkHttp's
            // sslSocketFactory takes the same trust manager the context was initialised with.
            val trustManager: X509TrustManager = instance[0] as X509TrustManager
            val sc = SSLContext.getInstance("SSL")
            sc.init(null, instance, SecureRandom())
            val socketFactory = sc.socketFactory
            val builder = OkHttpClient.Builder()
            builder.sslSocketFactory(socketFactory, trustManager)
            val hostnameVerifier: HostnameVerifier = TrustAllHostnameVerifier()
            builder.hostnameVerifier(hostnameVerifier)
            val okHttpClient: OkHttpClient = builder.build()
            config.preconfigured = okHttpClient
        } catch (e: Exception) {
            // Any failure, such as no provider for the "SSL" protocol, is rethrown unchecked, so
            // client setup fails instead of going on without the prebuilt client.
            throw RuntimeException(e)
        }
    }
}
