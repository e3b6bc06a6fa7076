/*
 * Handles one click in one of three ways, chosen by the int type. Type 0 calls an extension on the
 * feedback activity. Type 1 skips a track in the player and calls playVideo again. Any other value
 * tries to create a Wi-Fi Direct group from the peer-to-peer screen. Each branch casts the
 * activity to the class it needs, so pairing a type with the wrong activity throws
 * ClassCastException on click.
 */
package app.ui.callbacks

import app.analytics.openWhatsApp
import android.os.Build
import android.view.View
import android.net.wifi.p2p.WifiP2pConfig
import app.analytics.EventUtils
import app.p2p.HotspotCallback
import com.renbeto.universal.tv.remote.all.R
import com.renbeto.universal.tv.remote.all.modules.casting.ui.videoview.ExoPlayerActivity
import com.renbeto.universal.tv.remote.all.modules.wifip2p.WifiP2pActivity
import com.renbeto.universal.tv.remote.all.ui.activities.BaseSubscribeNewActivity
import com.renbeto.universal.tv.remote.all.ui.activities.FeedbackRemoteActivity
import java.util.UUID

class ActionClickHandler(
    private val activity: BaseSubscribeNewActivity,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                activity as FeedbackRemoteActivity
                activity.openWhatsApp()
            }

            1 -> { activity as ExoPlayerActivity
                activity.skipTrack(false, true)
                activity.playVideo(0, false)
            }
            else -> {
                activity as WifiP2pActivity
                // With location services off, no group is attempted; the screen is only redrawn
                // from the view model's current UI state.
                if (!WifiP2pActivity.isLocationEnabled(activity.activity)) {
                    activity.updateUi(activity.viewModel.uiState.value)
                } else {
                    // WifiP2pConfig.Builder exists only from API 29, so older devices get a toast
                    // instead of a group.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        EventUtils.sendEventGlobal("create_hotspot")
                        val helper = activity.wifiP2pHelper
                        // A group of this app's own: a "DIRECT-" network name and a fresh
                        // 8-character passphrase, on whichever band the phone picks.
                        val config = WifiP2pConfig.Builder()
                            .setNetworkName("DIRECT-TV-Cast")
                            .setPassphrase(UUID.randomUUID().toString().take(8))
                            .setGroupOperatingBand(WifiP2pConfig.GROUP_OWNER_BAND_AUTO)
                            .build()
                        val channel = helper.channel
                        // createGroup runs only when the helper already holds a channel. With a
                        // null channel or a null manager, the click does nothing beyond the
                        // analytics event. The group's outcome goes to a HotspotCallback built
                        // around the same helper.
                        if (channel != null) {
                            helper.wifiP2pManager?.createGroup(channel, config, HotspotCallback(helper))
                        }
                    }else{
                        EventUtils.showSafeToast(activity.activity, activity.getString(R.string.hotspot_supported_device))
                    }

                }
            }
        }
    }
}
