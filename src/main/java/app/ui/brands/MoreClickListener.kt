package app.ui.brands

import android.content.Intent
import android.view.View
import app.ui.help.AppHelpActivity
import com.renbeto.universal.tv.remote.all.ui.activities.brandsab.BrandsActivityAB

/** The TV list's last top-bar icon: the help on connecting a TV, as the devices picker opens it. */
class MoreClickListener(private val activity: BrandsActivityAB) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startActivity(Intent(activity, AppHelpActivity::class.java))
    }
}
