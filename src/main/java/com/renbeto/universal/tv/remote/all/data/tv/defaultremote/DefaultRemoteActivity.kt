/*
 * Runs a TV remote screen. It inflates the layout, connects to a device passed as JSON in the
 * "recentDevice" extra if there is one, and shows a connected or disconnected look based on the
 * shared DeviceListener and ConnectionViewModel. Every button click goes through onClick,
 * including clicks made by touchpad gestures. onClick passes it through the ad gate in
 * runAfterInterstitialAd to a key sender, which either calls a Connect SDK capability or reports
 * the key as unsupported. One fragment tag finds the devices dialog everywhere. Picking a device
 * either reconnects here, for ROKU, or hands off to another remote activity.
 */
package com.renbeto.universal.tv.remote.all.data.tv.defaultremote

import app.adapters.StringAdapter

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager

import com.connectsdk.discovery.DiscoveryManager
import com.renbeto.universal.tv.remote.all.R
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager
import com.renbeto.universal.tv.remote.all.ui.activities.PremiumActivity

import app.ui.callbacks.runOnUiThreadIfAlive

import app.cast.CastDeviceState
import app.cast.DeviceListener

import dagger.hilt.android.AndroidEntryPoint

import app.databinding.DefaultRemoteBinding

import app.model.DeviceModel
import app.model.DeviceType
import app.model.ThemeModel
import app.model.buildThemes
import app.model.getRemoteActivityClass
import app.model.isDefaultTheme

import androiddevices.AndroidDevicesDialogFragment

import app.extensions.gone
import app.extensions.visible

import javax.inject.Inject

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import androidremote.ui.Listener

import logging.AppLogger

import app.touch.HashUtil
import app.touch.ClickDispatcher

import app.remote.ui.RokuConnection

import app.devices.fromJson
import app.devices.toDevice
import app.devices.toJson2

import app.analytics.SwipeTouchListener
import app.analytics.RepeatTouchListener
import app.analytics.TouchpadGestureListener
import app.analytics.VibratorController
import app.analytics.EventUtils.logEvent
import app.analytics.EventUtils.logMessage
import app.analytics.EventUtils.recordException
import app.analytics.EventUtils.sendEvent
import app.analytics.enableViewTree
import app.analytics.getKeyLabels
import app.analytics.setTextColorRes
import app.analytics.setTextColors
import app.analytics.tintImages
import app.analytics.tintViews
import app.touch.BackAction
import app.touch.ChannelUpAction
import app.touch.HomeAction
import app.touch.LeftAction
import app.touch.MuteOrRepeatDelayAction
import app.touch.PlayPauseController
import app.ui.callbacks.ActionFunction0
import app.ui.callbacks.DefaultRemoteAction
import app.ui.callbacks.DefaultRemoteKeyAction0
import app.ui.callbacks.KeyPressAction
import app.ui.callbacks.LeftNavigationAction
import app.ui.callbacks.RemoteKeyAction
import app.ui.callbacks.RemoteKeyAction2
import app.ui.callbacks.RemoteViewAction
import app.ui.callbacks.UpDirectionAction
import app.ui.listeners2.ActionFunction
import app.ui.remote.ActivityInitAction
import com.connectsdk.service.capability.KeyControl
import com.connectsdk.service.capability.MediaControl

import viewmodels.ConnectionViewModel

import app.p2p.WifiP2pHelper

/**
 * Hilt fills the injected fields only once super.onCreate has run, so onCreate first touches them
 * after that call. The layout, theme and adapter are all built there, and the later methods depend
 * on them.
 */
@AndroidEntryPoint
class DefaultRemoteActivity : Hilt_DefaultRemoteActivity(), View.OnClickListener, Listener {

    val connectionViewModel: ConnectionViewModel by viewModels()
    /**
     * Registered as a property initializer, so it exists before the activity is STARTED. The
     * launcher is handed to the devices dialog, and whatever activity it starts reopens the dialog
     * when it returns, whatever the result code.
     */
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            showDevicesDialog()
        }

    @Inject
    lateinit var virbratorController: VibratorController

    @Inject
    lateinit var wifiP2pHelper: WifiP2pHelper

    @Inject
    lateinit var singleDeviceListener: DeviceListener

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the value is in place while the base class's onCreate
        // runs.
        analyticsPrefix = "DefaultRemoteScreen"
        this.window.decorView
        super.onCreate(savedInstanceState)

        // The binding must exist before refreshThemeAndAdapter, because applyThemeColors tints
        // views through it.
        binding = DefaultRemoteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AppLogger.logTree.tag("whichScreen")
        AppLogger.logTree.debug("onCreate: DefaultRemote")
        logEvent(activity, "Samsung_Remote_screen_launched")
        logEvent(activity, "Samsung_Remote_" + wifiP2pHelper.connected.value)
        myBannerAd.showBannerAd(
            context = activity,
            id = "ca-app-pub-0000000000000000/0000000000",
            placement = "RemotePageBannerEnable",
            adTag = "DefaultRemoteActivity",
            bannerAdLayout = binding.bannerView,
            onDone = { binding.bannerView.isVisible = true },
            onBannerAdFailed = { binding.bannerView.isVisible = false }
        )
        val receivedDevice = intent.getStringExtra("recentDevice")

        // No extra gives a null device, and then no connection is started below.
        val device = receivedDevice?.fromJson()?.toDevice()

        AppLogger.logTree.debug("onCreate: $device")

        // Must run before applyRemoteLayout, which reads currentTheme in dark mode. It also
        // creates numbersAdapter, which is attached to the grid further down; reading either
        // lateinit earlier would throw.
        refreshThemeAndAdapter(false)
        applyRemoteLayout()
        // flowWithLifecycle collects only while STARTED, and collectLatest drops stale handling. A
        // non-ready state resets the UI only when isConnecting is true. Any state that arrives
        // before a connect attempt, or after showDisconnectedState has cleared the flag, is
        // therefore ignored.
        lifecycleScope.launch {
            singleDeviceListener.connectionState.flowWithLifecycle(lifecycle)
                .collectLatest { state ->
                    if (state is CastDeviceState.DeviceReady) {
                        showConnectedState()
                    } else if (isConnecting) {
                        showDisconnectedState()
                    }
                }
        }

        // Sets the first look from the current connection, before any flow emits.
        if (RokuConnection.isDeviceConnected()) {
            isConnecting = true
            showConnectedState()
        } else {
            showDisconnectedState()
        }
        device?.let {
            connectToDevice(it)
        }


        // repeatOnLifecycle restarts this collection every time the activity reaches STARTED
        // again. Each false value it receives disconnects the device and resets the UI.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                launch {
                    connectionViewModel.isConnected.collectLatest { isConnected ->
                        if (!isConnected) {
                            RokuConnection.disconnectDevice()
                            showDisconnectedState()
                        }
                    }

                }
            }
        }


        binding.ivDeviceList.setOnClickListener { showDevicesDialog() }
        // Three columns for the number key grid. Scrolling stays with the outer nestedScrollView
        // because nested scrolling is off.
        val layoutManager = GridLayoutManager(activity, 3)
        binding.rvNumbers.apply {
            this.layoutManager = layoutManager
            this.adapter = numbersAdapter
            this.isNestedScrollingEnabled = false
        }
        // The adapter reports the tapped key's label string, which is sent as a number key.
        numbersAdapter.onItemClick = {
            sendNumberKey(it)
        }


        binding.ivPower.setOnClickListener { sendPowerKey() }
        val connectionClickListener = View.OnClickListener { showDevicesDialog() }
        binding.ivConnectionStatus.setOnClickListener(connectionClickListener)
        binding.clConnectionStatus.setOnClickListener(connectionClickListener)
        // The cast icon opens the devices picker, or the disconnect sheet while a TV is connected.
        binding.ivCastIcon.setOnClickListener(ClickDispatcher(this, binding, 0))


        // Every view here shares onClick, where the when block picks the action by comparing the
        // clicked view with each binding view.
        val views = arrayOf(
            binding.tvOk, binding.ivDevices, binding.ivMenu, binding.ivReturn,
            binding.ivHome, binding.ivBack, binding.ivGuide, binding.clLeft, binding.clRight, binding.clUp,
            binding.clDown, binding.clChannelUp, binding.clStop, binding.clChannelDown, binding.clRewind, binding.clForward,
            binding.clPlay, binding.ivPause, binding.ivVolumeUp, binding.ivVolumeDown, binding.ivMute, binding.ivInfo, binding.ivInput, binding.ivChrome,
        )
        for (view in views) {
            view.setOnClickListener(this)
        }

        val alsoIds = arrayOf(
            binding.ivClose,
            binding.tvTouchpad,
            binding.tvNumpad,
            binding.tvRemote, binding.ivChrome,
        )
        for (view in alsoIds) {
            view.setOnClickListener(this)
        }


        // A view holds only one touch listener, and setting a new one replaces the old. A touch
        // listener that consumes the event would also keep the view's click listener from firing.
        val repeatHandler = RepeatTouchListener()
        val repeatTouchReceiver = HashUtil.chain(
            binding.clChannelUp, repeatHandler
        )

        binding.clChannelDown.setOnTouchListener(repeatTouchReceiver)
        binding.clChannelUp.setOnTouchListener(RepeatTouchListener())

        val channelNavigationManager = RepeatTouchListener()
        binding.ivVolumeDown.setOnTouchListener(channelNavigationManager)
        val tvRefresher = RepeatTouchListener()
        binding.ivMute.setOnTouchListener(tvRefresher)

        val numberCyclerManager = RepeatTouchListener()

        val channelTapManager = HashUtil.chain(
            binding.clLeft, numberCyclerManager
        )
        val trackBoxController = HashUtil.chain(
            binding.clRight, channelTapManager
        )
        val selfClicker = HashUtil.chain(
            binding.clUp, trackBoxController
        )
        val imageToggleHandler = HashUtil.chain(
            binding.clDown, selfClicker
        )
        val channelNumberAdjuster =
            HashUtil.chain(
                binding.clForward,
                imageToggleHandler
            )

        binding.clPlay.setOnTouchListener(channelNumberAdjuster)


        binding.nestedScrollView.apply {
            setScrollContainer(false)
        }
        // Each gesture calls performClick on a remote button. The gesture therefore takes the same
        // path as a tap: haptic feedback, the ad gate and the same key sender. With no connected
        // device the event name ends in "null", for example "Touchpad_SwipeLeft_null".
        val gestureDetector = SwipeTouchListener(
            activity,
            virbratorController,
            object : TouchpadGestureListener {
                override fun onSingleTap() {
                    binding.tvOk.performClick()
                    logEvent(
                        activity,
                        "Touchpad_SingleTap_" + StreamingManager.connectedDevice?.friendlyName
                    )
                }

                override fun onSwipeBottom() {
                    binding.clDown.performClick()
                    logEvent(
                        activity,
                        "Touchpad_SwipeBottom_" + StreamingManager.connectedDevice?.friendlyName
                    )
                }

                override fun onSwipeLeft() {
                    binding.clLeft.performClick()
                    logEvent(
                        activity,
                        "Touchpad_SwipeLeft_" + StreamingManager.connectedDevice?.friendlyName
                    )
                }

                override fun onSwipeTop() {
                    binding.clUp.performClick()
                    logEvent(
                        activity,
                        "Touchpad_SwipeTop_" + StreamingManager.connectedDevice?.friendlyName
                    )
                }

                override fun onSwipeRight() {
                    binding.clRight.performClick()
                    logEvent(
                        activity,
                        "Touchpad_SwipeRight_" + StreamingManager.connectedDevice?.friendlyName
                    )
                }
            }
        ).apply {
            // A separate tap callback on the touchpad presses the pause button.
            touchCallback = {
                binding.ivPause.performClick()
            }
        }
        binding.trackpadView.setOnTouchListener(gestureDetector)
    }

    override fun onClick(v: View?) {
        // Feedback is given before routing, so every handled click vibrates, even one that later
        // ends in the premium screen.
        v?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        when (v) {
            binding.tvTouchpad -> {
                // The touchpad event is logged only while a device is connected. Then the screen
                // switch waits on the ad gate.
                StreamingManager.connectedDevice?.let { logEvent(activity, "TouchPad_Btn_Click") }
                runAfterInterstitialAd { goToTouchPad() }
            }

            binding.ivChrome -> runAfterAdVisit { goToChromePairing() }

            binding.ivHome -> runAfterAdVisit { sendHomeKey() }

            binding.ivBack -> runAfterAdVisit { sendBackKey() }

            binding.ivGuide -> runAfterAdVisit { sendGuideKey() }

            binding.tvRemote -> {
                StreamingManager.connectedDevice?.let { logEvent(activity, "Remote_Btn_Click") }
                runAfterInterstitialAd { applyRemoteLayout() }
            }

            binding.tvNumpad -> {
                logEvent(activity, "Numpad_Btn_Click")
                runAfterInterstitialAd { refreshLayoutState() }
            }

            binding.tvOk -> runAfterAdVisit { sendSelectKey() }

            binding.ivMenu -> runAfterAdVisit { sendMenuKey() }

            binding.ivReturn -> runAfterAdVisit { sendBackKey() }

            binding.ivDevices -> runAfterAdVisit { showDevicesDialog() }

            binding.clLeft -> runAfterAdVisit { sendLeftNavigationKeyCode() }

            binding.clRight -> runAfterAdVisit { sendRightNavigationKeyCode() }

            binding.clUp -> runAfterAdVisit { sendUpNavigationKeyCode() }

            binding.clDown -> runAfterAdVisit { sendDownNavigationKeyCode() }

            binding.clChannelUp -> runAfterAdVisit { incrementChannel() }

            binding.clStop -> runAfterAdVisit { sendStopKey() }

            binding.clChannelDown -> runAfterAdVisit { decrementChannel() }

            binding.clRewind -> runAfterAdVisit { sendRewindKey() }

            binding.clForward -> runAfterAdVisit { sendForwardKey() }

            binding.clPlay -> runAfterAdVisit { sendPlayKey() }

            binding.ivPause -> runAfterAdVisit { sendPauseKey() }

            binding.ivVolumeUp -> runAfterAdVisit { incrementVolume() }

            binding.ivVolumeDown -> runAfterAdVisit { decrementVolume() }

            binding.ivMute -> runAfterAdVisit { toggleMute() }

            binding.ivInfo -> runAfterAdVisit { sendInfoKey() }

            binding.ivInput -> runAfterAdVisit { sendInputKey() }
            binding.ivChrome -> runAfterAdVisit { sendChromeKey() }

            // Closing the screen also waits on the ad gate, so while connected with the premium
            // flag set, closing opens the premium screen instead.
            binding.ivClose -> runAfterInterstitialAd { finish() }
        }
    }

    /**
     * With no connected device, the action runs at once. While connected, a "premium_counter" flag
     * that is missing reads as true. Then PremiumActivity opens and onFinish never runs, so the
     * key press is dropped. Otherwise an interstitial is shown, and onFinish runs on success and
     * on failure alike, so the action is only delayed.
     */
    fun runAfterInterstitialAd(onFinish: () -> Unit) {
        if (!RokuConnection.isDeviceConnected()) {
            onFinish()
            return
        }
        if (appAdsCounter.getBoolean("premium_counter", true)) {
            startActivity(Intent(activity, PremiumActivity::class.java))
        } else {

            myFullScreenAd.showInterstitialAd(
                lifecycle = lifecycle,
                lifecycleScope = this.lifecycleScope,
                adShowActivity = { this },
                adTag = "DefaultRemoteActivity",
                placement = "DefaultRemoteInterEnable",
                onDone = {
                    onFinish()
                }, onFailed = {
                    onFinish()
                })
        }

    }

    /**
     * Adds one "_ads_visit" message per key press before the same gate as the tab buttons.
     */
    fun runAfterAdVisit(nextFunction: () -> Unit) {
        logMessage(sourcePrefix + "_ads_visit")
        runAfterInterstitialAd {
            nextFunction(

            )
        }
    }


    /**
     * True from a connect attempt or a confirmed connection until showDisconnectedState clears it.
     * Only while it is true does the state collector reset the UI on a non-ready state.
     */
    var isConnecting = false
    /**
     * The flag is raised before the early return, so a repeat call for the device already
     * connected still counts as connecting. Example: if the connected device's IP matches deviceIp
     * and RokuConnection reports a connection, nothing else happens.
     */
    fun connectToDevice(device: DeviceModel) {
        isConnecting = true
        if (RokuConnection.isDeviceConnected() && device.deviceIp == StreamingManager.connectedDevice?.ipAddress) {
            return
        }
        if (isConnecting) {
            // The overlay shows "connecting" in red, with its icon hidden. It stays up until
            // showConnectedState hides it or showDisconnectedState removes it.
            binding.tvConnectionStatus.text = getString(R.string.connecting)
            binding.clConnectionLost.isVisible = true
            AppLogger.logTree.debug("clConnectionLost visiable")
            binding.ivConnectionLostIcon.isVisible = false
            binding.clConnectionLost.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    activity,
                    R.color.red
                )
            )
            AppLogger.logTree.debug("connecting shown")
        }

        // A model without a ConnectableDevice is matched by IP among the devices discovery
        // currently knows.
        var connectableDevice = device.connectableDevice
        if (connectableDevice == null) {
            // The last available device with a matching IP wins.
            for (availableDevice in DiscoveryManager.getInstanceOrMake(activity).availableDevices) {
                if (availableDevice.ipAddress == device.deviceIp) {
                    connectableDevice = availableDevice
                }
            }
        }

        if (connectableDevice != null) {
            // The device is stored and the shared listener is reset before it is attached and
            // connect starts, so the collector sees only this connection's states.
            StreamingManager.setDevice(connectableDevice)
            singleDeviceListener.resetState()
            connectableDevice.addListener(singleDeviceListener)
            connectableDevice.setPairingType(null)
            connectableDevice.connect()
        } else {
            // If no discovered device has that IP, the screen falls back to disconnected.
            showDisconnectedState()
        }
    }

    /**
     * Does nothing unless RokuConnection reports a connection, so a DeviceReady state alone does
     * not change the UI.
     */
    fun showConnectedState() {
        if (RokuConnection.isDeviceConnected()) {
            binding.connectionAnimation.setAnimation(R.raw.connected_anim)
            onDeviceConnected()
            isConnecting = true
            try {
                // The device-type part of these event names is the literal "Unkn".
                sendEvent(activity, "tv_connected")
                sendEvent(
                    activity,
                    "connected_" + "Unkn" + "_" + StreamingManager.connectedDevice?.friendlyName
                )
                sendEvent(
                    activity, "deviceType_connected_" + "Unkn"
                )


                binding.tvDeviceName.text = StreamingManager.connectedDevice?.friendlyName ?: "Unknown"

                binding.ivConnectionStatus.setImageResource(R.drawable.power_on_icon)


                // The overlay from connectToDevice is hidden only when wifiP2pHelper reports
                // connected. Otherwise "connecting" stays on screen over a connected remote.
                if (wifiP2pHelper.connected.value) {
                    binding.clConnectionLost.isVisible = false
                    binding.clRemote.enableViewTree()
                    binding.clRemote.alpha = 1f
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Any failure above returns early, so the devices dialog is then left open.
                return
            }
            // Closes the devices dialog, found by its shared tag, once the connection is
            // confirmed.
            try {
                val dialog =
                    supportFragmentManager.findFragmentByTag("rokuDevicesDialogFragment")
                (dialog as? AndroidDevicesDialogFragment)?.dismiss()
            } catch (e: Exception) {
            }
        }

    }

    /**
     * Even when disconnected, the remote stays enabled and fully opaque and the overlay is
     * removed. Key senders then act only if StreamingManager still has a device.
     */
    fun showDisconnectedState() {
        binding.ivConnectionStatus.setImageResource(R.drawable.power_off_icon)

        binding.clRemote.enableViewTree()
        binding.clRemote.alpha = 1f
        binding.clConnectionLost.gone()
        // Clearing the flag stops the state collector from repeating this reset for later
        // non-ready states.
        isConnecting = false
        binding.tvDeviceName.text = getString(R.string.tapto_connect)
        isConnecting = false
        binding.connectionAnimation.setAnimation(R.raw.device_anim)
    }

    /**
     * Highlights the Remote tab. The other two tabs get the top accent only in dark mode with the
     * default theme, and the unselected color in every other case. Then only the remote layout is
     * shown.
     */
    fun applyRemoteLayout() {
        setTextColorRes(
            R.color.default_remote_colorAccent1,
            binding.tvRemote
        )
        setTextColorRes(
            if (sharedPref.isDarkMode()) {
                if (currentTheme.isDefaultTheme()) {
                    R.color.default_remote_colorAccent2_top
                } else {
                    R.color.default_remote_colorAccent_Unselected
                }
            } else {
                R.color.default_remote_colorAccent_Unselected
            },
            binding.tvTouchpad,
            binding.tvNumpad
        )

        binding.clTouchPadLayout.gone()
        binding.clNumpadLayout.gone()
        binding.clRemoteLayout.visible()
    }

    /**
     * Opens the dialog only when none with this tag is attached, so repeated taps do not stack
     * dialogs. A thrown exception is recorded with a "showDevicesDialog: " prefix instead of
     * crashing.
     */
    fun showDevicesDialog() {
        try {
            runOnUiThreadIfAlive {
                val dialog =
                    supportFragmentManager.findFragmentByTag("rokuDevicesDialogFragment")
                if (dialog == null) {
                    AndroidDevicesDialogFragment(resultLauncher)
                        .show(supportFragmentManager, "rokuDevicesDialogFragment")
                }
            }
        } catch (
            e: Exception
        ) {
            recordException(
                Exception(
                    "showDevicesDialog: " + e.message
                )
            )
        }
    }

    /**
     * Set only by refreshThemeAndAdapter; reading it before that throws.
     */
    lateinit var currentTheme: ThemeModel


    fun applyThemeColors() {
        binding.apply {
            val currentTheme = currentTheme
            val isDefaultTheme =
                currentTheme.isDefaultTheme()

            val isDarkMode =
                sharedPref.isDarkMode()

            val darkmode: Boolean
            // Three cases. Default theme in dark mode gives accent1_dark and darkmode true.
            // Default theme in light mode gives accent1_all and darkmode false. Any other theme
            // gives Remote_btnTxtclr_default and darkmode false.
            val theme = if (isDefaultTheme) {
                if (isDarkMode) {
                    AppLogger.logTree.info("cvrr darkmode= $isDarkMode and theme is default")
                    darkmode = true
                    R.color.default_remote_colorAccent1_dark
                } else {
                    AppLogger.logTree.info("cvrr darkmode= $isDarkMode and theme is default")
                    darkmode = false
                    R.color.default_remote_colorAccent1_all
                }
            } else {
                AppLogger.logTree.info("cvrr not default mode")
                darkmode = false
                R.color.Remote_btnTxtclr_default
            }

            ContextCompat.getColor(
                this@DefaultRemoteActivity, theme
            )


            // tintViews receives the color resource id itself. The tintImages and setTextColors
            // calls below receive resolved color ints.
            tintViews(
                theme, clRemoteButtons, ivBack,
                ivHome, clMediaPanel, ivMenu, clNavigationPanel,
                ivPause, clChannelPanel, ivBack, ivDevices, rvNumbers,
                clTopBar, ivGuide, clVolumePanel, ivReturn, ivInfo, ivMute, ivVolumeUp,
                ivVolumeDown, ivInput
            )
            // Example: a non-default theme has darkmode false, so both text colors come from the
            // "_default" resources, even when dark mode is on.
            val txtColor = if (darkmode) {
                ContextCompat.getColor(
                    this@DefaultRemoteActivity,
                    R.color.Remote_btn_txt_clr_topcolor
                )
            } else {
                ContextCompat.getColor(
                    this@DefaultRemoteActivity,
                    R.color.Remote_btn_txt_clr_topcolor_default
                )
            }
            val txtColorAll = if (darkmode) {
                ContextCompat.getColor(
                    this@DefaultRemoteActivity,
                    R.color.Remote_btn_txt_clr_all
                )
            } else {
                ContextCompat.getColor(
                    this@DefaultRemoteActivity,
                    R.color.Remote_btn_txt_clr_all_default
                )
            }
            tintImages(
                txtColor,
                ivSettings, ivMore, ivCastIcon, ivPremium, ivClose, ivPower, ivConnectionStatus, ivDeviceList,
            )
            setTextColors(
                txtColorAll,
                tvOk, tvDeviceName
            )
            tintImages(
                txtColorAll, ivHome, ivMenu, ivChannelUpIcon, ivChannelDownIcon, ivPause, ivUpIcon, ivDownIcon, ivBack, ivDevices,
                ivLeftIcon, ivGuide, ivRightIcon, ivRewindIcon, ivReturn, ivInfo, ivMute, ivVolumeUp,
                ivVolumeDown, ivInput
            )
            setTextColors(
                txtColorAll, tvTitle,
            )

            // The default theme gets a solid color. Every other theme uses its own background
            // resource.
            if (currentTheme.isDefaultTheme()) {
                clMain.setBackgroundColor(
                    ContextCompat.getColor(this@DefaultRemoteActivity, R.color.colorPrimary_default)
                )
            } else {
                clMain.setBackgroundResource(currentTheme.themeMainBg)
            }
        }
    }

    /**
     * Picks the theme whose desctiption equals the saved selection. If none matches, it uses the
     * first theme of a freshly built list, and indexing [0] throws if buildThemes returns nothing.
     * With refresh false a new adapter is created, and onCreate relies on this before attaching
     * it. With refresh true the existing adapter just has its highlight cleared.
     */
    fun refreshThemeAndAdapter(refresh: Boolean) {

        val allThemes = buildThemes(sharedPref.isDarkMode())

        currentTheme =
            allThemes.find { it.desctiption == sharedPref.selectedTheme }
                ?: buildThemes(sharedPref.isDarkMode())[0]
        applyThemeColors()

        if (refresh) {
            numbersAdapter.setHighlight(false)
        } else {


            numbersAdapter = StringAdapter(activity, getKeyLabels(), false)
        }

        applyThemeColors()
    }


    lateinit var binding: DefaultRemoteBinding
    lateinit var numbersAdapter: StringAdapter
    override fun onStart() {
        super.onStart()
        AppLogger.logTree.debug("onStart: ")
    }

    /**
     * A device picked in the dialog arrives here. The dialog is closed first by its shared tag.
     */
    override fun onStateChanged(selectedDevice: DeviceModel) {
        try {
            val dialog =
                supportFragmentManager.findFragmentByTag("rokuDevicesDialogFragment")
            (dialog as? AndroidDevicesDialogFragment)?.dismiss()
        } catch (e: Exception) {
        }
        when (selectedDevice.deviceType) {
            DeviceType.ROKU -> {
                // ROKU devices connect within this screen.
                connectToDevice(selectedDevice)
            }

            else -> {
                // Any other type opens its own remote activity. ANDROID passes its device URI
                // under "recentDevice". Every other type passes the model as JSON under that key,
                // the same key onCreate reads for its own extra. finish then takes this screen off
                // the back stack.
                val removeActivity = selectedDevice.getRemoteActivityClass()
                val intent = Intent(activity, removeActivity).apply {
                    if (selectedDevice.deviceType == DeviceType.ANDROID) {
                        putExtra(
                            "recentDevice",
                            selectedDevice.androidDeviceUri
                        )
                    } else {
                        putExtra(
                            "recentDevice",
                            selectedDevice.toUiModel().toJson2()
                        )
                    }
                }
                startActivity(intent)
                finish()
            }
        }
    }

    /** The number pad's keys: logged, then sent as NUM_ key codes after the ad gate. */
    fun sendNumberKey(number: String) = DefaultRemoteAction(this, 1).invoke(number)

    /**
     * This and the sender methods below share one pattern: each hands the press to an action
     * object or a helper, and onClick calls them only after the ad gate.
     */
    fun sendPowerKey() = KeyPressAction(this, 1).invoke()

    fun sendHomeKey() = HomeAction(this).invoke()

    fun sendBackKey() = BackAction(this).invoke()

    /**
     * Example: sendSelectKey logs "Default_Ok_Btn_Click" and then calls ok on the device's
     * KeyControl. With no device, or no KeyControl, only the event is logged.
     */
    fun sendSelectKey() = sendKey("Default_Ok_Btn_Click") { it.ok(null) }

    /**
     * Menu sends nothing to the device. It only logs and shows the unsupported message.
     */
    fun sendMenuKey() = notSupported("Default_Menu_Btn_Click")

    fun sendLeftNavigationKeyCode() = LeftAction(this).invoke()

    fun sendRightNavigationKeyCode() = sendKey("Default_Right_Btn_Click") { it.right(null) }

    fun sendUpNavigationKeyCode() = sendKey("Default_Up_Btn_Click") { it.up(null) }

    fun sendDownNavigationKeyCode() = RemoteKeyAction(3, this).invoke()

    fun incrementChannel() = ChannelUpAction(this).invoke()

    fun decrementChannel() = DefaultRemoteKeyAction0(this, 1).invoke()

    fun incrementVolume() = RemoteViewAction(4, this).invoke()

    fun decrementVolume() = ActionFunction0(this, 1).invoke()

    fun toggleMute() = MuteOrRepeatDelayAction(this, 0).invoke()

    /**
     * Play goes through PlayPauseController, while pause and stop call MediaControl directly.
     */
    fun sendPlayKey() = PlayPauseController.togglePlayPause(activity, null)

    fun sendPauseKey() = sendMedia("Default_Pause_Btn_Click") { it.pause(null) }

    fun sendStopKey() = sendMedia("Default_Stop_Btn_Click") { it.stop(null) }

    fun sendRewindKey() = RemoteKeyAction2(this, 1).invoke()

    fun sendForwardKey() = ActionFunction(this, 2).invoke()

    /** Connect SDK has no menu, guide, info, input or Chrome key; the TV is told nothing and the user is. */
    fun sendGuideKey() = notSupported("Default_Guide_Btn_Click")

    fun sendInfoKey() = notSupported("Default_Info_Btn_Click")

    fun sendInputKey() = notSupported("Default_Input_Btn_Click")

    fun sendChromeKey() = notSupported("Default_Chrome_Btn_Click")

    fun goToChromePairing() = notSupported("Default_ChromePairing_Btn_Click")

    fun goToTouchPad() = ActivityInitAction(this, 2).invoke()

    /** The number pad tab: only the numbers show, and its label is highlighted. */
    fun refreshLayoutState() {
        binding.clNumpadLayout.visible()
        binding.clRemoteLayout.gone()
        binding.clTouchPadLayout.gone()
        setTextColorRes(R.color.default_remote_colorAccent1, binding.tvNumpad)
        setTextColorRes(R.color.default_remote_colorAccent_Unselected, binding.tvRemote, binding.tvTouchpad)
    }

    /** The connected look: status icon on and the device's name shown. */
    fun onDeviceConnected() {
        binding.ivConnectionStatus.setImageResource(R.drawable.power_on_icon)
        binding.tvDeviceName.text = StreamingManager.connectedDevice?.friendlyName
    }

    /** Same pattern as the pooled key handlers: log, send if the device has KeyControl, swallow errors. */
    private fun sendKey(event: String, send: (KeyControl) -> Unit) {
        try {
            logEvent(activity, event)
            StreamingManager.connectedDevice?.getCapability(KeyControl::class.java)?.let(send)
        } catch (e: Exception) {
        }
    }

    /**
     * Same as sendKey, but for MediaControl. A missing device or capability means only the event
     * is logged, and any exception is swallowed.
     */
    private fun sendMedia(event: String, send: (MediaControl) -> Unit) {
        try {
            logEvent(activity, event)
            StreamingManager.connectedDevice?.getCapability(MediaControl::class.java)?.let(send)
        } catch (e: Exception) {
        }
    }

    /**
     * Nothing is sent to the device. The press is logged and the user sees the unsupported-key
     * message.
     */
    private fun notSupported(event: String) {
        logEvent(activity, event)
        showMessage(getString(R.string.remote_key_not_supported))
    }

    companion object {
        const val UNSET_FLAG = 0
    }
}
