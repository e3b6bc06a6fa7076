package app.ui.callbacks

import android.os.Build
import android.view.View
import apicompat.WifiP2pBuilderFactory
import apicompat.WifiP2pBuilderSetup
import app.analytics.EventUtils
import app.p2p.HotspotCallback
import com.renbeto.universal.tv.remote.all.R
import com.renbeto.universal.tv.remote.all.modules.casting.ui.videoview.ExoPlayerActivity
import com.renbeto.universal.tv.remote.all.modules.wifip2p.WifiP2pActivity
import com.renbeto.universal.tv.remote.all.ui.activities.BaseSubscribeNewActivity
import com.renbeto.universal.tv.remote.all.ui.activities.FeedbackRemoteActivity
import wificompat.WifiP2pBuilderExtras
import wificompat.WifiP2pBuilderOptions

class ActionClickHandler(
    private val activity: BaseSubscribeNewActivity,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                activity as FeedbackRemoteActivity
                EventUtils.openWhatsApp(activity)
            }

            1 -> { activity as ExoPlayerActivity
                activity.switchVideo(false, true)
                activity.resetPlayback(0, false)
            }
            else -> {
                activity as WifiP2pActivity
                // With location off, only the UI is refreshed from the current P2P state; no group
                // is created.
                if (!WifiP2pActivity.isLocationEnabled(activity.getActivity())) {
                    activity.updateUi(activity.viewModel7.p2pSettings.state.value)
                } else {
                    // Group creation runs only on API 29 and later; older devices get an
                    // unsupported toast.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        EventUtils.sendEventGlobal("create_hotspot")
                        val helper = activity.wifiP2pHelper
                        val builder = WifiP2pBuilderFactory.create()
                        WifiP2pBuilderSetup.configure(builder)
                        WifiP2pBuilderOptions.configure(builder)
                        WifiP2pBuilderExtras.configure(builder)
                        // The three configure steps run on the same builder before build, so each
                        // one's settings are in the config.
                        val config = builder.build()
                        val channel = helper.channel
                        // Without a channel nothing happens; a null manager also skips
                        // createGroup.
                        if (channel != null) {
                            helper.manager?.createGroup(channel, config, HotspotCallback(helper))
                        }
                    }else{
                        EventUtils.showSafeToast(activity.getActivity(), activity.getString(R.string.hotspot_supported_device))
                    }

                }
            }
        }
    }
}
