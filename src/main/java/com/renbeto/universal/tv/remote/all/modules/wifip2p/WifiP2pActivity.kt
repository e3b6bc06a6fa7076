/*
 * Screen that collects what is needed before creating a Wi-Fi P2P hotspot: Wi-Fi switched on, the
 * nearby-devices or fine-location permission granted, and the GPS location provider enabled.
 * Permission results, the Wi-Fi state flow and a permission check on every resume are turned into
 * WifiP2pEvent values and sent to WifiP2pViewModel. The view model's uiState then flows back into
 * updateUi, which switches the check marks and enables the create button. The screen closes when
 * the helper reports a connection, and on p2pConnected it also opens WifiCreatedActivity.
 */
package com.renbeto.universal.tv.remote.all.modules.wifip2p

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.callbacks.ActionClickHandler
import app.ui.callbacks.PopupMenuClickHandler
import app.ui.callbacks.SettingsExoPlayerClickListener
import app.ui.callbacks.SettingsWifiP2pClickListener
import app.ui.callbacks.ToolbarClickHandler
import com.renbeto.universal.tv.remote.all.R
import com.renbeto.universal.tv.remote.all.modules.wifip2p.wifi_created.WifiCreatedActivity
import dagger.hilt.android.AndroidEntryPoint
import databinding.WifiP2pBinding
import app.analytics.EventUtils.showSafeToast
import app.analytics.ViewUtils.setTextColorRes
import app.analytics.ViewUtils.tintViews
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import javax.inject.Inject
import logging.AppLogger
import app.network.observeWifiState
import app.p2p.HotspotState
import app.p2p.WifiP2pHelper
import state.WifiUiState

@AndroidEntryPoint
class WifiP2pActivity : Hilt_WifiP2pActivity() {

    /**
     * Hilt injects this during super.onCreate, so it may only be read after that call, as the
     * collector below does.
     */
    @Inject
    lateinit var wifiP2pHelper: WifiP2pHelper

    val viewModel: WifiP2pViewModel by viewModels()

    lateinit var binding: WifiP2pBinding

    /**
     * Registered as a property initializer so registration happens before the activity starts, as
     * the Activity Result API requires; the granted flag is forwarded unchanged as
     * WifiPermissionUpdated.
     */
    val wifiPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->

        viewModel.onWifiP2pEvent(
            WifiP2pEvent.WifiPermissionUpdated(isGranted)
        )
    }

    /**
     * Uses the same permission contract as the Wi-Fi launcher, but forwards its result as
     * LocationSettingsUpdated.
     */
    val locationSettingsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->

        viewModel.onWifiP2pEvent(
            WifiP2pEvent.LocationSettingsUpdated(isGranted)
        )
    }

    companion object {
        const val INITIAL_VALUE = 0

        /**
         * Only the GPS provider is checked, so a device with only network-based location turned on
         * gets false here.
         */
        fun isLocationEnabled(context: AppCompatActivity): Boolean {
            val locationManager =
                context.getSystemService(LOCATION_SERVICE) as LocationManager
            return locationManager.isProviderEnabled(
                LocationManager.GPS_PROVIDER
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        analyticsPrefix = "WifiPermissionScreen"
        window.decorView
        super.onCreate(savedInstanceState)
        // binding must be assigned before the collectors below are launched, because updateUi
        // dereferences this lateinit property.
        binding = WifiP2pBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.imgSetting.setOnClickListener(SettingsExoPlayerClickListener(this, 3))
        binding.tvValue.setOnClickListener(SettingsWifiP2pClickListener(this, 3))
        binding.statusButton.setOnClickListener(PopupMenuClickHandler(this, 2))
        binding.btnBack.setOnClickListener(ToolbarClickHandler(this, 3))
        // Not wrapped in repeatOnLifecycle, so this keeps collecting while the screen is stopped,
        // until lifecycleScope is cancelled; a true value shows a toast and closes the screen.
        lifecycleScope.launch {
            wifiP2pHelper.state.collectLatest {
                if (it) {
                    showSafeToast(activity, getString(R.string.hotspot_connected))
                    finish()
                }
            }
        }
        binding.tvCreate.setOnClickListener(ActionClickHandler(this, 2))
        lifecycleScope.launch {
            // These three collectors start each time the screen reaches STARTED and are cancelled
            // when it stops, so each return to the screen subscribes to Wi-Fi, uiState and events
            // again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    activity.observeWifiState().collectLatest { isEnable ->
                        AppLogger.log("Wifi new state =$isEnable")
                        viewModel.onWifiP2pEvent(WifiP2pEvent.WifiStatusUpdated(isEnable))
                    }
                }
                launch {
                    viewModel.uiState.collectLatest { state ->
                        updateUi(state)
                    }
                }
                launch {
                    viewModel.events.collectLatest { event ->
                        when (event) {
                            // Success has no handling here; the screen only leaves through the
                            // helper state above or through p2pConnected in updateUi.
                            HotspotState.HotspotSuccess -> {
                            }

                            HotspotState.HotspotFailed -> {
                                showSafeToast(activity, getString(R.string.hotspot_failed))
                            }
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            // Runs on every resume, so a permission granted in system settings reaches the view
            // model when the user comes back.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    // From API 33 (TIRAMISU) Wi-Fi P2P needs NEARBY_WIFI_DEVICES; older versions
                    // check ACCESS_FINE_LOCATION instead.
                    val locationPermission =
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                            Manifest.permission.NEARBY_WIFI_DEVICES
                        } else {
                            Manifest.permission.ACCESS_FINE_LOCATION
                        }
                    val isGranted =
                        ContextCompat.checkSelfPermission(this@WifiP2pActivity, locationPermission) == PackageManager.PERMISSION_GRANTED

                    viewModel.onWifiP2pEvent(WifiP2pEvent.LocPermissionsUpdated(isGranted))
                }

            }
        }
    }

    /**
     * Wi-Fi and permission come from state, but the GPS provider is queried directly on each call,
     * so its indicators refresh only when a new state is emitted.
     */
    fun updateUi(state: WifiUiState) {

        binding.tvWifiGrant.isVisible = !state.wifiConnected
        binding.ivWifiCheck.isVisible = state.wifiConnected

        binding.tvLocGrant.isVisible = !state.locationGranted
        binding.tvLocOnGrant.isVisible = !isLocationEnabled(activity)
        binding.ivLocOnCheck.isVisible = isLocationEnabled(activity)
        binding.ivLocCheck.isVisible = state.locationGranted

        // On p2pConnected the next screen opens and this one finishes; otherwise the button label
        // is reset.
        if (state.p2pConnected) {
            startActivity(Intent(activity, WifiCreatedActivity::class.java))
            finish()
        } else {
            binding.tvCreate.text = "Create Hotspot"
        }

        // The button is enabled only when all three checks pass; for example, Wi-Fi on and
        // permission granted with GPS off gives the grey tint, translucent black text and a
        // disabled button.
        if (state.wifiConnected && state.locationGranted && isLocationEnabled(activity)) {
            tintViews(this, R.color.pride_light_blue, binding.tvCreate)
            setTextColorRes(this, R.color.white, binding.tvCreate)
            binding.tvCreate.isEnabled = true
        } else {
            binding.tvCreate.isEnabled = false
            tintViews(this, R.color.light_edit_mode, binding.tvCreate)
            setTextColorRes(this, R.color.black_translucent, binding.tvCreate)
        }
    }
}
