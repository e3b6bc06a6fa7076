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
            }
        }
    }
}
