/*
 * Lists TVs found on the local network and opens the matching remote screen for a tapped device.
 * Discovery starts in onResume and stops in onPause through BrandsViewModel events. The activity
 * collects the view model's Wi-Fi flow and device-state flow, and each emission redraws the
 * panels, the device list and a native ad. A connectingToDevice flag is set on tap and cleared in
 * onResume; while it is set, list updates are ignored during the jump to the remote screen. Other
 * buttons open the network map, casting help or wireless settings, or bottom sheets for adding a
 * device by hand.
 */
package com.renbeto.universal.tv.remote.all.ui.activities

import adapters.AvailableDevicesAdapter
import ads.InterstitialCallback
import analytics.AnalyticsLogger
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseActivity
import com.connectsdk.discovery.DiscoveryManager
import com.renbeto.universal.tv.remote.all.R
import com.renbeto.universal.tv.remote.all.data.tv.defaultremote.DefaultRemoteActivity
import com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui.AndroidRemoteActivity
import config.AppConfig
import databinding.ActivityBrandsBinding
import entities.SavedDevice
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import logging.AppLog
import models.DeviceConnection
import models.DeviceLocation
import models.DeviceModel
import models.DeviceType
import models.RemoteOption
import serialization.Serializer
import uiutils.AnimationUtil
import viewmodels.BrandsEvent
import viewmodels.BrandsViewModel

class BrandsActivityAB : BaseActivity() {

    /**
     * When the back interstitial is enabled, finish runs only from onAdDismissed; the shown and
     * failed callbacks are empty. When it is disabled, the screen finishes at once.
     */
    override fun handleBackPressed() {
        if (adManager().isAdEnabled(AppConfig.brandsBackInterstitial)) {
            adManager().showInterstitial(
                hostActivity(),
                "BRANDS_BACK",
                AppConfig.interstitialId,
                object : InterstitialCallback {
                    override fun onAdDismissed(back: Boolean) {
                        finish()
                    }

                    override fun onAdShown() {}
                    override fun onAdFailed() {}
                },
                AppConfig.brandsBackInterstitial
            )
        } else {
            finish()
        }
    }

    private lateinit var binding: ActivityBrandsBinding
    private lateinit var availableAdapter: AvailableDevicesAdapter
    private val viewModel: BrandsViewModel by viewModels()
    /**
     * Read from the "isFromFeedback" extra in onCreate; it only sets the starting visibility of
     * the refresh icon.
     */
    private var fromFeedback = false

    /**
     * Set true on a device tap so the state collector skips emissions while the remote activity
     * starts, and reset in onResume.
     */
    private var connectingToDevice = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBrandsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Preloads the interstitial with the same enabled flag that handleBackPressed checks, so
        // an ad can be ready before the user presses back.
        adManager().loadInterstitial(hostActivity(), AppConfig.interstitialId, AppConfig.brandsBackInterstitial)

        // The hotspot card appears only on Android 10 (API 29, Q) and above; older versions hide
        // it with GONE.
        binding.cvHotspot.visibility =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) View.VISIBLE else View.GONE

        binding.clScanQR.setOnClickListener {
            AnalyticsLogger.log(this@BrandsActivityAB, "networkmap_scan_qr_clk")
            val intent2 = Intent(this@BrandsActivityAB, NetworkMapActivity::class.java)

            // Both network-map entry points open the same activity; only the "key_get_hostname"
            // flag differs, false here and true for the search button.
            intent2.putExtra("key_get_hostname", false)

            startActivity(intent2)
        }

        binding.clSearchNetwork.setOnClickListener {
            AnalyticsLogger.log(this@BrandsActivityAB, "networkmap_search_network_clk")
            val intent2 = Intent(this@BrandsActivityAB, NetworkMapActivity::class.java)

            intent2.putExtra("key_get_hostname", true)

            startActivity(intent2)
        }

        binding.clHotSpot.setOnClickListener {
            AnalyticsLogger.log(this@BrandsActivityAB, "casting_help_screen_opened")
            startActivity(Intent(this@BrandsActivityAB, CastActivity::class.java))
        }

        // Collects Wi-Fi status only while the activity is at least STARTED. collectLatest cancels
        // work for an older value when a newer one arrives.
        lifecycleScope.launch {
            viewModel.wifiConnected
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collectLatest {
                    AppLog.debug("Wifi conencted -${it}")
                    viewModel.onEvent(BrandsEvent.WifiChanged(it))
                    if (it) {
                        // On a true value, the ConnectSDK discovery manager singleton is fetched
                        // or created and its discovery restarted.
                        val discoveryManager = DiscoveryManager.getInstanceOrMake(hostActivity())
                        discoveryManager.restartDiscovery()
                    }
                }
        }

        AnalyticsLogger.logScreen(hostActivity(), "Brands_Screen_Launch")

        // AnimationUtil.isLargeScreen picks between a long and a short title string.
        getBinding().titleBrand.text = if (AnimationUtil.isLargeScreen()) {
            resources.getString(R.string.choose_your_tv)
        } else {
            resources.getString(R.string.choose_your_tv_small)
        }
        // Item animations and the RecyclerView item animator are both turned off, so repeated list
        // refreshes redraw without motion.
        getAvailableAdapter().animateItems = false
        getBinding().rcvAvailableDevices.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = getAvailableAdapter()
            itemAnimator = null
        }

        getBinding().btnRetry.setOnClickListener {
            viewModel.onEvent(BrandsEvent.StartDiscovery)
        }
        lifecycleScope.launch {
            // Collection runs only while RESUMED, starting and stopping together with the
            // discovery events sent in onResume and onPause.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.devicesState.collectLatest { state ->
                    if (connectingToDevice) return@collectLatest
                    // Observe devices list
                    AppLog.debug("cvrr devicelsit=${availableDevices.size}")
                    // The latest device list is cached in availableDevices before it goes to the
                    // adapter.
                    availableDevices = state.devices
                    getAvailableAdapter().setAdapterData(availableDevices)

                    // Show the native ad only while devices are listed
                    val hasDevices = availableDevices.isNotEmpty()

                    if (hasDevices) {
                        AnimationUtil.show(binding.adFrame)
                        // The native ad is configured through BaseActivity properties before
                        // loadNativeAd, so these assignments must come first. Any emission with at
                        // least one device calls loadNativeAd again.
                        nativeAdEnabled = AppConfig.brandsNativeEnabled
                        nativeAdPlacement = "BRAND_SCREEN"
                        nativeAdContainer = binding.adFrame
                        nativeAdLarge = true
                        nativeAdListener = null
                        loadNativeAd()
                    } else {
                        AnimationUtil.hide(binding.adFrame)
                    }

                    // Handle No Internet View
                    binding.clNoInternet.visibility =
                        if (!state.isConnected) View.VISIBLE else View.GONE

                    // Handle Progress Bar (Show only when loading AND no devices found yet AND device is connected)
                    binding.clProgressBar.visibility =
                        if (state.isLoading && availableDevices.isEmpty() && state.isConnected) View.VISIBLE else View.GONE

                    // Handle Available Devices List (Visible only if device is connected AND devices exist)
                    binding.clAvailableDevices.visibility =
                        if (state.isConnected && state.devices.isNotEmpty()) View.VISIBLE else View.GONE

                    // Handle No Device Found View (Visible only if nothing was found AND device is connected)
                    binding.clNoDeviceFound.visibility =
                        if (state.noDevicesFound && state.isConnected) View.VISIBLE else View.GONE

                    // Handle Refresh Button visibility (Only show refresh if Wi-Fi is connected)
                    binding.ivRefresh.visibility =
                        if (state.isConnected) View.VISIBLE else View.GONE

                    // Log analytics for no devices found
                    if (state.noDevicesFound && state.isConnected) {
                        // Sent on every emission where nothing was found while connected, so
                        // repeated emissions log the event repeatedly.
                        AnalyticsLogger.log(hostActivity(), "main_screen_tv_remote_device_not_found")
                    }
                }
            }
        }

        // A tap logs analytics, freezes list updates and builds the launch intent for the device's
        // remote screen.
        getAvailableAdapter().onItemClick = {
            AnalyticsLogger.log(hostActivity(), "main_connect_click")
            AnalyticsLogger.log(
                hostActivity(), "main_connect_clck_${it.deviceType}_${it.deviceType?.name}"
            )
            AnalyticsLogger.log(
                hostActivity(), "deviceType_clck_${it.deviceType}"
            )

            connectingToDevice = true
            val activityClass = when (it.deviceType) {
                // For example, ROKU maps to RokuRemoteActivity. A null deviceType or any type not
                // listed maps to DefaultRemoteActivity.
                DeviceType.SAMSUNG -> SamsungRemoteActivity::class.java
                DeviceType.ANDROID -> AndroidRemoteActivity::class.java
                DeviceType.ROKU -> RokuRemoteActivity::class.java
                else -> DefaultRemoteActivity::class.java
            }

            val intent2 = Intent(hostActivity(), activityClass)

            val device = it

            if (device.deviceType == DeviceType.ANDROID) {
                // Android devices pass tvDevice directly under "recentDevice". For other types,
                // that key holds a JSON string, so the receiving activity must expect the matching
                // form.
                intent2.putExtra("recentDevice", device.tvDevice)
            } else {
                // Null name, model and IP fall back to empty strings. Connection is fixed to WIFI,
                // location to Bedroom and option to NORMAL.
                intent2.putExtra(
                    "recentDevice", Serializer.toJson(
                        SavedDevice(
                            id = null,
                            deviceName = device.name ?: "",
                            brand = device.name ?: "",
                            deviceModel = device.model ?: "",
                            ipAddress = device.ipAddress ?: "",
                            deviceConnection = DeviceConnection.WIFI,
                            deviceLocation = DeviceLocation.Bedroom,
                            remoteOption = RemoteOption.NORMAL,
                            deviceType = device.deviceType,
                            device = device.tvDevice
                        )
                    )
                )
            }

            startActivity(intent2)
        }

        getBinding().clHowToAddDevice.setOnClickListener {
            AnalyticsLogger.log(this@BrandsActivityAB, "how_to_add_device_clk")
        }

        // Opens the system wireless settings screen, with no analytics event logged.
        getBinding().cvHotspot.setOnClickListener {
            startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
        }

        intent.getBooleanExtra("key_ir_remotes", false)
        fromFeedback = intent.getBooleanExtra("isFromFeedback", false)

        // This is only the starting visibility. Each device-state emission later sets ivRefresh
        // from state.isConnected.
        binding.ivRefresh.visibility = if (fromFeedback) {
            View.GONE
        } else {
            View.VISIBLE
        }

        getBinding().ivRefresh.setOnClickListener {
            AnalyticsLogger.log(this@BrandsActivityAB, "Brands_Screen_Refresh_Clicked")
            // Sends the same StartDiscovery event as the retry button.
            viewModel.onEvent(BrandsEvent.StartDiscovery)
        }

        getBinding().clAddPhilipsTV.setOnClickListener {
            AnalyticsLogger.log(this@BrandsActivityAB, "Add_Device_Button_Clicked")

            // The sheet's result bundle supplies "keyCode" as the device name, plus "model" and
            // "brand", each defaulting to an empty string. The device is always created as SAMSUNG
            // with WATCH connection and no IP, then passed as JSON to DefaultRemoteActivity.
            val dialog = CreateDeviceSheet { bundle ->
                AnalyticsLogger.log(this@BrandsActivityAB, "Create_Device_Value_$bundle")
                val intent2 = Intent(this@BrandsActivityAB, DefaultRemoteActivity::class.java)

                val device = SavedDevice(
                    id = null,
                    deviceName = bundle.getString("keyCode", ""),
                    remoteOption = RemoteOption.NORMAL,
                    ipAddress = "",
                    deviceModel = bundle.getString("model", ""),
                    brand = bundle.getString("brand", ""),
                    deviceConnection = DeviceConnection.WATCH,
                    deviceType = DeviceType.SAMSUNG,
                    deviceLocation = DeviceLocation.None
                )

                intent2.putExtra("recentDevice", Serializer.toJson(device))

                startActivity(intent2)
            }

            dialog.show(supportFragmentManager, "CreateDeviceSheet")
        }

        getBinding().clAddCastDevice.setOnClickListener {
            AnalyticsLogger.log(this, "Cast_Device_Button_Clicked")

            // The cast sheet's callback only logs the returned bundle; it starts no activity.
            val dialog = CastDeviceSheet { bundle1 ->
                AnalyticsLogger.log(this@BrandsActivityAB, "Cast_Device_Value_$bundle1")
            }
            dialog.show(supportFragmentManager, "CastDeviceSheet")
        }

    }

    override fun onPause() {
        super.onPause()

        // Stops discovery when the screen leaves the foreground, pairing with StartDiscovery in
        // onResume.
        viewModel.onEvent(BrandsEvent.StopDiscovery)
    }
    // UI state
    private var availableDevices: List<DeviceModel> = emptyList()


    override fun onResume() {
        super.onResume()
        // Cleared on return from a remote screen so device-state emissions update the list again.
        connectingToDevice = false

        viewModel.onEvent(BrandsEvent.StartDiscovery)
        // Reset adapter when activity resumes
        if (::availableAdapter.isInitialized) {
            getAvailableAdapter().reset()
        }
    }


    companion object {
        const val DEFAULT_FLAG: Int = 0
    }

    /**
     * Accessors return the lateinit fields, so calling them before assignment throws
     * UninitializedPropertyAccessException.
     */
    private fun getBinding(): ActivityBrandsBinding {
        return binding
    }

    private fun getAvailableAdapter(): AvailableDevicesAdapter {
        return availableAdapter
    }

}
