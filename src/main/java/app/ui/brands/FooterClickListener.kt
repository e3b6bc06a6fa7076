package app.ui.brands

import android.view.View
import com.renbeto.universal.tv.remote.all.ui.activities.brandsab.BrandsActivityAB

/**
 * The TV list's help icon, next to the "can't see your TV?" footer: shows the alert that asks to
 * put the phone on the TV's Wi-Fi, with its button to the Wi-Fi settings.
 */
class FooterClickListener(
    private val activity: BrandsActivityAB,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.dialogUtils.showAlertDialog(activity.activity)
    }
}
