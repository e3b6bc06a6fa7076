package app.billing

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

/** What a screen hears from [SubscriptionManager], on its UI thread. */
interface ProductHolder {
    fun onConnected()

    fun onDisconnected() {}

    fun onSkuListLoaded(skuDetailsMap: HashMap<String, ProductDetails>)

    fun onPurchase(purchase: Purchase)

    fun onSubscribedChanged(isSubscribed: Boolean)

    fun onRefreshPrices() {}

    fun onError()
}
