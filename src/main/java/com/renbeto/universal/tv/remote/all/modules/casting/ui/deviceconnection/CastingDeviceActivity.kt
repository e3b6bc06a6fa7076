/*
 * Lists the cast devices that discovery finds and reacts to connection-state changes from an
 * injected DeviceListener. onCreate wires the views and starts a collector on the listener's
 * connectionState flow, which routes ready, disconnect, failure and pairing states to handlers and
 * dialogs. It also collects the view model's wifiP2pEnabled flow and forwards connectivity
 * changes. A separate collector draws the view model's state into the adapter and the panel
 * visibility. connectJob, the adapter's selection and singleDeviceListener are shared by the state
 * handlers and the companion disconnectDevice.
 */
package com.renbeto.universal.tv.remote.all.modules.casting.ui.deviceconnection

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.ActivityClickListener
import app.analytics.EventUtils as Events
import app.brands.BrandsEvent
import app.cast.CastDeviceState
import app.cast.DeviceListener
import app.casting.viewmodel.CastingDeviceAdapter
import app.casting.viewmodel.CastingViewModel
import app.casting.viewmodel.ConnectClickHandler
import app.casting.viewmodel.ConnectClickHandler2
import app.casting.viewmodel.ConnectDialogAction
import app.casting.viewmodel.ConnectErrorHandler
import app.casting.viewmodel.ConnectSuccessHandler
import app.casting.viewmodel.DeviceConnectedHandler
import app.casting.viewmodel.ScanClickListener
import app.databinding.CardListBinding
import logging.AppLogger
import app.model.DeviceModel
import app.touch.TouchClickListener
import app.ui.callbacks.ClickHandler
import app.ui.remote.GoToSmartCancelListener
import app.util.isR
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.service.DeviceService
import com.renbeto.universal.tv.remote.all.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CastingDeviceActivity : Hilt_CastingDeviceActivity() {

    /**
     * While true, observeDevices drops every incoming state; onResume sets it back to false.
     */
    var isPaused = false

    val viewModel: CastingViewModel by viewModels()

    @Inject
    lateinit var singleDeviceListener: DeviceListener

    @Inject
    lateinit var availableAdapter: CastingDeviceAdapter

    /**
     * Cancelled by the connection-state collector on disconnect, failure and pairing-required
     * states, so whatever work it holds stops once one of those states arrives.
     */
    var connectJob: Job? = null

    private lateinit var binding: CardListBinding

    /**
     * Last device list taken from the view model state; the loading-panel check reads it after it
     * is replaced.
     */
    private var devices: List<DeviceModel> = listOf()

    override fun handleBackPress() {
        ConnectDialogAction(this).invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so the value is already set while the base class's
        // onCreate runs.
        analyticsPrefix = "CastingDeviceScreen"
        window.decorView
        super.onCreate(savedInstanceState)
        binding = CardListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.secondImage.setOnClickListener { finish() }
        // The first card is shown only on API 29 (Q) and above.
        binding.firstCard.visibility = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) View.VISIBLE else View.GONE
        binding.titleText.setOnClickListener(ScanClickListener(this))
        binding.footerText.text = getString(
            if (isR())
                R.string.casting_connect_footer_android_12_above
            else R.string.casting_connect_footer_android_12_below
        )

        // Started before the list and the state observer are set up; all these coroutines live in
        // lifecycleScope and end when the activity is destroyed.
        startObservingDeviceConnection()

        Events.logEvent(activity, "Brands_Screen_Launch")
        setupListView()
        observeDevices()
        availableAdapter.onItemClick = ConnectClickHandler(this)

        binding.thirdImage.setOnClickListener(ActivityClickListener(this, 1))
        binding.firstCard.setOnClickListener(ClickHandler(this, 2))
        binding.fifthImage.setOnClickListener(GoToSmartCancelListener(this, 2))
        binding.subtitleText.setOnClickListener(TouchClickListener(this, 1))
    }

    override fun onPause() {
        super.onPause()
        // Discovery stops on every pause and starts again in onResume, so it runs only while the
        // screen is in the foreground.
        viewModel.onEvent(BrandsEvent.StopDiscovery)
    }
    override fun onResume() {
        super.onResume()
        isPaused = false
        viewModel.onEvent(BrandsEvent.StartDiscovery)
    }

    private fun setupListView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        binding.recyclerView.adapter = availableAdapter
        // Without an item animator, frequent device-list refreshes are applied without change
        // animations.
        binding.recyclerView.itemAnimator = null
    }

    private fun startObservingDeviceConnection() {
        lifecycleScope.launch {
            // Runs in its own child coroutine because collectLatest never returns; without it, the
            // wifi collector below would never start.
            launch {
                // collectLatest cancels the handling of the previous state as soon as a newer one
                // is emitted.
                singleDeviceListener.connectionState.collectLatest {
                    AppLogger.log("state = $it")
                    when (it) {
                        is CastDeviceState.DeviceIdle -> {

                        }

                        is CastDeviceState.DeviceReady -> {
                            DeviceConnectedHandler(this@CastingDeviceActivity, it).invoke()
                        }

                        is CastDeviceState.DeviceDisconnected -> {
                            connectJob?.cancel()
                            availableAdapter.clearSelection()
                            // The companion helper clears the selection, disconnects the device if
                            // it is still connected and detaches singleDeviceListener.
                            disconnectDevice(it.connectableDevice, this@CastingDeviceActivity)
                        }

                        is CastDeviceState.ConnectionFailed -> {
                            connectJob?.cancel()
                            availableAdapter.clearSelection()
                            Events.showSafeToast(activity, getString(R.string.connect_fail))
                        }

                        is CastDeviceState.PairingRequired -> {
                            connectJob?.cancel()
                            val device = it.connectableDevice
                            // FIRST_SCREEN asks the user to confirm, PIN_CODE and MIXED open a
                            // pairing dialog with success and error handlers, and any other
                            // pairing type is ignored.
                            when (it.pairingType) {
                                DeviceService.PairingType.FIRST_SCREEN -> {
                                    dialogUtils.showConfirmConnectionDialog(
                                        activity,
                                        ConnectClickHandler2(device, this@CastingDeviceActivity)
                                    )
                                }

                                DeviceService.PairingType.PIN_CODE, DeviceService.PairingType.MIXED -> {
                                    dialogUtils.showPairingDialog(activity, ConnectSuccessHandler(device, this@CastingDeviceActivity), ConnectErrorHandler(device, this@CastingDeviceActivity))
                                }

                                else -> {}
                            }
                        }

                        is CastDeviceState.CapabilityUpdated -> {}

                        null -> {}
                    }
                }
            }

            // flowWithLifecycle collects only while the activity is at least STARTED.
            viewModel.wifiP2pEnabled.flowWithLifecycle(lifecycle).collectLatest {
                AppLogger.log("Wifi conencted -$it")
                viewModel.onEvent(BrandsEvent.OnConnectivityChange(it))
                // Only true restarts discovery; false just reports the connectivity change.
                if (it)
                    viewModel.onEvent(BrandsEvent.RestartDiscovery)
            }
        }
    }

    private fun observeDevices() {
        lifecycleScope.launch {
            // Collection starts on each STARTED and is cancelled on stop, so the views are updated
            // only while visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collectLatest { activityState ->
                    if (isPaused) return@collectLatest
                    // Logs the size of the previous list, because the assignment comes after.
                    AppLogger.log("cvrr devicelsit=" + devices.size)

                    devices = activityState.devicesList
                    availableAdapter.updateDevices(devices)
                    binding.leftPanel.visibility = if (activityState.isWifiConnected) View.GONE else View.VISIBLE
                    // The loading panel needs all three conditions. With wifi on, loading and 0
                    // devices it shows; when 1 device arrives it hides and topPanel shows.
                    binding.rightPanel.visibility = if (activityState.isLoading && devices.isEmpty() && activityState.isWifiConnected) View.VISIBLE else View.GONE
                    binding.topPanel.visibility = if (activityState.isWifiConnected && activityState.devicesList.isNotEmpty()) View.VISIBLE else View.GONE
                    binding.bottomPanel.visibility = if (activityState.isNODeviceFound && activityState.isWifiConnected) View.VISIBLE else View.GONE
                    binding.fifthImage.visibility = if (activityState.isWifiConnected) View.VISIBLE else View.GONE

                }
            }
        }
    }

    // Fails the pending connection if the scope is still active after the timeout.
    suspend fun connectTimeoutTask(coroutineScope: CoroutineScope) {
        // If the running coroutine is cancelled during this 10-second delay, delay throws
        // CancellationException and the failure path is skipped. The isActive check covers the
        // passed scope, which may be a different one.
        delay(10000L)
        if (coroutineScope.isActive) {
            availableAdapter.clearSelection()
            Events.showSafeToast(activity, getString(R.string.connect_fail))
        }
    }

    companion object {
        /**
         * Does nothing once the activity is finishing. A null device only clears the selection,
         * and the listener is removed even when the device was not connected.
         */
        fun disconnectDevice(device: ConnectableDevice?, activity: CastingDeviceActivity) {
            if (activity.activity.isFinishing.not()) {
                activity.availableAdapter.clearSelection()
                if (device?.isConnected == true) device.disconnect()
                device?.removeListener(activity.singleDeviceListener)
            }
        }
    }
}
