package app.ui.callbacks

import com.android.billingclient.api.ProductDetails
import com.renbeto.universal.tv.remote.all.R
import com.renbeto.universal.tv.remote.all.ui.activities.PremiumActivity

class PremiumInfoOrOperationRunnable(
    private val op: Int,
    private val first: Any,
    private val second: Any?,
) : Runnable {
    override fun run() {
        when (op) {
            0 -> {
                val a = first as PremiumActivity
                val item = second as ProductDetails?
                a.selectedSku = item
                if (item != null) {
                    a.binding.priceText.text = item.oneTimePurchaseOfferDetails?.formattedPrice + " " + a.getString(R.string.billed_every_life)
                }
            }
            // Other ops were the fragment library's own completion lambda
            // (DefaultSpecialEffectsController.applyContainerChanges), merged here by R8; the
            // library runs its own copy, and the app only posts op 0.
        }
    }
}
