/*
 * A remote-control screen drives a TV through the shared SamsungConnection object. onCreate
 * applies the selected theme, may connect to a device passed as JSON in the "recentDevice" extra,
 * and wires the buttons, whose view tags hold the key strings sent with
 * SamsungConnection.sendCommand. The companion's connectDevice picks the legacy SocketConnector or
 * SamsungSocketManager from the series letter in the model name. It then reports back through
 * onDeviceConnected or showDisconnected on the UI thread. The connecting, connectJob and
 * resumePending fields and the global SamsungConnection.session together decide what onResume
 * retries. Tab and navigation actions pass through runWithAdGate, which runs them at once only
 * while no device is connected.
 */
package com.renbeto.universal.tv.remote.all.ui.activities

import app.analytics.enableViewTree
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
import androidx.fragment.app.Fragment
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.renbeto.universal.tv.remote.all.R
import androidremote.ui.Listener
import app.connection.SamsungConnection
import connection.SamsungSeries
import app.connection.SamsungSocketManager
import app.connection.SocketConnector
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.SamsungRemoteBinding
import app.devices.SavedDevice
import app.devices.fromJson
import app.devices.toDevice
import app.devices.toJson2
import app.ui.callbacks.MultiUiAction
import app.ui.callbacks.RemoteDialogAction
import app.ui.callbacks.SamsungTextHandler
import app.ui.callbacks.SamsungConnectCoroutine
import androiddevices.AndroidDevicesDialogFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import logging.AppLogger
import app.model.DeviceModel
import app.model.getRemoteActivityClass
import app.model.DeviceType
import app.model.ThemeModel
import app.model.buildThemes
import app.model.isDefaultTheme
import app.analytics.AnalyticsSetup
import app.analytics.EventUtils
import app.analytics.RepeatTouchListener
import app.analytics.SwipeTouchListener
import app.analytics.TouchpadGestureListener
import app.analytics.VibratorController
import app.analytics.ViewUtils
import app.ui2.RemoteViewModel
import app.extensions.gone
import app.extensions.visible
import app.p2p.WifiP2pHelper
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class SamsungRemoteActivity : Hilt_SamsungRemoteActivity(), Listener,
    View.OnClickListener {
    /**
     * Registered as a field initialiser because androidx requires result launchers to be
     * registered before the activity reaches STARTED. The result callback is empty, so whatever
     * the apps list returns is ignored.
     */
    val registerForActivityResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    lateinit var binding: SamsungRemoteBinding

    /**
     * Set to true when a connection attempt starts and cleared only by showDisconnected.
     * showConnecting draws its banner only while this is true, and onResume retries only while
     * this is true and a session exists.
     */
    var connecting = false

    /**
     * Built by selectTheme(false) in onCreate before rvNumbers uses it. Calling selectTheme(true)
     * before that would read the lateinit field uninitialised and throw.
     */
    lateinit var numbersAdapter: StringAdapter

    /**
     * This is the controller handed to SwipeTouchListener for the touchpad in onCreate.
     */
    @Inject
    lateinit var virbratorController: VibratorController

    /**
     * Assigned only in selectTheme. applyTheme and updateLayoutVisibility both read it, so
     * selectTheme must run before either of them.
     */
    lateinit var currentTheme: ThemeModel

    @Inject
    lateinit var vibratorController: VibratorController

    @Inject
    lateinit var wifiP2pHelper: WifiP2pHelper
    /**
     * Holds the SamsungConnectCoroutine job launched by connectDevice. A new attempt cancels the
     * previous job, and onDeviceConnected cancels it once the connection succeeds.
     */
    var connectJob: Job? = null
    /**
     * Starts true so the first onResume, which follows onCreate directly, does nothing, because
     * onCreate has already dealt with the connection. Every later resume re-checks the connection.
     */
    var resumePending = true

    private val remoteViewModel: RemoteViewModel by viewModels<RemoteViewModel>()

    var isFirstStart = true

    /**
     * Picks one of three background colour resources from the theme and dark mode, then tints the
     * panels and buttons with it. useDarkColors is true only for the default theme in dark mode.
     * It selects which of two icon and text colour pairs are applied to the header icons, the
     * labels and the button glyphs. Finally the main background is set, as a plain colour for the
     * default theme or theme.themeMainBg otherwise.
     */
    fun applyTheme() {
        val themeBinding = binding
        val theme = currentTheme
        val isDarkMode: Boolean = sharedPref.isDarkMode()
        val backgroundColorRes: Int
        val useDarkColors: Boolean
        // The match is an exact string comparison on desctiption, so a theme whose description
        // differs in any character takes the non-default branch.
        if (theme.desctiption == "Default Theme") {
            if (isDarkMode) {
                AppLogger.log.info("cvrr darkmode= $isDarkMode and theme is default")
                backgroundColorRes = 2131100590
                useDarkColors = true
            } else {
                AppLogger.log.info("cvrr darkmode= $isDarkMode and theme is default")
                backgroundColorRes = 2131100591
                useDarkColors = false
            }
        } else {
            AppLogger.log.info("cvrr not default mode")
            backgroundColorRes = 2131100593
            useDarkColors = false
        }
        ContextCompat.getColor(this, backgroundColorRes)
        ViewUtils.tintViews(
            this,
            backgroundColorRes,
            themeBinding.clDirectionPad,
            themeBinding.ivMenu,
            themeBinding.ivHome,
            themeBinding.clMenuRow,
            themeBinding.ivPower,
            themeBinding.clVolume,
            themeBinding.ivExit,
            themeBinding.clChannel,
            themeBinding.ivMenu,
            themeBinding.ivSource,
            themeBinding.rvNumbers,
            themeBinding.clNumberPad,
            themeBinding.ivReturn,
            themeBinding.clMediaRow,
            themeBinding.ivMute,
            themeBinding.ivSmartHub,
            themeBinding.ivFastForward,
            themeBinding.ivPlayPause,
            themeBinding.ivRewind,
            themeBinding.ivStop
        )
        val iconColor: Int
        val textColor: Int
        // Only the default-theme, dark-mode case reaches the first pair. Non-default themes and
        // the default light theme share the second pair.
        if (useDarkColors) {
            iconColor = ContextCompat.getColor(this, 2131099710)
            textColor = ContextCompat.getColor(this, 2131099708)
        } else {
            iconColor = ContextCompat.getColor(this, 2131099712)
            textColor = ContextCompat.getColor(this, 2131099711)
        }
        ViewUtils.tintImages(
            iconColor,
            themeBinding.ivHeaderIcon,
            themeBinding.ivSearchIcon,
            themeBinding.ivMenuIcon,
            themeBinding.ivNumpadIcon,
            themeBinding.ivBack,
            themeBinding.ivKeyboard,
            themeBinding.ivConnect,
            themeBinding.ivInfo
        )
        ViewUtils.setTextColors(textColor, themeBinding.tvOk, themeBinding.tvDeviceName)
        ViewUtils.tintImages(
            textColor,
            themeBinding.ivHome,
            themeBinding.ivPower,
            themeBinding.ivListIcon,
            themeBinding.ivArrowIcon,
            themeBinding.ivExit,
            themeBinding.ivGuideIcon,
            themeBinding.ivSettingsIcon,
            themeBinding.ivMenu,
            themeBinding.ivSource,
            themeBinding.ivHomeIcon,
            themeBinding.ivReturn,
            themeBinding.ivVolumeIcon,
            themeBinding.ivChannelIcon,
            themeBinding.ivMute,
            themeBinding.ivSmartHub,
            themeBinding.ivFastForward,
            themeBinding.ivPlayPause,
            themeBinding.ivRewind,
            themeBinding.ivStop
        )
        ViewUtils.setTextColors(textColor, themeBinding.tvTitle)
        // The default theme uses a plain colour. Other themes supply a drawable resource in
        // theme.themeMainBg.
        if (theme.desctiption == "Default Theme") {
            themeBinding.clMain.setBackgroundColor(ContextCompat.getColor(this, 2131099871))
        } else {
            themeBinding.clMain.setBackgroundResource(theme.themeMainBg)
        }
    }

    /**
     * Searches buildThemes for the entry whose desctiption equals sharedPref.selectedTheme. If the
     * stored name matches none, it falls back to the first entry, so buildThemes must return at
     * least one theme. With updateNumbers true it keeps the existing number adapter and clears its
     * highlight. With false it replaces the adapter with a new StringAdapter of the number keys,
     * which the caller must then attach to rvNumbers.
     */
    fun selectTheme(updateNumbers: Boolean) {
        var theme: ThemeModel? = null
        for (themeModel in buildThemes(sharedPref.isDarkMode())) {
            if (themeModel.desctiption == sharedPref.selectedTheme) {
                theme = themeModel
                break
            }
        }
        if (theme == null) {
            theme = buildThemes(sharedPref.isDarkMode())[0]
        }
        this.currentTheme = theme
        applyTheme()
        if (updateNumbers) {
            numbersAdapter.setHighlight(false)
        } else {
            numbersAdapter =
                StringAdapter(activity, ViewUtils.getNumberKeys(), false)
        }
        applyTheme()
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        this.analyticsPrefix = "SamsungRemote"
        window.decorView

        // In a Hilt activity the @Inject fields are filled during super.onCreate, so wifiP2pHelper
        // and the other injected fields are read only after this call.
        super.onCreate(savedInstanceState)

        binding = SamsungRemoteBinding.inflate(
            layoutInflater
        )

        setContentView(binding.root)
        EventUtils.logEvent(activity, "Samsung_Remote_screen_launched")

        EventUtils.logEvent(activity, "Samsung_Remote_" + this.wifiP2pHelper.connected.value)

        myBannerAd.showBannerAd(
            activity,
            "ca-app-pub-0000000000000000/0000000000",
            "RemotePageBannerEnable",
            "SamSungRemoteActivity",
            this.binding.bannerView,
            { },
            { },
        )

        // A missing extra, or JSON that fromJson turns into null, leaves deviceModel1 null, and
        // then no connection is attempted from the intent.
        val remote: String? = getIntent().getStringExtra("recentDevice")
        var d: SavedDevice? = null
        if (remote != null) {
            d = remote.fromJson()
        }
        var deviceModel1: DeviceModel? = null
        if (d != null) {
            deviceModel1 = d.toDevice()
        }
        AppLogger.log.debug("onCreate: " + deviceModel1)
        if (deviceModel1 != null) {
            this.connecting = true

            // A device at a different IP is disconnected before connecting to the new one, for
            // example .10 connected and .20 requested. The same IP reconnects without a
            // disconnect. Every branch ends in connectDevice.
            if (SamsungConnection.isConnected()) {
                val lastDeviceModel = SamsungConnection.session
                if (lastDeviceModel?.deviceIp != deviceModel1.deviceIp) {
                    SamsungConnection.disconnect()
                    connectDevice(this, deviceModel1)
                } else {
                    connectDevice(this, deviceModel1)
                }
            } else {
                connectDevice(this, deviceModel1)
            }
        }

        // Must come before updateLayoutVisibility, which reads currentTheme, and before rvNumbers
        // is given numbersAdapter below.
        selectTheme(false)
        updateLayoutVisibility()
        // A session that is already connected, for example one kept from an earlier screen, puts
        // the UI straight into the connected state. Otherwise the not-connected header is shown,
        // while any attempt started above is still in progress.
        if (SamsungConnection.isConnected()) {
            this.connecting = true
            onDeviceConnected()
        } else {
            showNotConnected()
        }

        // flowWithLifecycle collects only while the activity is at least STARTED. A false emission
        // drops the connection and resets the header. A true emission does nothing, so the
        // connection is not restored on its own.
        this.lifecycleScope.launch {
            remoteViewModel.internetAvailable
                .flowWithLifecycle(this@SamsungRemoteActivity.lifecycle)
                .collectLatest { isConnected ->
                    if (!isConnected) {
                        AppLogger.log.debug("processOnInternetDisConnect:  " + this@SamsungRemoteActivity.connecting)
                        SamsungConnection.disconnect()
                        this@SamsungRemoteActivity.showNotConnected()
                    }
                }
        }

        // Remote pad
        binding.ivInfo.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    this@SamsungRemoteActivity.onClick(v)
                }
            })
        // Three columns lay the number keys out as a keypad grid.
        val padLayoutManager =
            GridLayoutManager(activity, 3)
        binding.rvNumbers.setLayoutManager(padLayoutManager)
        binding.rvNumbers.setAdapter(numbersAdapter)
        binding.rvNumbers.setNestedScrollingEnabled(false)
        // Number-key taps go to SamsungTextHandler instead of buttonClickListener.
        numbersAdapter.onItemClick = SamsungTextHandler(this)

        // Remote buttons
        binding.ivKeyboard.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    this@SamsungRemoteActivity.onClick(v)
                }
            })
        // Shared by the connect icon and its container
        val connectClickListener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (SamsungConnection.isConnected()) {
                    SamsungConnection.disconnect()
                    showDisconnected()
                } else {
                    showDevicesDialog()
                }
            }
        }
        binding.ivConnect.setOnClickListener(connectClickListener)
        binding.clConnect.setOnClickListener(connectClickListener)
        // Each of these views carries its key string in its tag for buttonClickListener. ivApps
        // also appears in serviceButtons, and that later loop replaces this listener with the
        // activity's onClick, so ivApps opens the apps list instead of sending a key.
        val remoteButtons = arrayOf<View>(
            binding.tvOk,
            binding.ivSource,
            binding.ivPower,
            binding.ivMute,
            binding.ivHome,
            binding.ivMenu,
            binding.ivReturn,
            binding.clLeft,
            binding.clRight,
            binding.clUp, binding.clDown, binding.clVolumeDown, binding.clTools, binding.clVolumeUp, binding.clGuide, binding.clChannelDown, binding.clChannelUp, binding.ivExit, binding.ivPlayPause, binding.ivRewind, binding.ivFastForward,
            binding.ivSmartHub,
            binding.ivStop,
            binding.ivApps
        )
        var count = 0
        val remoteButtonMax = remoteButtons.size
        while (count < remoteButtonMax) {
            remoteButtons[count].setOnClickListener(buttonClickListener)
            count++
        }
        val serviceButtons = arrayOf<View>(
            binding.ivBack,
            binding.tvTouchpad,
            binding.tvDevices,
            binding.tvRemote,
            binding.tvNumpad,
            binding.ivApps
        )
        count = 0
        val bMax = serviceButtons.size
        while (count < bMax) {
            serviceButtons[count].setOnClickListener(this)
            count++
        }
        // The instance created here is put on clVolumeUp, and clVolumeDown then gets its own fresh
        // instance, so the two volume views do not share one.
        val volumeListener = RepeatTouchListener().also { binding.clVolumeDown.setOnTouchListener(it) }
        binding.clVolumeUp.setOnTouchListener(volumeListener)
        binding.clVolumeDown.setOnTouchListener(RepeatTouchListener())
        binding.ivRewind.setOnTouchListener(RepeatTouchListener())
        binding.ivFastForward.setOnTouchListener(RepeatTouchListener())
        // One RepeatTouchListener instance is shared by left, right, up, down, channel down and
        // channel up. Each also() returns the same object.
        var repeatTouchListener = RepeatTouchListener().also { binding.clLeft.setOnTouchListener(it) }
        repeatTouchListener = repeatTouchListener.also { binding.clRight.setOnTouchListener(it) }
        repeatTouchListener = repeatTouchListener.also { binding.clUp.setOnTouchListener(it) }
        repeatTouchListener = repeatTouchListener.also { binding.clDown.setOnTouchListener(it) }
        repeatTouchListener = repeatTouchListener.also { binding.clChannelDown.setOnTouchListener(it) }
        binding.clChannelUp.setOnTouchListener(repeatTouchListener)

        binding.scrollView.isScrollContainer = false

        // Each gesture calls performClick on the matching pad view, so it runs buttonClickListener
        // and sends that view's tag key. The logged device name comes from the session, and with
        // no session Kotlin string concatenation appends "null", as in "Touchpad_SwipeLeft_null".
        binding.trackpadView.setOnTouchListener(
            SwipeTouchListener(
                activity, this.virbratorController, object : TouchpadGestureListener {
                    override fun onSingleTap() {
                        binding.tvOk.performClick()
                        EventUtils.logEvent(
                            activity,
                            "Touchpad_SingleTap_" + SamsungConnection.session?.deviceName
                        )
                    }

                    override fun onSwipeBottom() {
                        binding.clDown.performClick()
                        EventUtils.logEvent(
                            activity,
                            "Touchpad_SwipeBottom_" + SamsungConnection.session?.deviceName
                        )
                    }

                    override fun onSwipeLeft() {
                        binding.clLeft.performClick()
                        EventUtils.logEvent(
                            activity,
                            "Touchpad_SwipeLeft_" + SamsungConnection.session?.deviceName
                        )
                    }

                    override fun onSwipeTop() {
                        binding.clUp.performClick()
                        EventUtils.logEvent(
                            activity,
                            "Touchpad_SwipeTop_" + SamsungConnection.session?.deviceName
                        )
                    }

                    override fun onSwipeRight() {
                        binding.clRight.performClick()
                        EventUtils.logEvent(
                            activity,
                            "Touchpad_SwipeRight_" + SamsungConnection.session?.deviceName
                        )
                    }
                }).apply {
                this.touchCallback = { }
            }

        )
    }

    /**
     * Returns the screen to the remote tab by showing clRemoteLayout and hiding the touchpad and
     * numpad layouts. tvRemote always gets R.color.textColor. The other tabs get darkTextColor
     * only in dark mode with the default theme, and R.color.el in every other case.
     */
    fun updateLayoutVisibility() {

        ViewUtils.setTextColorRes(
            this,
            R.color.textColor,
            binding.tvRemote
        )
        val textColorRes =
            (if (sharedPref.isDarkMode()) (if (this.currentTheme.isDefaultTheme()) R.color.darkTextColor else R.color.el)
            else R.color.el)
        ViewUtils.setTextColorRes(
            this, textColorRes,
            binding.tvNumpad,
            binding.tvTouchpad,
            binding.tvDevices,
        )

        this.binding.clTouchPadLayout.gone()
        this.binding.clNumpadLayout.gone()
        this.binding.clRemoteLayout.visible()
    }

    /**
     * Any exception thrown while opening the dialog is sent to EventUtils.recordException instead
     * of crashing the screen.
     */
    fun showDevicesDialog() {
        try {
            val appLogger = AppLogger.log
            appLogger.tag("cvrrr")
            appLogger.debug("showDevicesDialog")
            RemoteDialogAction(this, 0).invoke()
        } catch (e: Exception) {
            EventUtils.recordException(
                Exception("showDevicesDialog: " + e.message)
            )
        }
    }

    /**
     * Skipped once after onCreate. On later returns a live connection refreshes the connected UI.
     * An attempt that was in progress when the user left, with connecting true and a session still
     * set, is restarted with that same session model.
     */
    override fun onResume() {
        super.onResume()
        if (this.resumePending) {
            this.resumePending = false
        } else {
            if (SamsungConnection.isConnected()) {
                this.onDeviceConnected()
            } else if (this.connecting && SamsungConnection.session != null) {
                this.showConnecting()
                val lastDeviceModel = SamsungConnection.session
                if (lastDeviceModel != null) {
                    connectDevice(this, lastDeviceModel)
                }
            }
        }
    }

    /**
     * Does nothing unless connecting is true, so a call from connectDevice shows the banner only
     * for attempts flagged beforehand, as in onCreate and onResume.
     */
    fun showConnecting() {
        if (this.connecting) {
            binding.tvConnectionStatus.text = getString(R.string.remote_connecting)
            binding.clConnectionLost.visibility = View.VISIBLE
            val appLogger = AppLogger.log
            appLogger.debug("cvrrr clConnectionLost visiable")

            binding.ivConnectionLost.visibility = View.GONE
            binding.clConnectionLost
                .setBackgroundTintList(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            activity, R.color.green
                        )
                    )
                )

            appLogger.debug("connecting shown")
        }
    }

    /**
     * Sends the key string held in the view's tag. A null tag returns before logging. An empty tag
     * logs the event but sends nothing.
     */
    val buttonClickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            if (v == null) return

            val key = v.tag as String? ?: return
            // send key command
            if (key.isNotEmpty()) {
                SamsungConnection.sendCommand(key, null, null)
                // After KEY_POWER the screen assumes the TV is going off. showDisconnected clears
                // the session and the connecting flag, so onResume will not try to reconnect.
                if (key == "KEY_POWER") {
                    showDisconnected()
                }
            }

            EventUtils.logEvent(this@SamsungRemoteActivity, "Samsung_Remote_" + key + "_initiated")
        }
    }

    /** Drops the not-connected banner once a TV is connected. */
    fun disconnectPlaceholder() {
        binding.clConnectionLost.gone()
    }

    /**
     * Resets only the header views. Unlike showDisconnected, it leaves SamsungConnection.session
     * and connecting untouched.
     */
    fun showNotConnected() {
        binding.tvDeviceName.text = getString(R.string.connect_a_device)
        binding.ivConnect.setImageResource(R.drawable.ic_connect)
        binding.lottieConnection.setAnimation(R.raw.no_connection)
    }

    /**
     * Cancels the pending connect coroutine, hides the connection banner and re-enables the remote
     * panel at full opacity. It shows the session's device name, or "Not Connected" when the
     * session is null. connectDevice reaches this through runOnUiThread.
     */
    fun onDeviceConnected() {
        connectJob?.let { it.cancel() }
        disconnectPlaceholder()
        EventUtils.showSafeToast(activity, "Device connected")
        binding.tvDeviceName.text =
            SamsungConnection.session?.deviceName ?: "Not Connected"
        binding.ivConnect.setImageResource(R.drawable.disconnect_icon)
        binding.lottieConnection.setAnimation(R.raw.connected_rounded_circle)

        binding.tvConnectionStatus.text = getString(R.string.Connected)
        binding.clConnectionLost.visibility = View.GONE
        var appLogger = AppLogger.log
        appLogger.tag("cvrrr")
        appLogger.debug("onDeviceConnected clConnectionLost mskeGone")
        binding.clRemote.enableViewTree()
        binding.clRemote.setAlpha(1f)
        binding.clConnectionLost
            .setBackgroundTintList(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        activity, R.color.green
                    )
                )
            )
        // dismissDevicesDialog casts the fragment it finds. Any exception from that cast or the
        // dismiss is logged here, so it cannot interrupt the connected state.
        try {
            this.dismissDevicesDialog()
        } catch (e: Exception) {
            appLogger = AppLogger.log
            appLogger.tag("cvvv")
            appLogger.debug("onDeviceConnected: " + e.message)
        }
    }

    /**
     * Clearing the session makes onResume's retry condition false. The remote panel stays enabled
     * and visible even without a connection.
     */
    fun showDisconnected() {
        showNotConnected()
        SamsungConnection.session = null
        binding.clRemote.enableViewTree()
        binding.clRemote.setAlpha(1f)
        binding.clConnectionLost.gone()
        val appLogger = AppLogger.log
        appLogger.tag("cvrrr")
        appLogger.debug("showDevicesDialog clConnectionLost mskeGone")
        this.connecting = false
    }

    /**
     * Looks the dialog up by its fragment tag and does nothing when none is found. A fragment
     * under that tag that is not an AndroidDevicesDialogFragment makes the cast throw.
     */
    fun dismissDevicesDialog() {
        val appLogger = AppLogger.log
        appLogger.tag("cvrrr")
        appLogger.debug("dismissSamsungDevicesDialog")
        val fragment: Fragment? =
            getSupportFragmentManager().findFragmentByTag("samsungDevicesDialogFragment")
        if (fragment != null) {
            appLogger.tag("cvrrr")
            appLogger.debug("dismissSamsungDevicesDialog not null")
            (fragment as AndroidDevicesDialogFragment).dismiss()
        }
    }

    /**
     * With no device connected, the action runs at once. When connected, appAdsCounter's
     * "premium_counter" flag is read with a default of true when the key is absent. If it is true,
     * PremiumActivity is started and the action is not run at all. Otherwise the action runs after
     * the interstitial, whether it finishes or fails.
     */
    fun runWithAdGate(function0: () -> Unit) {
        if (!SamsungConnection.isConnected()) {
            function0.invoke()
            return
        }

        if (appAdsCounter.getBoolean("premium_counter", true)) {
            startActivity(
                Intent(activity, PremiumActivity::class.java)
            )
        } else {
            myFullScreenAd.showInterstitialAd(
                lifecycle = lifecycle,
                lifecycleScope = this.lifecycleScope,
                adShowActivity = { this },
                adTag = "SamsungRemoteActivity",
                placement = "SamsungRemoteInterEnable",
                onDone = {
                    function0.invoke()
                }, onFailed = {
                    function0.invoke()
                }
            )
        }
    }

    /**
     * Logs the visit under sourcePrefix, then applies the same gate as runWithAdGate.
     */
    fun runAfterAdVisit(function0: () -> Unit) {
        EventUtils.logMessage("${sourcePrefix}_ads_visit")
        runWithAdGate {
            function0.invoke()
        }
    }

    /**
     * Handles the service buttons and the ivInfo and ivKeyboard views by comparing the view's
     * identity. Tab switches only toggle which of the three layouts is visible. Their analytics
     * events are logged only when a session exists, while the gated action runs either way.
     */
    override fun onClick(v: View?) {
        v?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        if (v == binding.ivBack) {
            runWithAdGate {
                onBackPressedDispatcher.onBackPressed()
            }
        } else if (v == binding.tvTouchpad) {
            if (SamsungConnection.session != null) {
                EventUtils.logEvent(
                    activity,
                    "TouchPad_Btn_Click"
                )
            }
            runWithAdGate {
                this.binding.clTouchPadLayout.visible()
                this.binding.clNumpadLayout.gone()
                this.binding.clRemoteLayout.gone()
            }
        }
        else if (v == binding.tvNumpad) {
            if (SamsungConnection.session != null) {
                EventUtils.logEvent(
                    activity,
                    "Numpad_Btn_Click"
                )
            }
            runWithAdGate {
                this.binding.clTouchPadLayout.gone()
                this.binding.clNumpadLayout.visible()
                this.binding.clRemoteLayout.gone()
            }
        }
        else if (v == binding.tvRemote) {
            if (SamsungConnection.session != null) {
                EventUtils.logEvent(activity, "Remote_Btn_Click")
            }
            runWithAdGate {
                updateLayoutVisibility()
            }
        }
        else if (v == binding.ivApps) runAfterAdVisit {
            val intent = Intent(activity, AppsListActivity::class.java)
            // The result callback registered for this launcher is empty, so nothing returned from
            // AppsListActivity changes this screen.
            registerForActivityResult.launch(intent)
        }
        else if (v == binding.ivKeyboard) MultiUiAction(this, 1)()
        else if (v == binding.tvDevices) {
            try {
                RemoteDialogAction(this, 0).invoke()
            } catch (e: Exception) {
                EventUtils.recordException(
                    Exception(
                        "showDevicesDialog: " + e.message,
                    )
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val appLogger = AppLogger.log
        appLogger.debug("onStart: ")
    }

    /**
     * A non-Samsung device opens its own remote activity and this one finishes. Android devices
     * pass their stored device URI. Other devices are re-serialised from a SavedDevice.
     */
    override fun onStateChanged(state: DeviceModel) {
        // The dialog is closed first so that it does not survive into the next remote screen. A
        // device of type DeviceType.SAMSUNG connects here without starting a new activity.
        dismissDevicesDialog()
        if (state.deviceType != DeviceType.SAMSUNG) {
            val clazz: Class<*>? = state.getRemoteActivityClass()
            val intent = Intent(activity, clazz)
            if (state.deviceType == DeviceType.ANDROID) {
                intent.putExtra("recentDevice", state.androidDeviceUri)
            } else {
                intent.putExtra("recentDevice", state.toUiModel().toJson2())
            }
            startActivity(intent)
            finish()
            return
        }
        connectDevice(this, state)
    }


    companion object {
        const val INITIAL_FLAG = 0


        /**
         * The order is fixed: show the banner, cancel any earlier attempt, then launch the new
         * SamsungConnectCoroutine in lifecycleScope, so it ends with the activity. The two
         * callbacks use runOnUiThread, so the view updates run on the main thread whatever thread
         * the socket code calls them from.
         */
        @JvmStatic
        fun connectDevice(activity: SamsungRemoteActivity, deviceModel: DeviceModel) {
            activity.showConnecting()
            activity.connectJob?.let { it.cancel() }
            activity.connectJob = activity.lifecycleScope.launch(block = SamsungConnectCoroutine(activity))
            AppLogger.log.debug("cvvvBaseconnecting activity connectSamsung")

            val session: DeviceModel? = SamsungConnection.session
            val onConnected: () -> Unit = {
                activity.runOnUiThread { activity.onDeviceConnected() }
            }
            val confirmFailed: () -> Unit = {
                activity.runOnUiThread { activity.showDisconnected() }
            }
            AnalyticsSetup.init()
            // Strips dashes, drops the first two characters, removes every digit and maps the
            // first remaining letter to a series. For example, "AB40-C123" becomes "AB40C123",
            // then "40C123", then "C", giving C_SERIES. A cleaned name of one character makes
            // substring throw, which is caught and gives UNKNOWN_SERIES. A name of two characters
            // leaves mid empty, which also gives UNKNOWN_SERIES.
            fun tizenSeriesForFlag(model: String?): SamsungSeries {
                if (model == null || model.isEmpty()) return SamsungSeries.UNKNOWN_SERIES

                return try {
                    val cleaned = model.replace("-", "")
                    if (cleaned.isEmpty()) return SamsungSeries.UNKNOWN_SERIES

                    val upper20 = cleaned.substring(2)

                    val mid = upper20.replace("\\d".toRegex(), "")

                    if (mid.isEmpty()) return SamsungSeries.UNKNOWN_SERIES

                    val series = mid.substring(0, 1).lowercase(Locale.getDefault())

                    when (series) {
                        "a" -> SamsungSeries.A_SERIES
                        "b" -> SamsungSeries.B_SERIES
                        "c" -> SamsungSeries.C_SERIES
                        "d" -> SamsungSeries.D_SERIES
                        "e" -> SamsungSeries.E_SERIES
                        "f" -> SamsungSeries.F_SERIES
                        "h" -> SamsungSeries.H_SERIES
                        "j" -> SamsungSeries.J_SERIES
                        "k" -> SamsungSeries.K_SERIES
                        "m" -> SamsungSeries.M_SERIES
                        "q" -> SamsungSeries.Q_SERIES
                        "n" -> SamsungSeries.N_SERIES
                        "t" -> SamsungSeries.T_SERIES
                        else -> SamsungSeries.UNKNOWN_SERIES
                    }

                } catch (e: Exception) {
                    SamsungSeries.UNKNOWN_SERIES
                }
            }

            // Only series A to F count as legacy. Every other letter, and UNKNOWN_SERIES, takes
            // the socket-manager path.
            val isLegacyByModel = when (tizenSeriesForFlag(deviceModel.modelName)) {
                SamsungSeries.A_SERIES,
                SamsungSeries.B_SERIES,
                SamsungSeries.C_SERIES,
                SamsungSeries.D_SERIES,
                SamsungSeries.E_SERIES,
                SamsungSeries.F_SERIES,
                    -> true
                else -> false
            }
            // The session is stored before the socket opens. onResume can then retry, and the
            // touchpad can log the name, even if this attempt never succeeds.
            SamsungConnection.initialized = isLegacyByModel
            SamsungConnection.session = deviceModel
            val lastDeviceModel = SamsungConnection.session
            val logger3 = AppLogger.log
            logger3.debug("lastDeviceModel = $lastDeviceModel")
            val ipAddress = deviceModel.deviceIp
            if (!isLegacyByModel) {
                logger3.debug("isLegacyByModel not =$isLegacyByModel , open SamsungWebSocket")
                SamsungSocketManager.connect(
                    ipAddress,
                    { onConnected() },
                    { confirmFailed() }
                )
            } else {
                logger3.debug("isLegacyByModel  =$isLegacyByModel , open SamsungLegacySocket")

                // Only a success callback is passed on this legacy path, so a failure here never
                // triggers showDisconnected.
                SocketConnector.instance.connect(
                    ipAddress,
                    null
                ) { onConnected() }
            }
        }

    }
}
