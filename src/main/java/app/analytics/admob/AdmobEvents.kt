/*
 * Holds an event name and an optional lambda that fills a parameter Bundle.
 */
package app.analytics.admob

import android.os.Bundle

data class AdmobEvent(
    val name: String,
    val params: (Bundle.() -> Unit)? = null
)
