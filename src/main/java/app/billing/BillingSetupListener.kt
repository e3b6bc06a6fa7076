/*
 * Receives the billing client's connection results and records them in the shared
 * SubscriptionManager. A disconnect clears its connected flag. A successful setup sets the flag
 * and calls onConnected, and any other result calls onError, both on the activity's UI thread.
 */
package app.billing

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

class BillingSetupListener(val manager: SubscriptionManager) :
    BillingClientStateListener {

    override fun onBillingServiceDisconnected() {
        manager.connected = false
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingResponseCode.OK) {
            manager.connected = true
            manager.activity?.runOnUiThread {
                manager.callback?.onConnected()
            }
        } else {
            // No store, or billing unavailable: the screen hears it through its error path.
            manager.activity?.runOnUiThread {
                manager.callback?.onError()
            }
        }
    }
}
