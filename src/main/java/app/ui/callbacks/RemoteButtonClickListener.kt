/*
 * Handles taps on the Samsung remote's buttons: the tapped view's id selects a button from
 * RemoteKeyMap, a named click event is logged, and that button's action runs through the
 * activity's ad gate.
 */
package app.ui.callbacks

import android.view.View
import app.analytics.EventUtils
import app.analytics.RemoteKeyMap
import com.renbeto.universal.tv.remote.all.ui.activities.SamsungRemoteActivity

class RemoteButtonClickListener(
    private val activity: SamsungRemoteActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.binding.let { b ->
            val clickedId = v.id
            // Views not in the map return here, so they log nothing and send nothing.
            val remoteButton = RemoteKeyMap.buttonMap(b)[clickedId] ?: return

            EventUtils.logEvent(activity.activity, "Sams_Btn_Click_${remoteButton.btnName}")
            activity.runWithAdGate(RemoteClickAction(remoteButton, activity))
        }
    }
}
