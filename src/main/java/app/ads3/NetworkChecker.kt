package app.ads3

import android.content.Context
import android.net.ConnectivityManager
import app.ads.config.AdConfig

/**
 * The ad groups' view of the network: whether the active network has internet capability, read
 * through the app's own checker with the ads' context.
 */
object NetworkChecker {
    fun isNetworkAvailable(): Boolean {
        val manager = AdConfig.instance.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return app.network.NetworkChecker(manager).hasInternetCapability()
    }
}
