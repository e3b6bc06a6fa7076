/*
 * Bridges a network call's callbacks to a suspended coroutine. A response resumes it with the
 * response, and a failure resumes it with an exception unless the continuation was already
 * cancelled.
 */
package app.net.request

import B8.G_2
import B8.f_2
import B8.g_2
import io.ktor.client.engine.okhttp.StreamAdapterIOException
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.plugins.m_2
import io.ktor.client.plugins.o_2
import m8.h_2
import m8.i_2
import r7.e_2
import java.io.IOException
import java.net.SocketTimeoutException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class HttpCallback(private val requestData: e_2, continuation: i_2<G_2>) : g_2 {
    private val continuation: h_2<G_2> = continuation

    override fun onFailure(call: f_2, e: IOException) {
        if (continuation.isCancelled) return

        // A StreamAdapterIOException yields its cause when it has one. A SocketTimeoutException
        // whose message contains "connect", ignoring case, becomes a ConnectTimeoutException
        // naming the url and the connect timeout, or "unknown" when that is null. Other timeouts
        // go through o_2.a.
        val cause = when {
            e is StreamAdapterIOException -> {
                e.cause ?: e
            }
            e is SocketTimeoutException -> {
                if (e.message?.contains("connect", true) != true) {
                    o_2.a(requestData, e)
                } else {
                    ConnectTimeoutException(
                            "Connect timeout has expired [url=${requestData.a}, connect_timeout=${(requestData.a() as m_2.a_2?)?.b ?: "unknown"} ms]", e
                    )
                }
            }
            else -> e
        }

        continuation.resumeWithException(cause)
    }

    override fun onResponse(call: f_2, response: G_2) {
        if (call.isCanceled()) return

        continuation.resume(response)
    }
}
