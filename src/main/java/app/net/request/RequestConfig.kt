/*
 * Engine settings with a fixed limit of 10 and OkHttp defaults that disable redirect following and
 * retry connection failures.
 */
package app.net.request

import io.ktor.client.engine.HttpClientEngineConfig
import okhttp3.OkHttpClient

class RequestConfig : HttpClientEngineConfig() {
    val limit: Int = 10
    val defaultConfig: OkHttpClient.Builder.() -> Unit = {
        followRedirects(false)
        followSslRedirects(false)
        retryOnConnectionFailure(true)
    }

    var builder: OkHttpClient? = null
}
