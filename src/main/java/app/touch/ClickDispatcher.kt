/*
 * Shared click listener whose kind picks the screen: kind 0 drives the cast icon on the default
 * remote, and any other kind toggles the media screen between list and grid. The activity and
 * binding are cast to that screen's types, so they must match the kind or the click throws
 * ClassCastException. Only the media branch writes state, a saved layout preference that later
 * clicks read back.
 */
package app.touch

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.analytics.DeviceDialogHelper
import app.analytics.EventUtils
import app.remote.ui.RokuConnection
import app.ui.callbacks.RemoteDisconnectAction
import app.databinding.CastMediaBinding
import app.databinding.DefaultRemoteBinding
import logging.AppLogger
import com.renbeto.universal.tv.remote.all.data.tv.defaultremote.DefaultRemoteActivity
import com.renbeto.universal.tv.remote.all.modules.casting.ui.media_activity.CastMediaActivity
import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity

class ClickDispatcher(private val activity: BaseActivity, private val binding: ViewBinding, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val remoteActivity = activity as DefaultRemoteActivity
                EventUtils.logEvent(remoteActivity.activity, "CastIcon_Click")
                // The device picker opens only when no Roku device is connected and the
                // connection-lost panel is hidden; if a device is connected or the panel is
                // visible, the disconnect dialog is offered instead.
                if (!RokuConnection.isDeviceConnected() && (binding as DefaultRemoteBinding).clConnectionLost.getVisibility() != View.VISIBLE) {
                    remoteActivity.showDevicesDialog()
                } else {
                    EventUtils.logEvent(remoteActivity.activity, "Dialogue_DisconnectTV_Click")
                    DeviceDialogHelper.showDisconnectDialog(remoteActivity.activity) {
                        // Passed to the dialog as its callback, with the disconnect itself done by
                        // RemoteDisconnectAction using kind 1.
                        RemoteDisconnectAction(remoteActivity, 1).invoke()
                    }
                }
            }

            else -> {
                val castMediaActivity = activity as CastMediaActivity
                var pref = castMediaActivity.sharedPref
                val isMediaList = !pref.isMediaList()
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so later reads from these preferences already see the flipped value.
                pref.preferences.edit().putBoolean("isMediaList", isMediaList).apply()
                castMediaActivity.updateLayoutToggleIcon()
                val adapter = castMediaActivity.videosAdapter
                adapter.listMode = castMediaActivity.sharedPref.isMediaList()
                AppLogger.log("curernt list size = " + adapter.currentList.size)
                AppLogger.log("curernt list new size = " + adapter.currentList.size)
                // The adapter is told the mode first, then list mode gets a single-column linear
                // layout and grid mode a three-column grid.
                if (castMediaActivity.sharedPref.isMediaList()) {
                    (binding as CastMediaBinding).rvMedia.setLayoutManager(LinearLayoutManager(castMediaActivity.activity))
                } else {
                    val recyclerView = (binding as CastMediaBinding).rvMedia
                    recyclerView.setLayoutManager(GridLayoutManager(castMediaActivity.activity, 3))
                }
            }
        }
    }
}
