/*
 * Wires the Roku remote screen. Each key, numpad cell and tab goes through runAfterInterstitialAd,
 * which, with a device connected, either opens PremiumActivity or shows an interstitial before the
 * action; key actions then run through RokuRemoteCastingAction. Two flows drive the screen while
 * it is started: singleDeviceListener's connection state, handled by ConnectionStateHandler, and
 * RokuConnection's app list, passed to AppsListUpdater. connectToDevice resolves a DeviceModel to
 * a Connect SDK device, registers singleDeviceListener on it and connects; showRemoteUi returns
 * the screen to the disconnected look. updateThemeSelection(false) must run before the numbers
 * grid is bound, because it creates numbersAdapter and sets currentTheme.
 */
package com.renbeto.universal.tv.remote.all.ui.activities

import app.adapters.StringAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidremote.ui.Listener
import app.analytics.EventUtils
import app.analytics.RepeatTouchListener
import app.analytics.VibratorController
import app.analytics.getKeyLabels
import app.analytics.setTextColorRes
import app.cast.DeviceListener
import app.databinding.RokuRemoteBinding
import app.devices.fromJson
import app.devices.toDevice
import app.devices.toJson2
import app.model.DeviceModel
import app.model.DeviceType
import app.model.ThemeModel
import app.model.buildThemes
import app.model.getRemoteActivityClass
import app.model.isDefaultTheme
import app.p2p.WifiP2pHelper
import app.remote.ui.AppDiffCallback
import app.remote.ui.AppListAdapter
import app.remote.ui.RokuConnection
import app.ui.callbacks.ActivityResultHandler
import app.ui.callbacks.AppsPanelToggle
import app.ui.callbacks.BackKeyAction
import app.ui.callbacks.CastIconClickListener
import app.ui.callbacks.ChannelDownAction
import app.ui.callbacks.ChannelUpAction
import app.ui.callbacks.DefaultRemoteKeyAction0
import app.ui.callbacks.ErrorCallbackHandler
import app.ui.callbacks.FastForwardAction
import app.ui.callbacks.KeyPressAction
import app.ui.callbacks.KeypadOrCastItemCallback
import app.ui.callbacks.LaunchCastAppCallback
import app.ui.callbacks.LeftNavigationAction
import app.ui.callbacks.MultiActionCallback
import app.ui.callbacks.MuteOrBrandsAction
import app.ui.callbacks.RemoteThemesOrFireClickListener
import app.ui.callbacks.RewindAction
import app.ui.callbacks.RightNavigationAction
import app.ui.callbacks.RokuAsteriskAction
import app.ui.callbacks.RokuHdmi1Action
import app.ui.callbacks.RokuHdmi2Action
import app.ui.callbacks.RokuHdmi3Action
import app.ui.callbacks.RokuHdmi4Action
import app.ui.callbacks.RokuHomeOrPhotoAction
import app.ui.callbacks.RokuKeyTunerAction
import app.ui.callbacks.RokuKeyboardTask
import app.ui.callbacks.RokuNavigationAction
import app.ui.callbacks.RokuNextAction
import app.ui.callbacks.RokuOkAction
import app.ui.callbacks.RokuPowerOffAction
import app.ui.callbacks.RokuRemoteCastingAction
import app.ui.callbacks.RokuRemoteFeedbackClickListener
import app.ui.callbacks.RokuRemoteRefreshAction
import app.ui.callbacks.RokuRemoteShareAction
import app.ui.callbacks.RokuRepeatAction
import app.ui.callbacks.RokuThemeAction
import app.ui.callbacks.RokuUpdateAction
import app.ui.callbacks.ShimmerHideAction
import app.ui.callbacks.ShowDevicesDialogAction
import app.ui.callbacks.UpDirectionAction
import app.ui.callbacks.VolumeDownAction
import app.ui.callbacks.VolumeUpAction
import app.ui.remote.BooleanActionListener
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.service.capability.listeners.ResponseListener
import com.connectsdk.service.command.ServiceCommandError
import com.renbeto.universal.tv.remote.all.R
import app.analytics.SwipeTouchListener
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The Roku remote. Keys go out through the Connect SDK capabilities of the connected device
 * (RokuService speaks ECP on port 8060); the pooled Roku* handlers in app.ui.callbacks do the
 * sending and this screen wires them to its views.
 */
@AndroidEntryPoint
class RokuRemoteActivity : Hilt_RokuRemoteActivity(), Listener {

    lateinit var binding: RokuRemoteBinding

    /**
     * Set by updateThemeSelection. tabTextColor reads it, so showing any tab layout before that
     * first call would throw.
     */
    lateinit var currentTheme: ThemeModel

    /**
     * Created by updateThemeSelection(false); a later call with true only clears its highlight.
     * The numbers grid setup in onCreate needs it to exist already.
     */
    lateinit var numbersAdapter: StringAdapter

    /** Set by a connect attempt; non-ready connection states reset the UI only while it is set. */
    var connecting = false

    @Inject
    lateinit var wifiP2pHelper: WifiP2pHelper

    /**
     * Added as a listener to whichever device connectToDevice connects; its connectionState flow
     * is collected in onCreate.
     */
    @Inject
    lateinit var singleDeviceListener: DeviceListener

    @Inject
    lateinit var vibratorController: VibratorController

    /** Results of every key sent; failures are only logged. */
    @JvmField
    val responseListener: ResponseListener<Any> = object : ResponseListener<Any> {
        override fun onSuccess(`object`: Any?) {
            Timber.d("roku key sent")
        }

        override fun onError(error: ServiceCommandError?) {
            Timber.d("roku key failed: ${error?.message}")
        }
    }

    /** Opens ThemesActivity; RESULT_OK re-applies the chosen theme. */
    @JvmField
    val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this))

    val appsAdapter = AppListAdapter(AppDiffCallback())

    fun hostActivity(): AppCompatActivity = activity

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        analyticsPrefix = "RokuRemote"
        super.onCreate(savedInstanceState)
        binding = RokuRemoteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventUtils.logEvent(activity, "Roku_Remote_screen_launched")
        // The banner's success callback runs ShimmerHideAction, and its errors go to
        // ErrorCallbackHandler.
        myBannerAd.showBannerAd(
            activity,
            "ca-app-pub-0000000000000000/0000000000",
            "RemotePageBannerEnable",
            "RokuRemoteActivity",
            binding.adFrame,
            { ShimmerHideAction(this, 0).invoke() },
            ErrorCallbackHandler(this, 0)
        )
        // Order matters here. This call creates numbersAdapter for the grid bound below and sets
        // currentTheme, which showRemoteLayout reads through tabTextColor.
        updateThemeSelection(false)
        showRemoteLayout()

        lifecycleScope.launch {
            // flowWithLifecycle collects only while the screen is at least STARTED, and a newer
            // state cancels any handling still suspended. Null states are skipped; every other
            // state goes to a new ConnectionStateHandler.
            singleDeviceListener.connectionState.flowWithLifecycle(lifecycle).collectLatest { state ->
                if (state != null) ConnectionStateHandler(this@RokuRemoteActivity).also { it.state = state }()
            }
        }
        // InternetStateLauncher is given lifecycleScope before it is invoked.
        InternetStateLauncher(this).also { it.scope = lifecycleScope }()
        lifecycleScope.launch {
            // Each app list emitted while the screen is started goes to a new AppsListUpdater.
            RokuConnection.stateFlow.flowWithLifecycle(lifecycle).collectLatest { apps ->
                AppsListUpdater(this@RokuRemoteActivity).also { it.apps = apps }()
            }
        }

        // A device that is already connected shows its name and sets connecting, so later
        // non-ready states reset the UI. Otherwise the screen starts in the disconnected look.
        if (RokuConnection.isDeviceConnected()) {
            connecting = true
            binding.tvDeviceName.text = StreamingManager.connectedDevice?.friendlyName
        } else {
            showRemoteUi()
        }
        // A device passed as JSON under recentDevice is connected at once. A missing extra, or any
        // step in the chain that yields null, skips the connect.
        intent.getStringExtra("recentDevice")?.fromJson()?.toDevice()?.let { connectToDevice(it) }

        binding.rvNumbers.layoutManager = GridLayoutManager(activity, 3)
        binding.rvNumbers.adapter = numbersAdapter
        binding.rvNumbers.isNestedScrollingEnabled = false
        // A number tap runs KeypadOrCastItemCallback at once, outside the ad gate. It then sends
        // the key through sendKey, so only the sending waits for the ad or the premium screen.
        numbersAdapter.onItemClick = { number ->
            KeypadOrCastItemCallback(this, 0).invoke(number)
            sendKey(MultiActionCallback(number, 2))
        }
        binding.rvApps.layoutManager = GridLayoutManager(activity, 3)
        binding.rvApps.adapter = appsAdapter
        appsAdapter.onItemClick = LaunchCastAppCallback()

        // Every view below goes through onKey: haptic feedback, then the ad gate, then
        // RokuRemoteCastingAction.
        binding.btnOk.onKey(RokuOkAction(this))
        binding.btnUp.onKey(UpDirectionAction(this, 0))
        binding.btnDown.onKey(KeyPressAction(this, 0))
        binding.btnLeft.onKey(LeftNavigationAction(this, 0))
        binding.btnRight.onKey(RightNavigationAction(this, 0))
        binding.btnReturn.onKey(BackKeyAction(this))
        binding.btnHome.onKey(RokuHomeOrPhotoAction(this, 0))
        binding.btnPower.onKey(RokuPowerOffAction(this))
        binding.btnVolumeUp.onKey(VolumeUpAction(this))
        binding.btnVolumeDown.onKey(VolumeDownAction(this))
        binding.btnMute.onKey(MuteOrBrandsAction(this, 0))
        binding.btnChannelUp.onKey(ChannelUpAction(this))
        binding.btnChannelDown.onKey(ChannelDownAction(this))
        binding.btnRewind.onKey(RewindAction(this))
        binding.btnFastForward.onKey(FastForwardAction(this))
        binding.btnPlayPause.onKey(RokuRemoteShareAction(this))
        binding.btnPrevious.onKey(RokuNavigationAction(this, 0))
        binding.btnNext.onKey(RokuNextAction(this))
        binding.btnRepeat.onKey(RokuRepeatAction(this))
        binding.btnAsterisk.onKey(RokuAsteriskAction(this, 0))
        binding.btnTuner.onKey(RokuKeyTunerAction(this, 0))
        binding.btnAvTv.onKey(RokuKeyboardTask(this, 0))
        binding.btnHdmi1.onKey(RokuHdmi1Action(this, 0))
        binding.btnHdmi2.onKey(RokuHdmi2Action(this, 0))
        binding.btnHdmi3.onKey(RokuHdmi3Action(this))
        binding.btnHdmi4.onKey(RokuHdmi4Action(this))
        binding.ivKeyboard.onKey(DefaultRemoteKeyAction0(this, 0))
        // ivApps uses the same onKey path as the keys, so AppsPanelToggle also waits behind the ad
        // gate and RokuRemoteCastingAction.
        binding.ivApps.onKey(AppsPanelToggle(binding))
        // These four keys also get a RepeatTouchListener alongside their click listener.
        for (view in arrayOf(binding.btnVolumeUp, binding.btnVolumeDown, binding.btnChannelUp, binding.btnChannelDown)) {
            view.setOnTouchListener(RepeatTouchListener())
        }

        // The tabs call the gate directly, without onKey's haptic feedback or
        // RokuRemoteCastingAction. tvNumpad switches to the numpad layout only after the gate.
        binding.tvRemote.setOnClickListener { runAfterInterstitialAd { RokuUpdateAction(this).invoke() } }
        binding.tvTouchPad.setOnClickListener { runAfterInterstitialAd { RokuThemeAction(this, 0).invoke() } }
        binding.tvNumpad.setOnClickListener { runAfterInterstitialAd { showNumpadLayout() } }
        // Unlike the tabs, the devices, cast, feedback, themes and back icons do not call
        // runAfterInterstitialAd here.
        binding.ivDevices.setOnClickListener { showDevicesDialog() }
        binding.castIcon.setOnClickListener(CastIconClickListener(binding, this))
        binding.ivFeedback.setOnClickListener(RokuRemoteFeedbackClickListener(this))
        binding.ivThemes.setOnClickListener(RemoteThemesOrFireClickListener(this, 0))
        binding.ivBack.setOnClickListener { RokuRemoteRefreshAction(this).invoke() }

        // Swipes and taps on the pad click the matching arrow and OK buttons.
        val gestureDetector = SwipeTouchListener(activity, vibratorController, RokuTouchpadGestureListener(binding, this))
        gestureDetector.touchCallback = BooleanActionListener(this, 2)
        binding.trackpadView.setOnTouchListener(gestureDetector)
    }

    /** Each key click vibrates, passes the ad gate, then runs only while a device is connected. */
    private fun View.onKey(action: () -> Any?) {
        setOnClickListener {
            // The feedback comes before the gate, so a tap vibrates even when its action is then
            // dropped for the premium screen.
            it.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            sendKey(action)
        }
    }

    /**
     * Shared by the keys and the number cells: the ad gate first, then RokuRemoteCastingAction
     * wrapping the action.
     */
    private fun sendKey(action: () -> Any?) {
        runAfterInterstitialAd { RokuRemoteCastingAction(action, this).invoke() }
    }

    /**
     * As on the other remotes: without a connected device the action runs at once. Otherwise, while
     * "premium_counter" is true (also when unset), PremiumActivity opens and the action is dropped;
     * else the interstitial runs first and the action after it, on success or failure.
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
                lifecycleScope = lifecycleScope,
                adShowActivity = { this },
                adTag = "RokuRemoteActivity",
                placement = "RokuRemoteInterEnable",
                onDone = { onFinish() },
                onFailed = { onFinish() }
            )
        }
    }

    fun connectToDevice(device: DeviceModel) {
        // connecting is set even when the call returns early because the same device is already
        // connected.
        connecting = true
        // Devices are matched by IP. For example, if the connected device's ipAddress equals
        // device.deviceIp, nothing is redone and the connecting view is left as it is.
        if (RokuConnection.isDeviceConnected() && device.deviceIp == StreamingManager.connectedDevice?.ipAddress) {
            return
        }
        binding.clConnectionLost.visibility = View.VISIBLE
        // Without a stored ConnectableDevice, the discovery manager's available devices are
        // searched by IP. The loop does not stop at a match, so the last device with that IP wins.
        var connectableDevice = device.connectableDevice
        if (connectableDevice == null) {
            for (availableDevice in DiscoveryManager.getInstanceOrMake(activity).availableDevices) {
                if (availableDevice.ipAddress == device.deviceIp) connectableDevice = availableDevice
            }
        }
        if (connectableDevice != null) {
            // The device becomes StreamingManager's current device, and the listener's state is
            // reset before the listener is added and connect() is called.
            StreamingManager.setDevice(connectableDevice)
            singleDeviceListener.resetState()
            connectableDevice.addListener(singleDeviceListener)
            connectableDevice.connect()
        } else {
            // No device was found for that IP, so the screen returns to the disconnected look,
            // which also hides the connecting view shown above.
            showRemoteUi()
        }
    }

    /** The disconnected state: status icon off, "tap to connect", remote still usable. */
    fun showRemoteUi() {
        // Clearing connecting keeps later non-ready connection states from resetting the UI again.
        connecting = false
        binding.imgConnectionStatus.setImageResource(R.drawable.ic_disconnected)
        binding.tvDeviceName.text = getString(R.string.tapto_connect)
        binding.clConnectionLost.visibility = View.GONE
        binding.disconnectedOverlay.visibility = View.GONE
        binding.clRemote.alpha = 1f
        binding.connectionAnimation.setAnimation(R.raw.device_anim)
    }

    fun showDevicesDialog() {
        ShowDevicesDialogAction(this).invoke()
    }

    fun showRemoteLayout() {
        binding.clRemoteLayout.visibility = View.VISIBLE
        binding.clNumpadLayout.visibility = View.GONE
        binding.clTouchPadLayout.visibility = View.GONE
        // The remote tab is highlighted and the other two take tabTextColor, which needs
        // currentTheme to be set.
        setTextColorRes(R.color.themeBlueColor, binding.tvRemote)
        setTextColorRes(tabTextColor(), binding.tvNumpad, binding.tvTouchPad)
    }

    private fun showNumpadLayout() {
        // Reached only after the tab's ad gate has passed.
        EventUtils.logEvent(activity, "Numpad_Btn_Click")
        binding.clNumpadLayout.visibility = View.VISIBLE
        binding.clRemoteLayout.visibility = View.GONE
        binding.clTouchPadLayout.visibility = View.GONE
        setTextColorRes(R.color.themeBlueColor, binding.tvNumpad)
        setTextColorRes(tabTextColor(), binding.tvRemote, binding.tvTouchPad)
    }

    /** Same choice as the touch-pad tab makes for the unselected tabs. */
    private fun tabTextColor(): Int =
        if (sharedPref.isDarkMode() && currentTheme.isDefaultTheme()) R.color.textColor else R.color.solarizedDark

    /**
     * Picks the saved theme (the first one when none matches) and paints the screen with it. false
     * creates the numbers adapter, true only clears its highlight.
     */
    fun updateThemeSelection(refresh: Boolean) {
        val themes = buildThemes(sharedPref.isDarkMode())
        // If the saved selectedTheme matches no description in the list built for the dark-mode
        // setting, themes[0] is used. buildThemes must return at least one theme, or themes[0]
        // throws.
        currentTheme = themes.find { it.desctiption == sharedPref.selectedTheme } ?: themes[0]
        // The default theme uses a flat colour; any other theme uses its themeMainBg drawable.
        if (currentTheme.isDefaultTheme()) {
            binding.clMain.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary_default))
        } else {
            binding.clMain.setBackgroundResource(currentTheme.themeMainBg)
        }
        // true expects numbersAdapter to exist already, as after the onCreate call with false.
        // false builds a new adapter from getKeyLabels().
        if (refresh) {
            numbersAdapter.setHighlight(false)
        } else {
            numbersAdapter = StringAdapter(activity, getKeyLabels(), false)
        }
    }

    /** Shows the gate first, then leaves. */
    override fun handleBackPress() {
        // Back also passes the gate. With a device connected and premium_counter true,
        // PremiumActivity opens and this screen stays. Otherwise the screen finishes, after the ad
        // when one is shown.
        runAfterInterstitialAd { finish() }
    }

    /** A Roku picked in the devices dialog connects here; other types open their own remote. */
    override fun onStateChanged(state: DeviceModel) {
        (supportFragmentManager.findFragmentByTag("RokuDevicesDialogFragment") as? androidx.fragment.app.DialogFragment)?.dismiss()
        // A picked Roku connects here. For any other type, its own remote opens and this screen
        // finishes: Android devices get their URI in recentDevice, and the others get their UI
        // model as JSON.
        if (state.deviceType == DeviceType.ROKU) {
            connectToDevice(state)
        } else {
            val intent = Intent(activity, state.getRemoteActivityClass())
            if (state.deviceType == DeviceType.ANDROID) {
                intent.putExtra("recentDevice", state.androidDeviceUri)
            } else {
                intent.putExtra("recentDevice", state.toUiModel().toJson2())
            }
            startActivity(intent)
            finish()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
        const val DEFAULT_VALUE = 0
    }
}
