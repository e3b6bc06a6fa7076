/*
 * Validates the call's flags under its lock, gets a codec through the call's exchange finder,
 * stores a new c_2 built from them on the call, then sends the request down a copy of the chain
 * that carries it. I/O failures while getting the codec are reported to the finder and surface as
 * RouteException.
 */
package F8

import B8.G_2
import B8.`q_2$a`
import B8.w_2
import G8.g_2
import java.io.IOException
import okhttp3.internal.connection.RouteException

/** Opens a connection to the target server and proceeds to the next interceptor. */
object a_2 : w_2 {
    @Throws(IOException::class)
    override fun a(chain: g_2): G_2 {
        val call = chain.a
        val request = chain.e
        // Only a b of exactly "GET" skips the extensive checks; any other value, even lowercase
        // "get", turns them on.
        val doExtensiveHealthChecks = request.b != "GET"
        var exchange: c_2
        synchronized(call) {
            check(call.p) { "released" }
            check(!call.n)
            check(!call.m)
        }
        val exchangeFinder = call.i!!
        val codec =
            try {
                val client = call.a
                val negotiatedCodec =
                    exchangeFinder.a(
                        chain.f,
                        chain.g,
                        chain.h,
                        client.f,
                        doExtensiveHealthChecks,
                        client.C,
                    )
                negotiatedCodec.j(client, chain)
            } catch (e: RouteException) {
                exchangeFinder.c(e.b)
                throw e
            } catch (e: IOException) {
                exchangeFinder.c(e)
                throw RouteException(e)
            }
        exchange = c_2(call, call.e as `q_2$a`, exchangeFinder, codec)
        call.l = exchange
        call.r = exchange
        synchronized(call) {
            call.m = true
            call.n = true
        }
        // This runs after the c_2 is recorded, so a cancel that came in meanwhile still stops the
        // chain from proceeding.
        if (call.q) throw IOException("Canceled")
        return g_2.a(chain, 0, exchange, null, 61)
            .b(request)
    }
}
