package app.analytics

import android.os.Bundle
import app.brands.BrandsCategory

/**
 * Logs the brands and devices screens' analytics events, with whether a TV was connected and
 * whether the client was new as event parameters.
 */
class TMobileManager {

    companion object {

        fun event(category: BrandsCategory, connected: Boolean, newClient: Boolean) {
            val params = Bundle().apply {
                putBoolean("connected", connected)
                putBoolean("new_client", newClient)
            }
            EventUtils.logFirebaseEvent(params, category.eventName)
        }
    }
}
