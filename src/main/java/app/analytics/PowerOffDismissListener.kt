package app.analytics

import android.view.View
import com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast.PlayerCastActivity

/** The power button of the player cast screen: asks whether to stop casting. */
class PowerOffDismissListener(private val activity: PlayerCastActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.showExitDialog()
    }
}
