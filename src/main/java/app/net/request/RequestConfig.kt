package app.net.request

import B8.z_2
import l7.i_2

class RequestConfig : i_2() {
    /**
     * Fixed at 10 and not reassignable.
     */
    val limit: Int = 10
    val defaultConfig: z_2.a_2.() -> Unit = {
        h = false
        i = false
        f = true
    }

    /**
     * Stays null until a caller assigns it.
     */
    var builder: z_2? = null
}
