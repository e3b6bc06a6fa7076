/*
 * Logs a named Firebase Analytics event with an empty parameter bundle.
 */
package app.remoteconfig

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsLogger {
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    fun logEvent(context: Context, message: String) {
        val bundle = Bundle()
        // The instance is fetched once, from the first caller's context, and reused after that, so
        // the contexts passed in later calls are not used.
        if (!::firebaseAnalytics.isInitialized) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        }
        firebaseAnalytics.logEvent(message, bundle);
    }
}
