/*
 * Json builder settings: indented output, lenient parsing, and unknown input keys ignored instead
 * of failing decoding.
 */
package app.network2

import kotlinx.serialization.json.JsonBuilder

internal class JsonPrettyConfigurator : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        with(builder) {
            prettyPrint = true
            isLenient = true
            ignoreUnknownKeys = true
        }
    }
}
