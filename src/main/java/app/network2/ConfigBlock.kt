/*
 * Applies two configurators to a Ktor client config for the OkHttp engine: first the JSON
 * converter setup, then an engine block that swaps in a prebuilt OkHttpClient.
 */
package app.network2

import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation

// Installs JSON content negotiation and the OkHttp engine setup.
internal class ConfigBlock : (HttpClientConfig<OkHttpConfig>) -> Unit {
    override fun invoke(httpClientConfig: HttpClientConfig<OkHttpConfig>) {
        httpClientConfig.install(ContentNegotiation, JsonContentConfigurator())

        val unsafeSslConfigurator: (OkHttpConfig) -> Unit = UnsafeSslConfigurator()
        httpClientConfig.engine(unsafeSslConfigurator)
    }
}
