/*
 * Registers a kotlinx.serialization converter for application/json on ContentNegotiation, using
 * Json built by JsonPrettyConfigurator; each call creates a new Json instance.
 */
package app.network2

import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.http.ContentType
import io.ktor.serialization.kotlinx.KotlinxSerializationConverter
import kotlinx.serialization.json.Json

internal class JsonContentConfigurator : (ContentNegotiation.Config) -> Unit {
    override fun invoke(config: ContentNegotiation.Config) {
        val json: Json = Json(builderAction = JsonPrettyConfigurator())
        config.register(ContentType.Application.Json, KotlinxSerializationConverter(json))
    }
}
