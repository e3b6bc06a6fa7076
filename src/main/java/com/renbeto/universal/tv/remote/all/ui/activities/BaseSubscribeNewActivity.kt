/*
 * Base screen that links itself to the injected subscription manager when it is created, so
 * subclasses inherit purchase tracking. onCreate builds a callback object and hands it, with the
 * current activity, to the manager. It then either connects or runs the connected path directly.
 * Once connected, purchases are queried. Any reported change in subscription state is saved under
 * the "appSubscribed" boolean key, and the other events are ignored.
 */
package com.renbeto.universal.tv.remote.all.ui.activities

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.billing.ProductHolder
import com.android.billingclient.api.ProductDetails
import app.billing.SubscriptionManager
import com.android.billingclient.api.Purchase
import dagger.hilt.android.AndroidEntryPoint
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
abstract class BaseSubscribeNewActivity : Hilt_BaseSubscribeNewActivity(){

    @Inject
    lateinit var subscriptionNewHelper: SubscriptionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        window.decorView
        super.onCreate(savedInstanceState)
        val helper = subscriptionNewHelper
        val currentActivity = activity
        val productHolder = object : ProductHolder {
            override fun onSkuListLoaded(skuDetailsMap: HashMap<String, ProductDetails>) {

            }

            override fun onPurchase(purchase: Purchase) {

            }

            override fun onConnected() {
                // Reached both on a fresh connection and directly from onCreate when the manager
                // is already connected, so purchases are queried in either case.
                subscriptionNewHelper.queryPurchases()
            }

            override fun onDisconnected() {

            }

            override fun onSubscribedChanged(isSubscribed: Boolean) {
                // The preference write runs in lifecycleScope, tying it to this activity's
                // lifecycle.
                lifecycleScope.launch {
                    sharedPref.preferences.edit().putBoolean("appSubscribed", isSubscribed).apply()
                }
            }

            override fun onError() {

            }
        }
        // Attach this screen to the billing helper; query right away if already connected
        helper.activity = currentActivity
        // The callback is assigned before connect() is called, so events the manager reports
        // through it while connecting reach this holder.
        helper.callback = productHolder
        if (helper.connected) {
            productHolder.onConnected()
        } else {
            helper.connect()
        }
    }

}
