/*
 * Lists the TV devices found on the current Wi-Fi and opens a type-specific remote screen for a
 * chosen device, with interstitial and native ads placed around navigation. onCreate binds the
 * views, adapter and click listeners, then starts three collectors: the selected device, the Wi-Fi
 * state (which restarts discovery when connected) and the view model's UI state while resumed. The
 * UI state collector feeds the adapter and posts an 8-second timeout runnable on the main handler.
 * onResume and onPause start and stop discovery through BrandsEvent and reset the flags that gate
 * that timeout, which cancelTimeout clears. connectDevice may ask for confirmation before
 * openRemote tears down the current connection and launches the remote activity.
 */
package com.renbeto.universal.tv.remote.all.ui.activities.brandsab

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.DevicesAdapter
import app.analytics.DeviceDialogHelper
import app.analytics.DismissDialogListener
import app.analytics.EventUtils
import app.analytics.GoToSmartConfirmListener
import app.brands.BrandsEvent
import app.brands.BrandsViewModel
import app.ui.callbacks.MuteOrBrandsAction
import app.ui.callbacks.RecentOrWifiClickListener
import app.connection.SamsungConnection
import app.databinding.CardListBinding
import app.databinding.ConstraintTextPairBinding
import app.devices.toJson2
import logging.AppLogger
import app.model.DeviceModel
import app.model.DeviceType
import app.model.isConnectedTo
import app.analytics.AnalyticsSetup
import app.ui.brands.BackInterDismissListener
import app.ui.brands.BackInterFailListener
import app.ui.brands.DeviceClickListener
import app.ui.brands.DeviceSelectListener
import app.ui.brands.DisconnectClickListener
import app.ui.brands.ExtraClickListener
import app.ui.brands.FooterClickListener
import app.ui.brands.HotspotClickListener
import app.ui.brands.MoreClickListener
import app.ui.brands.NativeAdFailListener
import app.ui.brands.NativeAdLoadListener
import app.ui.brands.RefreshClickListener
import app.ui.brands.TimeoutRunnable
import app.ui.brands.TitleClickListener
import app.ui.listeners.MainNavClickListener
import android.graphics.drawable.ColorDrawable
import com.connectsdk.discovery.DiscoveryManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renbeto.universal.tv.remote.all.R
import com.renbeto.universal.tv.remote.all.data.tv.defaultremote.DefaultRemoteActivity
import com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui.AndroidRemoteActivity
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager
import com.renbeto.universal.tv.remote.all.ui.activities.RokuRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.activities.SamsungRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.activities.fire_remote_activity.FireRemoteActivity
import dagger.hilt.android.AndroidEntryPoint
import fire.FireRemoteControl
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BrandsActivityAB : Hilt_BrandsActivityAB() {
    val brandsViewModel by viewModels<BrandsViewModel>()
    lateinit var binding: CardListBinding

    /**
     * Set true in onPause and onDestroy and false in onResume; while true, the UI state collector
     * will not post a new timeout.
     */
    private var paused = false
    /**
     * Set true when openRemote starts navigating or in onDestroy, and cleared in onResume; while
     * true, both the selected-device and UI state collectors skip their updates.
     */
    private var stopped = false
    private var fromBoarding = false
    /**
     * Set true when a timeout is posted and cleared by cancelTimeout or onResume; while true,
     * later UI state emissions neither cancel nor repost the timeout, so new list updates do not
     * restart the 8000 ms delay.
     */
    private var retryPending = false
    /**
     * Tracks whether timeoutRunnable is posted, and cancelTimeout does nothing unless this is
     * true.
     */
    private var timeoutScheduled = false
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Holds the last list from uiState, so the log line logs the previous list's size before this
     * is replaced.
     */
    private var devices: List<DeviceModel> = emptyList()
    private var fromFeedback = false

    @Inject
    lateinit var fireRemoteControl: FireRemoteControl

    @Inject
    lateinit var availableAdapter: DevicesAdapter

    private val timeoutRunnable = TimeoutRunnable()

    /**
     * Back press shows the "BrandsAvailableBackInter" interstitial, and dismissal and failure are
     * both handed to listeners bound to this activity.
     */
    override fun handleBackPress() {
        myFullScreenAd.showInterstitialAd(
            lifecycle,
            lifecycleScope,
            { proceed() },
            "BrandsActivityAB",
            "BrandsAvailableBackInter",
            onDone = BackInterDismissListener(this@BrandsActivityAB),
            onFailed = BackInterFailListener(this@BrandsActivityAB)
        )
    }

    /** The activity that shows this screen's interstitials (MonetizationInitAction kind 1). */
    fun proceed(): Activity = activity

    override fun onCreate(savedInstanceState: Bundle?) {
        analyticsPrefix = "TvConnectListScreen"
        window.decorView
        super.onCreate(savedInstanceState)
        // A missing intent, extras or key all give false.
        fromBoarding = intent?.extras?.getBoolean("isFromBoarding", false) ?: false

        binding = CardListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The native ad counts as shown only while the activity is not finishing.
        myNativeAd.loadNativeAdInto(
            lifecycle = lifecycle,
            viewModel = adsViewModel,
            placement = "BrandsAvailableNativeEnable",
            adTag = "BrandsActivityAB",
            isNativeShown = { !isFinishing },
            onNativeAdLoaded = NativeAdLoadListener(this, 0),
            onNativeAdFailed = NativeAdFailListener(this)
        )

        // The hotspot card appears only on Android 10 (API 29) and newer.
        binding.cvHotspot.isVisible = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        lifecycleScope.launch {
            // This collector runs for the activity's whole lifetime, not only while resumed, so
            // the stopped check keeps navigation from toggling the go-to-remote panel.
            AnalyticsSetup.selectedDevice.collect { device ->
                if (!stopped) {
                    binding.clGoToRemote.isVisible = device != null
                }
            }
        }

        binding.clGoToRemote.setAdClickListener(
            lifecycleScope,
            activity,
            "BrandsActivityAB",
            "BrandsAvailRemoteInterEnable",
            MuteOrBrandsAction(this, 1)
        )

        binding.footerText.text =
            getString(if (sharedPref.isTablet()) R.string.noDeviceHint else R.string.noDeviceHint2)

        binding.titleText.setOnClickListener(TitleClickListener(this@BrandsActivityAB, 0))

        binding.fourthImage.setOnClickListener(MoreClickListener(this@BrandsActivityAB))

        binding.thirdImage.setOnClickListener(FooterClickListener(this@BrandsActivityAB, 0))

        binding.firstImage.setOnClickListener(DeviceClickListener(this@BrandsActivityAB, 0))

        // The connecting indicator is switched off before the adapter is attached, and item
        // animations are disabled for list updates.
        binding.recyclerView.apply {
            availableAdapter.showingConnecting = false
            layoutManager = LinearLayoutManager(context)
            adapter = availableAdapter
            itemAnimator = null
        }

        availableAdapter.onDeviceClick =
            DeviceSelectListener(this@BrandsActivityAB, 0)

        lifecycleScope.launch {
            // flowWithLifecycle collects only while at least STARTED; every Wi-Fi value goes to
            // the view model, and only true restarts discovery.
            brandsViewModel.wifiConnectedState.flowWithLifecycle(lifecycle).collect { it ->
                AppLogger.log("Wifi connected -$it")
                brandsViewModel.onEvent(BrandsEvent.OnConnectivityChange(it))
                if (it) {
                    DiscoveryManager.getInstanceOrMake(activity).restartDiscovery()
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // repeatOnLifecycle cancels this collection on pause and starts it again on
                // resume, giving fresh emissions each time.
                brandsViewModel.uiState.collect { state ->
                    if (stopped) return@collect
                    AppLogger.log("cvrr devicelsit=" + devices.size)
                    devices = state.devicesList

                    availableAdapter.submitList(devices)
                    binding.clNoInternet.isVisible = !state.isWifiConnected

                    // Example: the first emission after onResume finds retryPending false, so
                    // cancelTimeout runs, the timeout is posted and retryPending becomes true; the
                    // second and later emissions skip this block until onPause or onResume resets
                    // the flag.
                    if (!retryPending) {
                        cancelTimeout()
                        if (!timeoutScheduled && !paused) {
                            retryPending = true
                            stopped = false
                            timeoutScheduled = true
                            mainHandler.postDelayed(timeoutRunnable, 8000)
                        }
                    }
                    // Without Wi-Fi the available-devices section and refresh button are hidden,
                    // and each emission resets the refresh button's visibility.
                    binding.clAvailableDevices.isVisible =
                        state.isWifiConnected
                    binding.ivRefresh.isVisible = state.isWifiConnected
                }
            }
        }

        // ---------- Panel click handlers ----------
        binding.secondCard.setOnClickListener(RecentOrWifiClickListener(this@BrandsActivityAB, 1))
        binding.cvHotspot.setOnClickListener(HotspotClickListener(this@BrandsActivityAB))

        // ---------- Mode/flags ----------
        intent.getBooleanExtra("key_ir_remotes", false)
        fromFeedback = intent.getBooleanExtra("isFromFeedback", false)
        binding.ivRefresh.visibility = if (fromFeedback) View.GONE else View.VISIBLE

        // ---------- Refresh / extras ----------
        binding.ivRefresh.setOnClickListener(RefreshClickListener(this@BrandsActivityAB))
        binding.subtitleText.setOnClickListener(ExtraClickListener(this@BrandsActivityAB))
        binding.secondImage.setOnClickListener(MainNavClickListener(this@BrandsActivityAB, 1))

        // The onboarding native and interstitial ads start only when the screen was opened from
        // onboarding.
        val install = monetizationInstall
        if (fromBoarding) {
            install.startNativeAd("NATIVE_COMMON")
            install.startInterAd("INTERSTITIAL_1")
        }
    }

    /**
     * The flags make any late emission a no-op, and any pending timeout is removed.
     */
    override fun onDestroy() {
        super.onDestroy()
        paused = true
        stopped = true
        cancelTimeout()
    }


    /**
     * paused blocks posting a new timeout until onResume, and discovery is stopped while the
     * screen is not in front.
     */
    override fun onPause() {
        super.onPause()
        paused = true
        cancelTimeout()
        brandsViewModel.onEvent(BrandsEvent.StopDiscovery)

    }

    /**
     * The go-to-remote panel is refreshed from the current value here because its collector
     * skipped updates while stopped, and resetting retryPending lets the next UI state emission
     * post a fresh timeout.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        stopped = false
        binding.clGoToRemote.isVisible = AnalyticsSetup.selectedDevice.value != null
        retryPending = false
        paused = false
        brandsViewModel.onEvent(BrandsEvent.StartDiscovery)
        if (this::availableAdapter.isInitialized) availableAdapter.notifyDataSetChanged()
    }


    /**
     * A dialog appears only when a selected device exists, is connected to fireRemoteControl, and
     * has a different IP from the tapped device; for example, selected IP A and tapped IP B ask
     * first, while tapping IP A again opens its remote directly.
     */
    fun connectDevice(device: DeviceModel) {
        val selected = AnalyticsSetup.selectedDevice.value
        if (selected != null) {
            if (selected.isConnectedTo(fireRemoteControl)) {
                if (device.deviceIp != AnalyticsSetup.selectedDevice.value?.deviceIp) {
                    // Ask before dropping the current connection for another device
                    val activity = this.activity
                    val onDisconnect = DisconnectClickListener(this@BrandsActivityAB, device)
                    val dialog = BottomSheetDialog(activity, R.style.BottomSheetDialogTheme)
                    val dialogBinding = ConstraintTextPairBinding.inflate(activity.layoutInflater)
                    dialog.setContentView(dialogBinding.root)
                    // Colour value 0 gives a fully transparent window background behind the sheet
                    // content.
                    dialog.window?.setBackgroundDrawable(ColorDrawable(0))
                    // Cancel only dismisses the sheet, and the disconnect option goes to a
                    // listener given both the dialog and the disconnect action for the tapped
                    // device.
                    dialogBinding.cancelText.setOnClickListener(DismissDialogListener(dialog))
                    dialogBinding.disconnectText.setOnClickListener(
                        GoToSmartConfirmListener(onDisconnect, dialog)
                    )
                    dialog.show()
                } else openRemote(device)
            } else openRemote(device)
        } else openRemote(device)

    }

    /**
     * The teardown reads the previously selected device's type before AnalyticsSetup.clear(), so
     * the order of these steps matters, and stopped keeps collectors from updating views during
     * navigation.
     */
    fun openRemote(device: DeviceModel) {
        stopped = true
        // Only Fire TV, Samsung and Roku have a teardown step, and every other type leaves the old
        // connection as is.
        when (AnalyticsSetup.selectedDevice.value?.deviceType) {
            DeviceType.FIRETV -> {
                fireRemoteControl.device = null
            }

            DeviceType.SAMSUNG -> {
                SamsungConnection.disconnect()
            }

            DeviceType.ROKU -> {
                StreamingManager.disconnectAndReset()
            }

            else -> {

            }
        }
        AnalyticsSetup.clear()
        cancelTimeout()

        EventUtils.sendEvent(activity, "main_connect_click")
        EventUtils.sendEvent(
            activity,
            "main_connect_clck_" + device.deviceType + "_" + device.deviceName
        )
        val deviceType = device.deviceType
        EventUtils.sendEvent(activity, "deviceType_clck_$deviceType")

        // Android devices also log whether they are a new Android TV.
        if (deviceType == DeviceType.ANDROID) {
            val isNewVt = device.isNewAndroidTv
            val deviceName = device.deviceName
            EventUtils.sendEvent(
                activity,
                "vt_clck_$deviceType" + "_" + isNewVt + "_" + deviceName
            )

        }

        // The device is saved before the remote activity starts.
        DeviceDialogHelper.saveTvDevice(dialogUtils, device)
        // Any type without its own screen, including a null one, opens DefaultRemoteActivity.
        val intent = Intent(
            activity, when (deviceType) {
                DeviceType.ROKU -> RokuRemoteActivity::class.java
                DeviceType.SAMSUNG -> SamsungRemoteActivity::class.java
                DeviceType.ANDROID -> AndroidRemoteActivity::class.java

                DeviceType.FIRETV -> FireRemoteActivity::class.java
                else -> DefaultRemoteActivity::class.java
            }
        )
        // Both branches use the "recentDevice" key, but Android devices pass their URI while every
        // other type passes the UI model as JSON.
        if (deviceType == DeviceType.ANDROID) {
            intent.putExtra("recentDevice", device.androidDeviceUri)
        } else intent.putExtra(
            "recentDevice", device.toUiModel().toJson2()
        )

        startActivity(intent)
    }

    /**
     * Does nothing when no timeout is posted, so retryPending stays as it is in that case.
     */
    private fun cancelTimeout() {
        if (timeoutScheduled) {
            try {
                retryPending = false
                timeoutScheduled = false
            } catch (_: Exception) {
                return
            }
            try {
                mainHandler.removeCallbacks(timeoutRunnable)
                // Passing null removes every pending callback and message on mainHandler, not just
                // the timeout.
                mainHandler.removeCallbacksAndMessages(null)
            } catch (_: Exception) {
            }
        }
    }


    companion object {
        const val VISIBLE_FLAG = 0
    }
}
