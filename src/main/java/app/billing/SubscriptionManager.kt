/*
 * Wraps one Play Billing client for two subscription products, monthly_subscription and
 * yearly_subscription1. Construction builds the client and starts connecting, and
 * BillingSetupListener then sets the connected flag and notifies the screen. Once a screen sets
 * activity and callback, queryProductDetails loads prices and queryPurchases looks for an owned
 * subscription, keeping its token and product id. Each result reaches the callback through
 * activity.runOnUiThread, so results are dropped while no activity is set.
 */
package app.billing

import android.app.Activity
import android.content.Context
import app.ui.callbacks.AppState
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.Purchase.PurchaseState
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryProductDetailsParams.Product
import com.android.billingclient.api.QueryPurchasesParams
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SubscriptionManager @Inject constructor(
    @ApplicationContext val context: Context
) : PurchasesUpdatedListener {

    lateinit var subscriptionClient: BillingClient
    /**
     * BillingSetupListener sets this when setup succeeds and clears it on disconnect, and connect
     * checks it so a second connection is not started.
     */
    var connected = false

    // Activity on whose UI thread updates are posted.
    var activity: Activity? = null
    // Told of every billing event, on the activity's UI thread.
    var callback: ProductHolder? = null
    /**
     * Holds the token of the owned subscription stored by handlePurchase, and is reset to empty
     * whenever a query finds none.
     */
    var purchaseToken: String = ""

    init {
        // Runs once per instance, so the connection attempt begins as soon as the manager is
        // created.
        connect()
    }

    fun acknowledgePurchase(purchase: Purchase) {
        if (isDisconnected()) return
        val token = purchase.purchaseToken
        val acknowledgeParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(token)
            .build()
        // The completion listener is empty, so the callback is not told how the acknowledgement
        // turned out.
        subscriptionClient.acknowledgePurchase(acknowledgeParams) { }
    }

    fun isActivityFinishing(): Boolean = activity?.isFinishing == true

    fun isDisconnected(): Boolean {
        // This is true only until connect has built the client, and it does not follow the
        // connected flag or the client's ready state.
        return !::subscriptionClient.isInitialized
    }

    // Whether the client is ready and supports subscription updates.
    fun isSubscribed(): Boolean {
        if (isDisconnected()) return false
        val client = subscriptionClient
        // Both the ready state and SUBSCRIPTIONS_UPDATE support must hold, so a client that is
        // built but not yet connected gives false.
        return client.isReady && client.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS_UPDATE).responseCode == BillingResponseCode.OK
    }

    // Queries owned subscriptions and handles the first known one.
    fun queryPurchases() {
        if (isDisconnected()) return
        val client = subscriptionClient
        // Without subscription support there is nothing to query, so the manager reports not
        // subscribed at once.
        if (client.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS).responseCode != BillingResponseCode.OK) {
            purchaseToken = ""
            activity?.runOnUiThread {
                callback?.onSubscribedChanged(false)
            }
            return
        }
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(ProductType.SUBS)
            .build()
        client.queryPurchasesAsync(params, object : PurchasesResponseListener {
            override fun onQueryPurchasesResponse(
                billingResult: BillingResult,
                purchases: List<Purchase>
            ) {
                if (billingResult.responseCode == BillingResponseCode.OK && purchases.isNotEmpty()) {
                    for (purchase in purchases) {
                        // A pending purchase is passed over, and the next purchase in the list is
                        // examined.
                        if (purchase.purchaseState == PurchaseState.PENDING)
                            continue
                        // Only the first product of a purchase is matched, and a purchase with no
                        // products gets an empty id that never matches.
                        val productId = if (purchase.products.size > 0) {
                            purchase.products[0]
                        } else {
                            ""
                        }
                        if (
                            productId == "monthly_subscription" ||
                            productId == "yearly_subscription1"
                        ) {
                            // An acknowledged purchase is stored and reported as subscribed, while
                            // an unacknowledged one is only acknowledged, and the return below
                            // means this query sends no callback for it.
                            if (purchase.isAcknowledged) {
                                this@SubscriptionManager.handlePurchase(purchase)
                                activity?.runOnUiThread {
                                    callback?.onRefreshPrices()
                                }
                            } else {
                                this@SubscriptionManager.acknowledgePurchase(purchase)
                            }
                            // The loop stops at the first known subscription, so later purchases
                            // in the list are ignored.
                            return
                        }
                    }
                }
                // This is reached on an error, an empty list or no match, and the two posts run in
                // order on the UI thread, the state change first and then the price refresh.
                purchaseToken = ""
                activity?.runOnUiThread {
                    callback?.onSubscribedChanged(false)
                }
                activity?.runOnUiThread {
                    callback?.onRefreshPrices()
                }
            }
        })
    }

    // Fetches Play Store details for the subscription products.
    fun queryProductDetails() {
        if (isDisconnected()) return
        if (isDisconnected()) return
        // The query stops here without a callback when the client is not ready or does not support
        // subscriptions.
        if (!subscriptionClient.isReady) return
        if (subscriptionClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
                .responseCode != BillingResponseCode.OK
        ) return

        val productList = ArrayList<Product>()
        val monthlyProduct = Product.newBuilder()
            .setProductId("monthly_subscription")
            .setProductType(ProductType.SUBS)
            .build()
        productList.add(monthlyProduct)
        val yearlyProduct = Product.newBuilder()
            .setProductId("yearly_subscription1")
            .setProductType(ProductType.SUBS)
            .build()
        productList.add(yearlyProduct)
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()

        if (isDisconnected()) return
        subscriptionClient.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailsList ->
            if (billingResult.responseCode == BillingResponseCode.OK && productDetailsList.isNotEmpty()) {
                // The map is keyed by product id and keeps only the two known ids, so if the store
                // returns only other products, an empty map is still passed to onSkuListLoaded.
                val skuDetailsMap = HashMap<String, ProductDetails>()
                for (product in productDetailsList) {
                    if (product.productId == "monthly_subscription" || product.productId == "yearly_subscription1") {
                        skuDetailsMap[product.productId] = product
                    }
                }
                activity?.runOnUiThread {
                    callback?.onSkuListLoaded(skuDetailsMap)
                }
            } else {
                // An error or an empty details list goes to onError.
                activity?.runOnUiThread {
                    callback?.onError()
                }
            }
        }
    }

    // Stores the product id and token of an owned subscription.
    fun handlePurchase(purchase: Purchase) {
        // This uses the first product id, or an empty id for a purchase without products, and
        // keeps it in AppState.text.
        val productId = if (purchase.products.size > 0) {
            purchase.products[0]
        } else {
            ""
        }
        AppState.text = productId
        purchaseToken = purchase.purchaseToken
        activity?.runOnUiThread {
            callback?.onSubscribedChanged(true)
        }
    }

    // Initializes the Google Play Billing library. This establishes the connection required
    // for all other billing operations.
    fun connect() {
        try {
            if (!::subscriptionClient.isInitialized) {
                // The client is built only once, with this manager as its purchases listener, so
                // purchase updates arrive in onPurchasesUpdated.
                subscriptionClient = BillingClient.newBuilder(context)
                    .enablePendingPurchases()
                    .setListener(this)
                    .build()
            }
            // A known live connection or a ready client ends the call here, so repeated calls do
            // not stack connection attempts.
            if (connected) {
                return
            }
            val client = subscriptionClient
            if (client.isReady) return
            client.startConnection(BillingSetupListener(this))
        } catch (e: Exception) {
        }
    }

    // Called by the Billing Library when purchases change.
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        // Failed, cancelled or empty updates send nothing to the callback.
        if (billingResult.responseCode == BillingResponseCode.OK &&
            !purchases.isNullOrEmpty()
        ) {
            for (purchase in purchases) {
                if (purchase.purchaseState == PurchaseState.PENDING)
                    continue
                val productId = if (purchase.products.size > 0) {
                    purchase.products[0]
                } else {
                    ""
                }
                // As in queryPurchases, only the first product id of each non-pending purchase is
                // matched, and only the first known subscription reaches onPurchase.
                if (productId == "monthly_subscription" || productId == "yearly_subscription1") {
                    activity?.runOnUiThread {
                        callback?.onPurchase(purchase)
                    }
                    break
                }
            }
        }
    }
}
