/*
 * Shows a dialog-sized screen that finds nearby devices, lists them, and starts pairing with the
 * one the user taps. The lifecycle callbacks drive discovery by sending events to BrandsViewModel:
 * InitDiscovery when the view is created, StartDiscovery on resume and StopDiscovery on pause. Two
 * collectors, active while the fragment is started, do separate jobs. One passes Wi-Fi changes
 * back to the view model. The other turns each uiState into the visibility of the no-Wi-Fi,
 * searching, guide, list and not-found layouts, and into the adapter's contents. Tapping a device
 * opens a confirmation dialog, and its positive result sends Connect with a pairing code and
 * passes the device to DeviceClickHandler.
 */
package androiddevices

import androidx.activity.result.ActivityResultLauncher

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.renbeto.universal.tv.remote.all.R
import app.adapters.DevicesAdapter
import app.analytics.DeviceDialogHelper
import app.analytics.EventUtils
import app.analytics.TMobileManager
import app.analytics.dismissDialogSafely
import app.brands.BRANDS_CONNECT_STATUS_LIMITATION
import app.brands.BrandsCategory
import app.brands.BrandsEvent
import app.brands.BrandsViewModel
import app.databinding.FragmentAndroidDevicesBinding
import logging.AppLogger
import app.model.DeviceModel
import app.ui.help.AppHelpActivity
import app.utils.DialogUtils
import app.ui.visibility.ViewVisibility
import androidremote.ui.Listener
import com.connectsdk.discovery.DiscoveryManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import dagger.hilt.android.AndroidEntryPoint
import java.security.SecureRandom
import javax.inject.Inject
import kotlin.random.asKotlinRandom
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AndroidDevicesDialogFragment(
    val resultLauncher: ActivityResultLauncher<Intent>? = null
) : Hilt_AndroidDevicesDialogFragment() {

    @Inject
    lateinit var dialogUtils: DeviceDialogHelper
    /**
     * Assigned in onCreateView; reading it before then throws because the property is lateinit.
     */
    lateinit var binding: FragmentAndroidDevicesBinding

    @Inject
    lateinit var scope: CoroutineScope

    @Inject
    lateinit var devicesAdapter: DevicesAdapter
    private val viewModel by viewModels<BrandsViewModel>()
    var listener: Listener? = null
    /**
     * Holds the device list from the most recent uiState, which is also the list submitted to the
     * adapter.
     */
    private var devices = emptyList<DeviceModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAndroidDevicesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Stopping here and starting again in onResume means discovery runs only while the
        // fragment is in the foreground.
        viewModel.onEvent(BrandsEvent.StopDiscovery)
    }

    override fun onResume() {
        super.onResume()
        // This runs after onViewCreated has already sent InitDiscovery, so discovery is set up
        // before the first start request.
        viewModel.onEvent(BrandsEvent.StartDiscovery)
    }

    override fun onStop() {
        super.onStop()
        // Clears the adapter's selection and closes any pairing or alert dialog kept in
        // dialogUtils. Setting the references to null means later code will not reuse a dialog
        // from a stopped screen.
        devicesAdapter.clearSelection()
        dialogUtils.pairingDialog?.dismissDialogSafely()
        dialogUtils.pairingDialog?.dismissDialogSafely()
        dialogUtils.pairingDialog = null

        dialogUtils.alertDialog?.dismissDialogSafely()
        dialogUtils.alertDialog = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AppLogger.log("I am in android devices dialog")
        viewModel.onEvent(BrandsEvent.InitDiscovery())

        // The listener is set only when the host activity implements Listener. Otherwise it stays
        // null, and the hotspot and brands navigation calls below do nothing.
        if (requireActivity() is Listener) {
            listener = requireActivity() as Listener
        }

        // The hotspot card is shown only on Android 10 (API 29) and above.
        binding.cvHotspot.isVisible = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

        binding.tvShare.setOnClickListener {
            listener?.showHotSpotFragment()
        }

        // The instruction text depends on whether ViewVisibility reports a TV.
        binding.tvDescription.text = if (ViewVisibility.isTv()) getString(R.string.make_sure_both_your__and_your_laptop_is_connected_to_the_same_wi_fi_network)
        else getString(R.string.connect_to_the_mobile_hotspot_on_your_laptop_and_i_ll_find_it)

        lifecycleScope.launch {
            // Both collectors below are cancelled when the fragment drops below STARTED and are
            // relaunched when it starts again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.wifiConnectedState
                        .flowWithLifecycle(lifecycle)
                        .collectLatest { isConnected ->
                            viewModel.onEvent(BrandsEvent.OnConnectivityChange(isConnected))
                            // Discovery is restarted only when the connection comes back, not when
                            // it is lost.
                            if (isConnected) {
                                DiscoveryManager.getInstanceOrMake(requireActivity()).restartDiscovery()
                            }
                        }
                }

                launch {
                    viewModel.uiState.collectLatest { state ->
                        AppLogger.debug("state = ${state}")

                        devices = state.devicesList

                        // Worked example: with Wi-Fi on, loading, and an empty list, the searching
                        // and guide layouts are shown and the list is hidden. Once a device
                        // arrives, the searching layout hides and the list shows, while the guide
                        // stays visible as long as loading is true. With Wi-Fi off, only the
                        // no-internet layout remains, and the title and refresh button are gone.
                        val isLoading = state.isLoading
                        val isNoDeviceFound = state.isNODeviceFound
                        val isWifiConnected = state.isWifiConnected

                        // No Wifi Layout - Show when wifi is not connected
                        binding.clNoInternet.isVisible = !isWifiConnected

                        // Devices Layout
                        binding.cldevices.isVisible = isLoading && devices.isEmpty() && isWifiConnected

                        // Guide Layout
                        binding.clGuide.isVisible = isLoading && isWifiConnected

                        // RV Devices Layout
                        binding.rvDevices.isVisible = isWifiConnected && state.devicesList.isNotEmpty()

                        // No Device Found Layout
                        binding.clNoDeviceFound.isVisible = isNoDeviceFound && isWifiConnected
                        binding.tvTitle.isGone = binding.clNoDeviceFound.isVisible || !isWifiConnected
                        binding.clRefresh.isGone = binding.clNoDeviceFound.isVisible || !isWifiConnected

                        devicesAdapter.submitList(devices)

                        // This event is sent on every emitted state that is still not-found with
                        // Wi-Fi on, not once per search.
                        if (isNoDeviceFound && isWifiConnected) {
                            EventUtils.sendEvent(requireActivity(), "dialog_tv_remote_device_not_found")
                        }
                    }
                }
            }
        }

        AppLogger.info("cvv Service Starting")

        // Set the desired width as a fraction of the screen width
        val desiredWidthFraction = 0.84

        // On a 1080×2400 px screen the dialog becomes 907×1440 px: 1080 × 0.84 = 907.2 and 2400 ×
        // 0.6 = 1440, and toInt drops the fraction.
        val desiredHeightFraction = 0.6

        // Calculate the width and height in pixels
        val width = (requireContext().resources.displayMetrics.widthPixels * desiredWidthFraction).toInt()
        val height = (requireContext().resources.displayMetrics.heightPixels * desiredHeightFraction).toInt()

        // Set the size of the dialog
        dialog?.window?.setLayout(width, height)
        dialog?.window?.setStatusBarColor(Color.TRANSPARENT)

        binding.clRefresh.setOnClickListener {
            it.disableView()
            viewModel.onEvent(BrandsEvent.RestartDiscovery)
            TMobileManager.Companion.event(BrandsCategory.DeviceDialog.Refresh, connected = false, newClient = false)
        }

        binding.ivConnect.setOnClickListener {
            it.disableView()
            EventUtils.sendEvent(requireActivity(), "dialog_tv_remote_help_and_support_open")
            startActivity(Intent(requireActivity(), AppHelpActivity::class.java))
        }

        binding.rvDevices.apply {
            val linearLayoutManager = LinearLayoutManager(requireActivity())
            layoutManager = linearLayoutManager
            adapter = devicesAdapter
            // Clearing the item animator stops RecyclerView from animating item changes when a new
            // list is submitted.
            itemAnimator = null
        }

        binding.clRetry.setOnClickListener {
            TMobileManager.Companion.event(BrandsCategory.DeviceDialog.WifiRetry, connected = false, newClient = false)
            // Recreating the activity rebuilds this screen, which sends InitDiscovery again and
            // re-reads the Wi-Fi state.
            requireActivity().recreate()
        }

        binding.cvHotspot.setOnClickListener {
            EventUtils.sendEvent(requireActivity(), "dialog_tv_remote_share_your_network_clicked")
            listener?.showHotSpotFragment()
        }


        // no_device_found screen click listeners
        binding.clRefresh.setOnClickListener {
            it.disableView()

            viewModel.onEvent(BrandsEvent.RestartDiscovery)

            EventUtils.sendEvent(requireActivity(), "dialog_tv_remote_device_not_found_refresh_clicked")
            TMobileManager.Companion.event(BrandsCategory.DeviceDialog.Refresh, connected = false, newClient = false)
        }

        binding.tvPrev.setOnClickListener {
            it.disableView()
            EventUtils.sendEvent(requireActivity(), "dialog_tv_remote_device_not_found_back_clicked")
            listener?.showBrandsFragment()
            // Makes the activity's bottom navigation visible again while the listener switches to
            // the brands screen.
            requireActivity().findViewById<BottomNavigationView>(R.id.bottom_navigation).visibility = View.VISIBLE
        }

        // The "connect device" event is sent as soon as the item is tapped, whatever the user then
        // chooses. Connect, DeviceClickHandler and the "next" event run only when the dialog
        // callback receives -1.
        devicesAdapter.onDeviceClick = { deviceUiModel ->
            var pairingCode: String
            DialogUtils.createSingleButtonDialog(activity = requireActivity(), positiveCallback = {
                if (it == -1) {
                    // The stored pairing code is used only when the device type's name maps to
                    // true. A missing type, a missing entry or false all lead to a random code.
                    pairingCode = if (BRANDS_CONNECT_STATUS_LIMITATION[deviceUiModel.deviceType?.name] == true) {
                        deviceUiModel.pairingCode
                    } else {
                        // The upper bound is exclusive, so the code is a six-digit number from
                        // 100000 to 999998.
                        SecureRandom().asKotlinRandom().nextInt(100000, 999999).toString()
                    }

                    viewModel.onEvent(BrandsEvent.Connect(deviceUiModel, pairingCode))
                    DeviceClickHandler(this@AndroidDevicesDialogFragment)(deviceUiModel)

                    EventUtils.sendEvent(requireActivity(), "dialog_tv_remote_next_clicked")
                }
            }).show()

            EventUtils.sendEvent(requireActivity(), "dialog_tv_remote_connect_device_${deviceUiModel.deviceName}_clicked")
        }

        // Reports how many devices were found in the event name, for example "…_found_3". When the
        // adapter is empty, a timeout toast is shown instead.
        devicesAdapter.onItemAnimationEnd = {
            if (devicesAdapter.itemCount > 0) {
                EventUtils.sendEvent(requireActivity(), "dialog_tv_remote_device_found_${devicesAdapter.itemCount}")
            } else {
                Toast.makeText(requireContext(), "Time Out to find Devices", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Disables the view right away and re-enables it one second later on the main thread, so
     * repeated taps during that second are ignored.
     */
    fun View.disableView() {
        this.isEnabled = false
        Handler(Looper.getMainLooper()).postDelayed({
            this.isEnabled = true
        }, 1000)
    }
}
