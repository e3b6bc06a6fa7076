/*
 * Opens the store's subscription management page for the user's current plan, or shows a
 * not-available message when the matching product details are missing from the map.
 */
package app.ui.callbacks

import com.renbeto.universal.tv.remote.all.R
import com.renbeto.universal.tv.remote.all.ui.activities.PremiumActivity
import app.databinding.ActivityPremiumBinding
import com.android.billingclient.api.ProductDetails

class OpenSubscriptionCallback(
    private val products: Map<String, ProductDetails>,
    private val premiumActivity: PremiumActivity,
    binding: ActivityPremiumBinding,
) : () -> Unit {
    override fun invoke() {
        // AppState.text equal to monthly_subscription selects the monthly product; any other value
        // selects yearly_subscription1.
        val idx = if (AppState.text == "monthly_subscription") 1 else 2
        var packageId = "monthly_subscription"
        if (idx == 1) packageId = "monthly_subscription"
        else if (idx == 2) packageId = "yearly_subscription1"
        // The page address carries this product's id and the app's package name as query
        // parameters.
        val pd = products[packageId]
        if (pd != null) {
            val context = premiumActivity.activity
            val packageName = premiumActivity.packageName
            PremiumActivity.openUrl(
                context,
                "https://play.google.com/store/account/subscriptions?sku=" + pd.productId + "&package=" + packageName
            )
        } else premiumActivity.showMessage(premiumActivity.getString(R.string.subscription_not_option))
    }
}
