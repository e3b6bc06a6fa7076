/*
 * Click listener that starts the purchase flow of the given PremiumActivity, whatever view was
 * clicked.
 */
package app.ui.callbacks

import android.view.View
import com.renbeto.universal.tv.remote.all.ui.activities.PremiumActivity

class PremiumPurchaseClickListener(private val activity: PremiumActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startPurchaseFlow()
    }
}
