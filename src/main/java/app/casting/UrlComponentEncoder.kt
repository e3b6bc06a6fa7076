/*
 * Percent-encodes a string with URLEncoder in UTF-8, using form encoding where spaces become plus
 * signs.
 */
package app.casting

import java.net.URLEncoder
import java.nio.charset.StandardCharsets

internal class UrlComponentEncoder() : Function1<String, String> {
    override fun invoke(part: String): String {
        return URLEncoder.encode(part, StandardCharsets.UTF_8.toString())
    }
}
