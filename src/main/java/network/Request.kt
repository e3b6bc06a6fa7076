package network

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import java.security.SecureRandom
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.X509TrustManager

/** A Fire TV serves its remote API over HTTPS with its own self-signed certificate. */
private val trustAll = object : X509TrustManager {
    override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {}
    override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {}
    override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
}

private val client by lazy {
    HttpClient(OkHttp) {
        expectSuccess = true
        install(HttpTimeout) {
            requestTimeoutMillis = 10_000
            socketTimeoutMillis = 10_000
        }
        engine {
            config {
                val ssl = SSLContext.getInstance("TLS").apply { init(null, arrayOf(trustAll), SecureRandom()) }
                sslSocketFactory(ssl.socketFactory, trustAll)
                hostnameVerifier { _, _ -> true }
            }
        }
    }
}

/**
 * POSTs [body] (empty when null) with [headers] and returns the response text. A status outside
 * 2xx throws, its message naming the status (e.g. "403 Forbidden"); a socket timeout throws
 * "Socket timeout has expired …". FireRemoteControl reads both messages.
 */
suspend fun request(url: String, body: String? = null, headers: Map<String, String> = emptyMap()): Result<String> {
    val response = client.post(url) {
        for ((name, value) in headers) {
            if (!name.equals("Content-Type", true)) header(name, value)
        }
        if (body != null) {
            setBody(body)
            header("Content-Type", headers["Content-Type"] ?: "application/json; charset=utf-8")
        }
    }
    return Result.success(response.bodyAsText())
}
