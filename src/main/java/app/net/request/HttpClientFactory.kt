/*
 * Builds an HttpEngine from a fresh RequestConfig customised by the block.
 */
package app.net.request

object HttpClientFactory {
    fun build(block: RequestConfig.() -> Unit): HttpEngine = HttpEngine(RequestConfig().apply(block))
}
