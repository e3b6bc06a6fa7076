package com.renbeto.universal.tv.remote.all.modules.wifip2p.wifi_created

import android.os.Bundle
import com.renbeto.universal.tv.remote.all.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityWifiCreatedBinding
import androiddevices.WifiClickListener
import adapters.NumbersAdapter

@AndroidEntryPoint
class WifiCreatedActivity : Hilt_WifiCreatedActivity() {

    private lateinit var binding: ActivityWifiCreatedBinding

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the value is in place for anything super.onCreate reads.
        analyticsPrefix = "WifiCreatedScreen"
        val decorView = window.decorView
        super.onCreate(savedInstanceState)
        // Inflated with a null parent, so the root's layout params come from setContentView.
        binding = ActivityWifiCreatedBinding.bind(layoutInflater.inflate(R.layout.activity_wifi_created, null, false))
        setContentView(binding.root)

        binding.imageView.setOnClickListener(WifiClickListener(this, 1))
        binding.textView.setOnClickListener(NumbersAdapter(this, 2))
    }
}
