/*
 * Runs the subscription offer screen. It binds the premium layout by hand, fills a feature list
 * and a paged icon carousel with tabs, and lets the user pick a plan and subscribe. onCreate wires
 * two billing helpers. The callbacks of productsPurchaseHelper post runnables to the UI thread.
 * The injected SubscriptionManager gets this activity and a ProductHolder whose callbacks store
 * the product map, show prices, process purchases and relabel the plan buttons. startPurchaseFlow
 * reads the shared skuDetailsMap and planType to choose among opening the store's subscription
 * page, a new purchase and a plan switch. onResume and onPause post and cancel an auto-scroll
 * runnable on the handler.
 */
package com.renbeto.universal.tv.remote.all.ui.activities

import app.ads2.FullScreenAdManager
import app.adapters.ActivityAdapter
import app.adapters.DefaultItems
import app.adapters.IconAdapter
import app.adapters.Presets
import app.analytics.EventUtils
import app.billing.DiscoveryManager2
import app.billing.ProductHolder
import app.billing.SubscriptionManager
import app.databinding.ActivityPremiumBinding
import app.ui.callbacks.AppState
import app.ui.callbacks.AutoScrollRunnable
import app.ui.callbacks.MultiActionClickListener
import app.ui.callbacks.PremiumActivityRunnable
import app.ui.callbacks.PremiumInfoOrOperationRunnable
import app.ui.callbacks.TextFormatUtils
import timber.log.Timber

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.renbeto.universal.tv.remote.all.R
import com.renbeto.universal.tv.remote.all.ui.MainActivity

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt injects fields into this activity. handler, sharedPref, internetController,
 * productsPurchaseHelper and activity come from its Hilt_PremiumActivity base.
 */
@AndroidEntryPoint
class PremiumActivity : Hilt_PremiumActivity() {

    /**
     * Assigned in onCreate before any listener or callback is registered. Reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityPremiumBinding

    /**
     * onCreate gives this manager the activity and the ProductHolder callback. startPurchaseFlow
     * uses its subscriptionClient, activity and purchaseToken to launch billing.
     */
    @Inject
    lateinit var subscriptionNewHelper: SubscriptionManager

    /**
     * The three plan layouts share this one listener instance.
     */
    val viewClickListener = MultiActionClickListener(this, 0)



    /**
     * Holds the runnable posted by the latest onResume so that onPause can remove that same
     * instance from the handler.
     */
    var delayedRunnable: AutoScrollRunnable? = null
    /**
     * Stays null until onSkuListLoaded runs. While it is null, getFormattedPrice2 returns "Empty"
     * and startPurchaseFlow does nothing.
     */
    var skuDetailsMap: Map<String, ProductDetails>? = null
    /**
     * startPurchaseFlow declares a local with the same name, so the purchase path never writes
     * this field.
     */
    var selectedSku: ProductDetails? = null
    /**
     * Both flags come from the launch intent's extras in onCreate and stay false when there are no
     * extras. isFromSplash decides whether closing restarts MainActivity, and isFromSettings picks
     * the back-press analytics event.
     */
    var isFromSplash = false
    var isFromSettings = false
    companion object {
        /**
         * The plan code paths handle only planType 1 and 2, so 0 matches none of their branches.
         */
        const val PLAN_NONE = 0

        /**
         * Only the first offer of the product is used. With one pricing phase, that phase's price
         * is returned whatever billingPeriod is. With several phases, for example a trial phase
         * followed by a "P1Y" phase, the first phase whose period equals billingPeriod wins. A
         * null map, a missing key or null offer details give "Empty". Several phases with no match
         * give "Error fetching Price". Indexing offers[0] throws on an empty offer list.
         */
        @JvmStatic
        fun getFormattedPrice2(activity: PremiumActivity, key: String, billingPeriod: String): String {
            activity.skuDetailsMap?.let { map ->
                val skuDetail = map[key]
                skuDetail?.subscriptionOfferDetails?.let { offers ->
                    val pricingPhases = offers[0].pricingPhases.pricingPhaseList
                    if (pricingPhases.size == 1) {
                        return pricingPhases[0].formattedPrice
                    } else {
                        val filteredPhases = offers[0].pricingPhases.pricingPhaseList.filter { phase: ProductDetails.PricingPhase ->
                            phase.billingPeriod == billingPeriod
                        }
                        return if (filteredPhases.isNotEmpty()) {
                            filteredPhases[0].formattedPrice
                        } else {
                            "Error fetching Price"
                        }
                    }
                }
            }
            return "Empty"
        }

        /**
         * Maps the plan to its product key and passes whether AppState.text equals that key as the
         * subscribed flag. Plan codes other than 1 and 2 do nothing, and exceptions from the
         * update are swallowed.
         */
        @JvmStatic
        fun refreshButtonTexts(activity: PremiumActivity, planType: Int) {
            when (planType) {
                1 -> try {
                    activity.updateButtonText(
                        planType,
                        "monthly_subscription" == AppState.text
                    )
                } catch (e: Exception) {
                }

                2 -> try {
                    activity.updateButtonText(
                        planType,
                        "yearly_subscription1" == AppState.text
                    )
                } catch (e: Exception) {
                }
            }
        }

        /**
         * Starts the intent only when some activity resolves it, so a URL no app can handle is
         * silently ignored. Exceptions from parsing or launching are swallowed too.
         */
        @JvmStatic
        fun openUrl(activity: AppCompatActivity, url: String?) {
            try {
                val intent2 = Intent()
                intent2.action = Intent.ACTION_VIEW
                intent2.data = Uri.parse(url)
                intent2.flags = 268435456
                intent2.addCategory(Intent.CATEGORY_BROWSABLE)
                if (intent2.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(intent2)
                }
            } catch (e: Exception) {
            }
        }

    }

    /**
     * Logs a different event depending on whether the screen was opened from settings, then closes
     * it by the same route as onError.
     */
    override fun handleBackPress() {
        if (isFromSettings) {
            EventUtils.sendEvent(activity,"setting_iap_back_click")

        } else {
            EventUtils.sendEvent(activity,"iap_back")
        }
        finishAndOpenMain(isFromSplash)
    }

    /**
     * Branches on the field this.isFromSplash, not on the parameter. The parameter is only
     * forwarded as the "isFromSplash" extra. From the splash path, the tutorial flag is stored and
     * MainActivity is started with NEW_TASK and CLEAR_TOP. finishAffinity then removes this task's
     * activities. Otherwise finish() just returns to the previous screen.
     */
    fun finishAndOpenMain(isFromSplash: Boolean) {
        if (this.isFromSplash) {
            sharedPref.preferences.edit().putBoolean("isTutorialShowed1", true).apply()
            val intent = Intent(activity, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra("isWifiConnected", internetController.hasWifiTransport())
                putExtra("isFromSplash", isFromSplash)
            }
            startActivity(intent)
            finishAffinity()
        } else {
            finish()
        }
    }

    /**
     * 1 selects the monthly product and 2 the yearly one. The default of 2 means subscribing
     * before any plan tap buys the yearly plan.
     */
    var planType = 2

    /**
     * Resolves planType to a product, then takes one of three paths. If that plan's button already
     * shows the cancel label, it opens the store's subscription page. If AppState.text is empty,
     * it starts a new purchase. If a subscription is active, it switches plans. Missing products
     * or states produce an error toast instead.
     */
    fun startPurchaseFlow() {
        // Any planType other than 1 or 2 falls back to the monthly product.
        var key = "monthly_subscription"

        when (planType) {
            1 -> {
                key = "monthly_subscription"
            }

            2 -> {
                key = "yearly_subscription1"

            }
        }
        // With no product map loaded yet, the whole flow is skipped without feedback.
        skuDetailsMap?.let { skus ->
            val selectedSku = skus[key]
            selectedSku?.let {
                val sku = it.productId
                // The button label is read to detect the plan the user already holds, because
                // updateButtonText writes the cancel string there.
                val button = when (planType) {
                    1 -> {
                        binding.monthlyButtonText
                    }
                    2 -> {
                        binding.yearlyButtonText
                    }
                    else -> {
                        binding.monthlyButtonText
                    }
                }

                val cancelStr: String = getString(R.string.cancel)
                // A plan showing the cancel label is managed on the store's subscription page for
                // that product id and package instead of being bought again.
                if (planType == 1 && button.text.toString() == cancelStr) {
                    val url =
                        "https://play.google.com/store/account/subscriptions?sku=" + sku + "&package=" + packageName
                    openUrl(
                        activity,
                        url
                    )
                    // Leaves only the selectedSku let block. No billing flow is launched.
                    return@let
                }
                if (planType == 2 && button.text.toString() == cancelStr) {
                    val url2 =
                        "https://play.google.com/store/account/subscriptions?sku=" + sku + "&package=" + packageName
                    openUrl(
                        activity,
                        url2
                    )
                    return@let
                }

                if (AppState.text == "") {
                    // New subscription
                    val helper = subscriptionNewHelper
                    try {
                        if (!helper.isActivityFinishing() && helper.activity != null) {
                            // The !! throws when the product has no offer details, and the catch
                            // below only prints it.
                            val offerToken = it.subscriptionOfferDetails?.get(0)!!.offerToken
                            val billingClient = helper.subscriptionClient
                            val hostActivity = helper.activity!!
                            val productDetailsParamsList = listOf(
                                BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setProductDetails(it)
                                    .setOfferToken(offerToken)
                                    .build()
                            )
                            val billingFlowParams = BillingFlowParams.newBuilder()
                                .setProductDetailsParamsList(productDetailsParamsList)
                                .build()
                            // launchBillingFlow only reports whether the flow started. The click
                            // event is logged only on OK, and the purchase outcome is not
                            // available at this point.
                            if (billingClient.launchBillingFlow(hostActivity, billingFlowParams).responseCode == BillingClient.BillingResponseCode.OK) {
                                EventUtils.sendEvent(helper.context, "SUBSCRIBE_NOW_CLICK")
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (subscriptionNewHelper.isSubscribed()) {
                    // Switch the existing subscription to the selected plan
                    val helper = subscriptionNewHelper
                    try {
                        if (!helper.isActivityFinishing() && helper.activity != null) {
                            // The same first-offer token is used here. The old purchase token ties
                            // the new plan to the current subscription so billing treats it as a
                            // replacement.
                            val offerToken = it.subscriptionOfferDetails?.get(0)!!.offerToken
                            val productDetailsParamsList = ArrayList<BillingFlowParams.ProductDetailsParams>()
                            val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(it)
                                .setOfferToken(offerToken)
                                .build()
                            productDetailsParamsList.add(productDetailsParams)
                            val billingFlowParams = BillingFlowParams.newBuilder()
                                .setSubscriptionUpdateParams(
                                    BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                                        .setOldPurchaseToken(helper.purchaseToken)
                                        .setSubscriptionReplacementMode(1)
                                        .build()
                                )
                                .setProductDetailsParamsList(productDetailsParamsList)
                                .build()
                            val billingClient = helper.subscriptionClient
                            val hostActivity = helper.activity!!
                            // The update event is logged only when the flow starts. Any failure in
                            // this branch is swallowed without a trace.
                            if (billingClient.launchBillingFlow(hostActivity, billingFlowParams).responseCode == BillingClient.BillingResponseCode.OK) {
                                EventUtils.sendEvent(helper.context, "SUBSCRIBE_UPDATE_CLICK")
                            }
                        }
                    } catch (e: Exception) {
                    }
                } else {
                    // Reached when AppState.text is set but the manager reports no active
                    // subscription.
                    showMessage(getResources().getString(R.string.err_device_got_issue))
                }
            } ?: run {
                // Reached when the map is loaded but has no entry for the chosen key.
                showMessage(getResources().getString(R.string.err_sku_not_found))
            }
        }
    }



    /**
     * The plan marked subscribed gets the cancel label. Otherwise, if AppState.text is non-empty
     * and a subscription is active, the plan gets the upgrade label. In every other case the label
     * keeps its current text, such as the price. Example: AppState.text is "monthly_subscription"
     * and a subscription is active, so monthly shows cancel and yearly shows upgrade.
     */
    fun updateButtonText(planType: Int, isSubscribed: Boolean) {
        try {
            val activeString: String = getString(R.string.cancel)
            when (planType) {
                1 -> {
                    if (isSubscribed) {
                        binding.monthlyButtonText.text = activeString
                    } else if (AppState.text != "") {
                        if (subscriptionNewHelper.isSubscribed()) {
                            binding.monthlyButtonText.text = getString(R.string.upgrade)
                        }
                    }
                }
                2 -> {
                    if (isSubscribed) {
                        binding.yearlyButtonText.text = activeString
                    } else if (AppState.text != "") {
                        if (subscriptionNewHelper.isSubscribed()) {
                            binding.yearlyButtonText.text = getString(R.string.upgrade)
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // analyticsPrefix is set before super.onCreate so it is already in place while the base
        // class's onCreate runs.
        analyticsPrefix = "PremiumScreen"
        // Reading decorView makes the window create its decor view before super.onCreate runs.
        window.decorView
        super.onCreate(savedInstanceState)

        // Bind the views; fails with the id of the first missing view
        val rootView = layoutInflater.inflate(2131623988, null, false)
        // missingId always holds the id being looked up, so a failed lookup leaves the offending
        // id here for the exception message.
        var missingId = 2131427522
        // Each lookup returns null from this block on the first absent view. Several views are
        // only checked for presence and are not passed to the binding.
        val premiumBinding: ActivityPremiumBinding? = run bindViews@{
            val yearlyButtonText = ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: return@bindViews null
            missingId = 2131428022
            ViewBindings.findChildViewById<ImageView>(rootView, missingId) ?: return@bindViews null
            missingId = 2131428396
            ViewBindings.findChildViewById<NestedScrollView>(rootView, missingId) ?: return@bindViews null
            // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
            val root = rootView as ConstraintLayout
            missingId = 2131428513
            val backButton = ViewBindings.findChildViewById<ConstraintLayout>(rootView, missingId) ?: return@bindViews null
            missingId = 2131428519
            val firstPlanLayout = ViewBindings.findChildViewById<ConstraintLayout>(rootView, missingId) ?: return@bindViews null
            missingId = 2131428522
            val secondPlanLayout = ViewBindings.findChildViewById<ConstraintLayout>(rootView, missingId) ?: return@bindViews null
            missingId = 2131428542
            val thirdPlanLayout = ViewBindings.findChildViewById<ConstraintLayout>(rootView, missingId) ?: return@bindViews null
            missingId = 2131428548
            ViewBindings.findChildViewById<ConstraintLayout>(rootView, missingId) ?: return@bindViews null
            missingId = 2131428557
            val featuresRecycler = ViewBindings.findChildViewById<RecyclerView>(rootView, missingId) ?: return@bindViews null
            missingId = 2131428662
            val tabLayout = ViewBindings.findChildViewById<TabLayout>(rootView, missingId) ?: return@bindViews null
            missingId = 2131428830
            val planLabelText = ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: return@bindViews null
            missingId = 2131428831
            ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: return@bindViews null
            missingId = 2131428847
            val monthlyButtonText = ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: return@bindViews null
            missingId = 2131428848
            ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: return@bindViews null
            missingId = 2131428967
            val privacyPolicyText = ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: return@bindViews null
            missingId = 2131428884
            val subscribeButton = ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: return@bindViews null
            missingId = 2131428972
            ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: return@bindViews null
            missingId = 2131428973
            val termsText = ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: return@bindViews null
            missingId = 2131428974
            ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: return@bindViews null
            missingId = 2131429005
            val viewPager = ViewBindings.findChildViewById<ViewPager2>(rootView, missingId) ?: return@bindViews null
            ActivityPremiumBinding(
                root, yearlyButtonText, backButton, firstPlanLayout, secondPlanLayout,
                thirdPlanLayout, featuresRecycler, tabLayout, planLabelText, monthlyButtonText,
                privacyPolicyText, subscribeButton, termsText, viewPager
            )
        }
        if (premiumBinding == null) {
            // The message names the resource of the first view not found, for example the id set
            // just before the failing lookup.
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
        }
        binding = premiumBinding
        setContentView(rootView)
        "cvv".let { Timber.tag(it).i("Premium Activity On Create") }

        EventUtils.sendEventGlobal("iap_screen_appear")

        intent?.extras?.let { bundle ->
            isFromSplash = bundle.getBoolean("isFromSplash", false)
            isFromSettings = bundle.getBoolean("isFromSettings", false)
        }


        EventUtils.sendEvent(this,"Subs_Launched")

        // Screens taller than 1280 px show the list as a three-column grid
        val isTallScreen = try {
            if (Build.VERSION.SDK_INT >= 30) {
                val currentWindowMetrics = activity.windowManager.currentWindowMetrics
                currentWindowMetrics.bounds.height() > 1280
            } else {
                val metrics = DisplayMetrics()
                @Suppress("DEPRECATION")
                activity.windowManager.defaultDisplay.getMetrics(metrics)
                metrics.heightPixels > 1280
            }
        } catch (e: Exception) {
            false
        }

        binding.featuresRecycler.apply {

            layoutManager = if (isTallScreen) {
                GridLayoutManager(context, 3)
            } else {
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            }
            // The premium state is read, but the list is filled either way
            sharedPref.isPurchased()
            // The list gets DefaultItems.items after the layout manager is chosen, whatever
            // isPurchased returns.
            adapter = ActivityAdapter(activity).also {
                it.submitList(DefaultItems.items)
            }

        }

        sharedPref.isPurchased()
        // The pager gets the icon adapter before the mediator attaches. TabLayoutMediator.attach
        // throws if the ViewPager2 has no adapter yet. TextFormatUtils configures each tab.
        val iconAdapter = IconAdapter(IconAdapter.IconDiffCallback).also {
            it.submitList(Presets.items)
        }

        binding.viewPager.adapter = iconAdapter
        val layoutMediator = TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            TextFormatUtils()
        )
        layoutMediator.attach()


        binding.backButton.setOnClickListener { handleBackPress() }

        binding.firstPlanLayout.setOnClickListener(viewClickListener)
        binding.secondPlanLayout.setOnClickListener(viewClickListener)
        binding.thirdPlanLayout.setOnClickListener(viewClickListener)


        // Both legal links go through openUrl, so a link with no handling app does nothing.
        binding.privacyPolicyText.setOnClickListener { openUrl(activity, "https://app-vendor.example/privacy-policy#one") }


        binding.termsText.setOnClickListener { view: View? ->
            openUrl(activity, "https://app-vendor.example/terms-of-use#one")
        }

        // Uses whatever planType holds when the button is tapped.
        binding.subscribeButton.setOnClickListener { startPurchaseFlow() }

        val purchaseHelper = productsPurchaseHelper
        // Both callbacks go through runOnUiThread, which runs the runnable at once on the main
        // thread and posts it otherwise, so view changes happen on the UI thread.
        purchaseHelper.purchaseCallback = object : DiscoveryManager2.PurchaseHelperCallback {
            override fun onReady() {
                activity.runOnUiThread(PremiumActivityRunnable(this@PremiumActivity, 0))

            }
        }
        purchaseHelper.productDetailsCallback = object : DiscoveryManager2.ProductDetailsCallback {
            @SuppressLint("SetTextI18n")
            override fun onProductDetails(productDetails: ProductDetails) {
                activity.runOnUiThread(
                    PremiumInfoOrOperationRunnable(0, this@PremiumActivity, productDetails)
                )
            }
        }
        // A connected helper is queried at once. Otherwise startConnection is called first.
        if (purchaseHelper.isConnected) {
            purchaseHelper.queryProducts()
        } else {
            purchaseHelper.startConnection()
        }

        // This object is installed as subscriptionNewHelper.callback below, and each of its
        // methods swallows its own exceptions.
        val productHolder = object : ProductHolder {

                // Requests product details, whose result is expected in onSkuListLoaded.
                override fun onConnected() {
                    try {
                        subscriptionNewHelper.queryProductDetails()
                    } catch (e: Exception) {
                    }
                }

                @SuppressLint("StringFormatInvalid")
                override fun onSkuListLoaded(skuDetailsMap: HashMap<String, ProductDetails>) {
                    try {
                        this@PremiumActivity.skuDetailsMap = skuDetailsMap
                        if (skuDetailsMap.isNotEmpty()) {

                            getFormattedPrice2(
                                this@PremiumActivity,
                                "yearly_subscription1",
                                "P1Y"
                            )
                            binding.monthlyButtonText.text  = getFormattedPrice2(
                                this@PremiumActivity,
                                "monthly_subscription",
                                "P1M"
                            )

                            // Runs after the price is written, so a later cancel or upgrade label
                            // from purchase handling replaces the price rather than the reverse.
                            subscriptionNewHelper.queryPurchases()
                        }
                    } catch (e: Exception) {
                    }
                }

                // An acknowledged purchase is handled and then both button labels are refreshed.
                // An unacknowledged one is only acknowledged here. Failing to read the
                // acknowledgement state drops the purchase.
                override fun onPurchase(purchase: Purchase) {
                    val acknowledged: Boolean
                    try {
                        acknowledged = purchase.isAcknowledged
                    } catch (e: Exception) {
                        return
                    }
                    try {
                        if (acknowledged) {
                            subscriptionNewHelper.handlePurchase(purchase)
                            onRefreshPrices()
                        } else {
                            subscriptionNewHelper.acknowledgePurchase(purchase)
                        }
                    } catch (e: Exception) {
                    }
                }

                override fun onSubscribedChanged(isSubscribed: Boolean) {
                    try {
                        // Persists the state under "appSubscribed" with apply(), which writes
                        // asynchronously.
                        sharedPref.preferences.edit().putBoolean("appSubscribed", isSubscribed).apply()
                    } catch (e: Exception) {
                    }
                }

                // Refreshes monthly then yearly through updateButtonText, which only rewrites
                // labels for subscribed states.
                override fun onRefreshPrices() {

                    refreshButtonTexts(this@PremiumActivity,1)
                    refreshButtonTexts(this@PremiumActivity,2)

                }

                // Shows the product-not-found message and then leaves the screen through
                // handleBackPress, which logs the back event too.
                override fun onError() {
                    try {
                        val activity:PremiumActivity = this@PremiumActivity
                        val str: String = activity.resources.getString(R.string.err_sku_not_found)
                        activity.showMessage(str)
                        activity.handleBackPress()
                    } catch (e: Exception) {
                    }

                }
            }

        val subscriptionHelper = subscriptionNewHelper
        // The activity and callback are set before connecting so the manager can launch flows and
        // report back to this screen. When it is already connected, onConnected is called directly
        // because no new connection event will arrive.
        subscriptionHelper.activity = this
        subscriptionHelper.callback = productHolder
        if (subscriptionHelper.connected) {
            productHolder.onConnected()
        } else {
            subscriptionHelper.connect()
        }

    }


    override fun onPause() {
        try {
            // Removes the pending auto-scroll so it does not fire while the screen is paused.
            delayedRunnable?.let { handler.removeCallbacks(it) }
        } catch (e: Exception) {
        }
        super.onPause()
    }

    override fun onResume() {
        try {
            // A new runnable is created on every resume, with its first run 3000 ms later. Its
            // reference is kept for the matching onPause.
            delayedRunnable = AutoScrollRunnable(this)
            handler.postDelayed(delayedRunnable!!, 3000)
        } catch (e: Exception) {
        }
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // Reports the start to FullScreenAdManager after super.onStart.
        FullScreenAdManager.onAppStart()
    }

    override fun onStop() {
        super.onStop()
        // Reports the stop to FullScreenAdManager after super.onStop, mirroring onStart.
        FullScreenAdManager.onAppStop()
    }
}
