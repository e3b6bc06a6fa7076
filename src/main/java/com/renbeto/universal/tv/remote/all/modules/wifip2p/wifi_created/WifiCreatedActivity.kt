/*
 * Sets up its layout, attaches listeners built with this activity and the numbers 1 and 2, then
 * asks the injected helper's manager for the current Wi-Fi P2P group to show its network name and
 * passphrase. If the manager is null, the safe call skips the request; a null group also leaves
 * tvGroup as the layout set it.
 */
package com.renbeto.universal.tv.remote.all.modules.wifip2p.wifi_created

import android.os.Bundle
import com.renbeto.universal.tv.remote.all.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityWifiCreatedBinding
import androiddevices.WifiClickListener
import adapters.NumbersAdapter
import app.p2p.WifiP2pHelper
import javax.inject.Inject

@AndroidEntryPoint
class WifiCreatedActivity : Hilt_WifiCreatedActivity() {

    @Inject
    lateinit var wifiP2pHelper: WifiP2pHelper

    private lateinit var binding: ActivityWifiCreatedBinding

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is assigned before super.onCreate, so it already holds this value when the base
        // class's onCreate runs.
        analyticsPrefix = "WifiCreatedScreen"
        val decorView = window.decorView
        super.onCreate(savedInstanceState)
        binding = ActivityWifiCreatedBinding.bind(layoutInflater.inflate(R.layout.activity_wifi_created, null, false))
        setContentView(binding.root)

        binding.imageView.setOnClickListener(WifiClickListener(this, 1))
        binding.textView.setOnClickListener(NumbersAdapter(this, 2))
        // The TV joins the group by its network name and passphrase, as the system reports them.
        wifiP2pHelper.wifiP2pManager?.requestGroupInfo(wifiP2pHelper.channel) { group ->
            if (group != null) binding.tvGroup.text = getString(R.string.cast_p2p_group, group.networkName, group.passphrase)
        }
    }
}
