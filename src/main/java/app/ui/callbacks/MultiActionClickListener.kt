/*
 * Click handler shared by two screens and chosen by kind. For kind 0 on the premium screen, it
 * first requires loaded product details and a ready subscription client, then routes by the
 * clicked view. The lifetime row either starts a one-time purchase or, when AppState.text is not
 * empty, shows a dialog offering to open the current subscription. Each of the two subscription
 * rows sets planType, refreshes purchases and calls startPurchaseFlow. Any other kind hands the
 * click to androidButtonClickCoroutine on the Android remote activity's lifecycle scope.
 */
package app.ui.callbacks

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidremote.ui.androidButtonClickCoroutine
import com.android.billingclient.api.BillingFlowParams
import com.google.android.material.imageview.ShapeableImageView
import com.renbeto.universal.tv.remote.all.R
import com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui.AndroidRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.activities.PremiumActivity
import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity
import app.analytics.EventUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import utils.OpenSubscriptionClickListener

class MultiActionClickListener(
    private val activity: BaseActivity,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val a = activity as PremiumActivity
                // Nothing happens until product details have loaded; the map is read again below
                // and also checked for emptiness.
                if (a.skuDetailsMap == null) return
                val subscriptionHelper = a.subscriptionNewHelper
                // isDisconnected is checked first, so subscriptionClient.isReady is only read
                // when the client exists.
                val subscriptionReady = if (subscriptionHelper.isDisconnected()) false
                else subscriptionHelper.subscriptionClient.isReady
                if (!subscriptionReady) return
                val skuDetailsMap = a.skuDetailsMap
                if (skuDetailsMap == null || skuDetailsMap.isEmpty()) return
                val binding = a.binding
                // Ids other than the three rows fall through with no action.
                when (view.id) {
                    R.id.llLifetime -> {
                        // With no internet connection, an alert dialog is shown and no event is
                        // sent.
                        if (!a.internetController.hasInternetCapability()) {
                            a.dialogUtils.showAlertDialog(a.activity)
                            return
                        }
                        EventUtils.sendEventGlobal("iap_screen_lifetime")
                        val purchaseHelper = a.productsPurchaseHelper
                        val purchaseReady = if (!purchaseHelper.isBillingClientInitialized()) false
                        else purchaseHelper.billingClient.isReady
                        // Both a ready billing client and a selected lifetime product are
                        // required; PremiumInfoOrOperationRunnable assigns selectedSku together
                        // with the price text.
                        if (!purchaseReady || a.selectedSku == null) return
                        // A non-empty AppState.text is treated as an existing subscription;
                        // OpenSubscriptionCallback maps monthly_subscription to the monthly
                        // product and any other value to the yearly one.
                        if (AppState.text != "") {
                            // An active subscription exists: offer to open its management page instead
                            val context = a.activity
                            // The callback is built before the dialog but runs only when the open
                            // button is tapped.
                            val callback = OpenSubscriptionCallback(skuDetailsMap, a, binding)
                            val dialog = Dialog(context)
                            val dialogView = context.layoutInflater.inflate(2131624271, null, false)
                            // missingId is set to each required child's id before its lookup, so a
                            // failed lookup names that child in the exception below.
                            var missingId = 2131427522
                            if (androidx.viewbinding.ViewBindings.findChildViewById<TextView>(dialogView, 2131427522) != null) {
                                val layout = dialogView as ConstraintLayout
                                missingId = 2131427996
                                if (androidx.viewbinding.ViewBindings.findChildViewById<ShapeableImageView>(dialogView, 2131427996) != null) {
                                    missingId = 2131428544
                                    val openButton = androidx.viewbinding.ViewBindings.findChildViewById<ConstraintLayout>(dialogView, 2131428544)
                                    if (openButton != null) {
                                        missingId = 2131428778
                                        if (androidx.viewbinding.ViewBindings.findChildViewById<TextView>(dialogView, 2131428778) != null) {
                                            missingId = 2131428917
                                            if (androidx.viewbinding.ViewBindings.findChildViewById<TextView>(dialogView, 2131428917) != null) {
                                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                                                dialog.setContentView(layout)
                                                // The dialog is 87% of the screen width, so 1080
                                                // pixels gives 939 (939.6 truncated).
                                                val width = (context.resources.displayMetrics.widthPixels * 0.87).toInt()
                                                dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                                                // Clears the default window background so that only
                                                // the inflated layout is drawn.
                                                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                                dialog.show()
                                                openButton.setOnClickListener(OpenSubscriptionClickListener(callback, dialog))
                                                return
                                            }
                                        }
                                    }
                                }
                            }
                            val resourceName = dialogView.resources.getResourceName(missingId)
                            throw NullPointerException("Missing required view with ID: $resourceName")
                        } else {
                            val context = a.activity
                            val product = a.selectedSku
                            // This second internet check uses the purchase helper's own controller
                            // and reports through a toast instead of a dialog.
                            if (!purchaseHelper.internetController.hasInternetCapability()) {
                                EventUtils.showSafeToast(context, "Internet not available")
                            } else if (purchaseHelper.isBillingClientInitialized() && product != null) {
                                try {
                                    // The flow carries exactly one product, the selected lifetime
                                    // item, and the list is copied into a new ArrayList when
                                    // passed to the builder.
                                    val productParamsList = ArrayList<BillingFlowParams.ProductDetailsParams>()
                                    val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                                        .setProductDetails(product)
                                        .build()
                                    productParamsList.add(productParams)
                                    val flowParams = BillingFlowParams.newBuilder()
                                        .setProductDetailsParamsList(ArrayList(productParamsList))
                                        .build()
                                    purchaseHelper.billingClient.launchBillingFlow(context, flowParams)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                    R.id.llSemiYear -> {
                        EventUtils.sendEventGlobal("iap_screen_monthly")
                        // planType is set before queryPurchases and startPurchaseFlow run; this
                        // row uses 1 and the other row uses 2.
                        a.planType = 1
                        a.subscriptionNewHelper.queryPurchases()
                        a.startPurchaseFlow()
                    }
                    R.id.llMonthy -> {
                        EventUtils.sendEventGlobal("iap_screen_yearly")
                        a.planType = 2
                        a.subscriptionNewHelper.queryPurchases()
                        a.startPurchaseFlow()
                    }
                }
            }

            else -> {
                val a = activity as AndroidRemoteActivity
                val scope = a.lifecycleScope
                // Handles the button click in a coroutine on the activity's lifecycle scope
                scope.launch(Dispatchers.Default) { androidButtonClickCoroutine(a, view) }
            }
        }
    }
}
