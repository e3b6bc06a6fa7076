/*
 * Connects to Google Play Billing, looks up the lifetime product and records it as owned.
 * startConnection builds the client once, with this object as its purchases listener, and a
 * successful setup runs queryProducts. queryProducts sends the product's details to
 * productDetailsCallback and replays purchases the user already owns. Owned purchases and new ones
 * from onPurchasesUpdated both pass through handlePurchase, so the stored flag and
 * purchaseCallback are reached by that one path.
 */
package app.billing

import android.content.Context
import app.analytics.AppPreferences
import app.network.NetworkChecker
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams

/**
 * Play Billing helper for the one-time lifetime product (the premium screen's lifetime plan).
 * Once Play reports the product as bought, "AppPurhcased" is stored and [purchaseCallback] is told.
 * Without a store nothing connects, and the product is never reported as bought.
 */
class DiscoveryManager2(
    val context: Context,
    val internetController: NetworkChecker,
    private val sharedPref: AppPreferences,
) : PurchasesUpdatedListener {

    interface PurchaseHelperCallback {
        fun onReady()
    }

    interface ProductDetailsCallback {
        fun onProductDetails(productDetails: ProductDetails)
    }

    var purchaseCallback: PurchaseHelperCallback? = null
    var productDetailsCallback: ProductDetailsCallback? = null

    /**
     * Assigned only in startConnection; isConnected checks isBillingClientInitialized first, so
     * reading it before then does not throw.
     */
    lateinit var billingClient: BillingClient

    val isConnected: Boolean
        get() = isBillingClientInitialized() && billingClient.isReady

    fun isBillingClientInitialized(): Boolean = ::billingClient.isInitialized

    fun startConnection() {
        // A second call reuses the existing client, so this listener is registered only once.
        if (!isBillingClientInitialized()) {
            billingClient = BillingClient.newBuilder(context)
                .enablePendingPurchases()
                .setListener(this)
                .build()
        }
        // An already-ready client is not reconnected, and this call then does not rerun
        // queryProducts.
        if (billingClient.isReady) return
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Only an OK setup queries; any other response leaves products unqueried until
                // startConnection is called again.
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    queryProducts()
                }
            }

            // A dropped service is not retried here; a later startConnection reconnects because
            // isReady is then false.
            override fun onBillingServiceDisconnected() {
            }
        })
    }

    /** Fetches the lifetime product's details and checks whether it is already owned. */
    fun queryProducts() {
        // If this is called before setup finishes, it returns without querying.
        if (!isConnected) return
        val product = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(LIFETIME_PRODUCT)
            .setProductType(ProductType.INAPP)
            .build()
        val params = QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
        billingClient.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
            if (billingResult.responseCode == BillingResponseCode.OK && productDetailsList.isNotEmpty()) {
                // One product is requested, so the first entry is the lifetime product.
                productDetailsCallback?.onProductDetails(productDetailsList[0])
            }
        }
        val purchasesParams = QueryPurchasesParams.newBuilder().setProductType(ProductType.INAPP).build()
        // Owned in-app purchases are replayed, so a purchase made before this run sets the flag
        // again.
        billingClient.queryPurchasesAsync(purchasesParams) { billingResult, purchases ->
            if (billingResult.responseCode == BillingResponseCode.OK) {
                purchases.forEach { handlePurchase(it) }
            }
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (billingResult.responseCode == BillingResponseCode.OK) {
            // A null list or a non-OK code, such as a cancelled purchase, changes nothing.
            purchases?.forEach { handlePurchase(it) }
        }
    }

    /** A bought lifetime product is acknowledged once, stored and reported. */
    private fun handlePurchase(purchase: Purchase) {
        // Pending purchases and purchases of other products stop here.
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED || LIFETIME_PRODUCT !in purchase.products) return
        if (!purchase.isAcknowledged) {
            val params = com.android.billingclient.api.AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
            // The acknowledgement result is ignored; the flag is stored whether or not it
            // succeeds.
            billingClient.acknowledgePurchase(params) { }
        }
        sharedPref.prefs.edit().putBoolean("AppPurhcased", true).apply()
        // Both the query path and the update path call this, so onReady can fire more than once
        // for the same purchase.
        purchaseCallback?.onReady()
    }

    companion object {
        const val LIFETIME_PRODUCT = "lifetime_premium"
    }
}
