package utils

import android.content.Intent
import android.view.View
import com.renbeto.universal.tv.remote.all.modules.casting.ui.deviceconnection.CastingDeviceActivity
import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity

/** The cast button of a player screen: opens the cast device screen, where the TV is chosen. */
class CastClickListener(private val activity: BaseActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startActivity(Intent(activity.activity, CastingDeviceActivity::class.java))
    }
}
