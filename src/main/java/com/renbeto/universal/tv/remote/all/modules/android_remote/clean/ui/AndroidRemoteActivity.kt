package com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui

import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.CompletionInfo
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.ExtractedText
import android.widget.Toast
import androiddevices.Capabilities
import androiddevices.PinDialogFragment
import androidremote.ui.Listener
import app.dialog.dismissImeKeyboardFragment
import app.model.DeviceModel
import com.renbeto.universal.tv.remote.all.data.tv.androidcopy.BaseDevice
import com.renbeto.universal.tv.remote.all.data.tv.androidcopy.ClientListenerService
import com.renbeto.universal.tv.remote.all.data.tv.androidcopy.Device
import com.renbeto.universal.tv.remote.all.data.tv.androidcopy.TextInputDialog
import com.renbeto.universal.tv.remote.all.data.tv.androidcopy.TrackpadView
import kotlinx.coroutines.launch
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidremote.ui.MicPermissionResultHandler
import androidremote.ui.AppShortcutClickHandler
import androidremote.ui.RemoteLayoutToggle
import androidremote.ui.ThemeRefresher
import androidx.recyclerview.widget.GridLayoutManager
import app.adapters.AppDiffCallback
import app.adapters.AppsAdapter
import app.model.AppModel
import app.analytics.AndroidRemoteButton
import app.analytics.buttons
import app.analytics.VibratorController
import app.databinding.AndroidRemoteBinding
import app.model.ThemeModel
import app.model.buildThemes
import app.ui.callbacks.BaseClickListener
import app.ui.callbacks.MultiActionClickListener
import app.ui.callbacks.PermissionDialogAction
import app.ui.callbacks.SerialCallback
import app.ui.callbacks.ScreenSetup
import app.ui.callbacks.StoragePermissionAction
import app.ui.visibility.ViewVisibility
import com.renbeto.universal.tv.remote.all.R
import com.renbeto.universal.tv.remote.all.ui.activities.PremiumActivity
import com.renbeto.universal.tv.remote.all.ui.activities.SettingsActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The Android TV remote screen, opened for a device of type ANDROID with its device URI in the
 * "recentDevice" extra. The pooled handlers reach its binding, its view model (viewModel2) and
 * the companion's initialIndex.
 */
@AndroidEntryPoint
class AndroidRemoteActivity : Hilt_AndroidRemoteActivity(), PinDialogFragment.PinDialogCallback, Listener,
    TrackpadView.OnTrackpadListener {

    lateinit var binding: AndroidRemoteBinding

    val viewModel2: AndroidRemoteViewModel by viewModels()

    @Inject
    lateinit var vibratorController: VibratorController

    lateinit var currentTheme: ThemeModel

    /**
     * Set while the devices dialog has been asked for, so it is shown once.
     */
    var hasPendingUpdate = false

    /**
     * Set to this screen once a TV is connected; the keyboard dialog reads the TV's text field
     * through it.
     */
    var pendingActivity: AndroidRemoteActivity? = null

    /**
     * The TV's text field being edited, and its text as last synced with the keyboard dialog.
     */
    var editorInfo: EditorInfo? = null
    var extractedText: ExtractedText? = null

    /**
     * The play/pause key's toggle: true sends pause next, false sends play.
     */
    var shouldShowAds = false

    /**
     * When the TV drops a connection that is still wanted, the remote reconnects silently
     * (AndroidRemoteDisconnectedHandler).
     */
    var shouldReconnect = true

    /**
     * The remote's key views and the key each sends; registered in [buttons] on create, and a
     * click on one goes through MultiActionClickListener.
     */
    private val keyMappings = listOf(
        R.id.btnPower to AndroidRemoteButton("Power", KeyEvent.KEYCODE_POWER),
        R.id.btnUp to AndroidRemoteButton("Up", KeyEvent.KEYCODE_DPAD_UP),
        R.id.btnLeft to AndroidRemoteButton("Left", KeyEvent.KEYCODE_DPAD_LEFT),
        R.id.btnOk to AndroidRemoteButton("Ok", KeyEvent.KEYCODE_DPAD_CENTER),
        R.id.btnRight to AndroidRemoteButton("Right", KeyEvent.KEYCODE_DPAD_RIGHT),
        R.id.btnDown to AndroidRemoteButton("Down", KeyEvent.KEYCODE_DPAD_DOWN),
        R.id.btnBack to AndroidRemoteButton("Back", KeyEvent.KEYCODE_BACK),
        R.id.btnHome to AndroidRemoteButton("Home", KeyEvent.KEYCODE_HOME),
        R.id.btnVolumeUp to AndroidRemoteButton("VolumeUp", KeyEvent.KEYCODE_VOLUME_UP),
        R.id.btnVolumeDown to AndroidRemoteButton("VolumeDown", KeyEvent.KEYCODE_VOLUME_DOWN),
        R.id.btnMute to AndroidRemoteButton("Mute", KeyEvent.KEYCODE_VOLUME_MUTE),
        R.id.btnPlayPause to AndroidRemoteButton("PlayPause", KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE),
        R.id.btn0 to AndroidRemoteButton("0", KeyEvent.KEYCODE_0),
        R.id.btn1 to AndroidRemoteButton("1", KeyEvent.KEYCODE_1),
        R.id.btn2 to AndroidRemoteButton("2", KeyEvent.KEYCODE_2),
        R.id.btn3 to AndroidRemoteButton("3", KeyEvent.KEYCODE_3),
        R.id.btn4 to AndroidRemoteButton("4", KeyEvent.KEYCODE_4),
        R.id.btn5 to AndroidRemoteButton("5", KeyEvent.KEYCODE_5),
        R.id.btn6 to AndroidRemoteButton("6", KeyEvent.KEYCODE_6),
        R.id.btn7 to AndroidRemoteButton("7", KeyEvent.KEYCODE_7),
        R.id.btn8 to AndroidRemoteButton("8", KeyEvent.KEYCODE_8),
        R.id.btn9 to AndroidRemoteButton("9", KeyEvent.KEYCODE_9),
    )

    /**
     * The apps panel's shortcuts; a click on one sends the app's link to the TV
     * (AppShortcutClickHandler).
     */
    private val apps = listOf(
        AppModel("YouTube", R.drawable.app_youtube, R.color.app_youtube),
        AppModel("Playstore", R.drawable.app_playstore, R.color.app_playstore),
        AppModel("Netflix", R.drawable.app_netflix, R.color.app_netflix),
        AppModel("Prime Video", R.drawable.app_prime_video, R.color.app_prime_video),
        AppModel("Spotify", R.drawable.app_spotify, R.color.app_spotify),
        AppModel("HBO", R.drawable.app_hbo, R.color.app_hbo),
        AppModel("CNBC", R.drawable.app_cnbc, R.color.app_cnbc),
        AppModel("Disney", R.drawable.app_disney, R.color.app_disney),
    )

    /**
     * Asks for RECORD_AUDIO; a grant starts voice search on the TV.
     */
    @JvmField
    val contentLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), MicPermissionResultHandler(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AndroidRemoteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The saved theme, as after the themes screen.
        onActivityResultOk(true)
        val keyClickListener = MultiActionClickListener(this, 1)
        for ((id, button) in keyMappings) {
            buttons[id] = button
            findViewById<View>(id).setOnClickListener(keyClickListener)
        }
        binding.btnVoice.setOnClickListener(BaseClickListener(this, 1))
        binding.disconnectButton.setOnClickListener { StoragePermissionAction(this, 1).invoke() }
        binding.tvTouchPad.setOnClickListener { ScreenSetup(this, 1).invoke() }
        binding.tvNumpad.setOnClickListener { ThemeRefresher(this).invoke() }
        // The apps panel takes the remote's place, and back.
        binding.tvApps.setOnClickListener { RemoteLayoutToggle(binding).invoke() }
        binding.rvApps.layoutManager = GridLayoutManager(this, 4)
        binding.rvApps.adapter = AppsAdapter(AppDiffCallback()).also {
            it.onAppClick = AppShortcutClickHandler(this)
            it.submitList(apps)
        }
        // Back from the touchpad, the numpad or the apps to the keys.
        binding.tvRemote.setOnClickListener {
            ViewVisibility.hide(binding.clApps)
            ViewVisibility.show(binding.clRemote)
            ViewVisibility.show(binding.clRemoteLayout)
            ViewVisibility.hide(binding.clTouchPadLayout)
            ViewVisibility.hide(binding.clNumpadLayout)
        }
        binding.trackpadView.listener = this
        // While a finger is on the trackpad the scroll container keeps out of its gestures.
        binding.trackpadView.onTouchPadTouchListener = { SerialCallback(this, 1)(it) }
        // The TV's text field events: its focus opens the keyboard dialog, its close shuts it.
        viewModel2.androidConnectionRepository.inputListener = imeListener
        // The TV list hands on the picked TV's URI: connect to it.
        intent.getStringExtra("recentDevice")?.let { recentDevice ->
            lifecycleScope.launch { recentDeviceCoroutine(this@AndroidRemoteActivity, recentDevice) }
        }
    }

    /**
     * Follows the service's connection status: the PIN dialog while the TV waits for its PIN and a
     * message when the connect or the pairing fails; every status then goes through
     * connectionStatusCoroutine (connected: the TV's name and the remote; disconnected: the reset
     * and the silent reconnect).
     */
    suspend fun resumeConnectingPolling() {
        viewModel2.connectionState.collect { status ->
            when (status) {
                ClientListenerService.ConnectionStatus.PAIRING -> {
                    if (supportFragmentManager.findFragmentByTag(PIN_DIALOG_TAG) == null) {
                        PinDialogFragment().show(supportFragmentManager, PIN_DIALOG_TAG)
                    }
                }
                ClientListenerService.ConnectionStatus.FAILED -> {
                    Toast.makeText(this, R.string.connect_fail, Toast.LENGTH_SHORT).show()
                    viewModel2.handleEvent(ConnectionState.ConnectionFailed)
                    resetConnectionUi()
                }
                else -> Unit
            }
            connectionStatusCoroutine(status)
        }
    }

    /** Once connected while the connection is wanted: the title shows the TV's name. */
    fun onRemoteConnected() {
        binding.tvTitle.text = viewModel2.device?.deviceName
    }

    /** A TV picked in the devices dialog: the remote connects to it. */
    override fun onStateChanged(state: DeviceModel) {
        lifecycleScope.launch { OnDeviceSelectedCoroutine(state, this@AndroidRemoteActivity).run() }
    }

    /** Runs off the main thread: hands the picked TV to the connection service. */
    suspend fun onDeviceSelectedInBackground(device: DeviceModel, activity: AndroidRemoteActivity) {
        activity.deviceSelectedCoroutine(device)
    }

    /** With [themeChanged] (and on create) the remote takes the saved theme again. */
    fun onActivityResultOk(themeChanged: Boolean) {
        if (!themeChanged) return
        // The saved theme by its description, else the first theme for the dark-mode setting.
        val themes = buildThemes(sharedPref.isDarkMode())
        currentTheme = themes.firstOrNull { it.desctiption == sharedPref.selectedTheme } ?: themes[0]
    }

    /** The trackpad's taps and swipes act as the pad's keys of the same code. */
    override fun onKeyPress(key: Int) {
        keyMappings.firstOrNull { it.second.keyCode == key }?.let { findViewById<View>(it.first).performClick() }
    }

    /** A held tap holds OK down on the TV until it is released. */
    override fun onLongPress() {
        showInterstitialThen { (viewModel2.androidConnectionRepository.keys as? BaseDevice)?.sendIntPair(KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.ACTION_DOWN) }
    }

    override fun onLongPressRelease() {
        showInterstitialThen { (viewModel2.androidConnectionRepository.keys as? BaseDevice)?.sendIntPair(KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.ACTION_UP) }
    }

    /**
     * The TV's text field as the connection service reports it: a focused field opens the
     * keyboard dialog (or syncs the open one) with the field's text; a closed field, or the TV's
     * own keyboard dismissed, closes it.
     */
    private val imeListener = object : Device.DeviceCallback() {
        override fun onStart(input: Device, attribute: EditorInfo?, restarting: Boolean, extractedText: ExtractedText?) {
            editorInfo = attribute
            this@AndroidRemoteActivity.extractedText = extractedText
            val dialog = supportFragmentManager.findFragmentByTag(IME_DIALOG_TAG) as TextInputDialog?
            if (dialog != null) dialog.syncInputState(true)
            else TextInputDialog().show(supportFragmentManager, IME_DIALOG_TAG)
        }
        override fun onStop(input: Device) = dismissImeKeyboardFragment()
        override fun onBatchEditBegin(device: Device?) = dismissImeKeyboardFragment()
        override fun onCommandPerformed(device: Device?, command: Int, bundle: Bundle?) {}
        override fun onResult(device: Device?, newCapabilities: Capabilities?) {}
        override fun onCompletionsReceived(device: Device?, completions: Array<CompletionInfo?>?) {}
        override fun onCursorCapsMode(device: Device?, result: Int) {}
        override fun onError(device: Device?, error: Exception?) {}
        override fun onConnectionClosed(device: Device?) {}
        override fun onInputStarted(device: Device?) {}
        override fun onFullscreenChanged(device: Device?, isFullscreen: Boolean) {}
        override fun onConnected(device: Device?) {}
        override fun onConnectFailed(device: Device?, remoteError: Exception?) {}
        override fun onDisconnected(device: Device?) {}
        override fun onReady(input: Device) {}
        override fun onPause(input: Device) {}
        override fun onResume(input: Device) {}
        override fun onProgress(input: Device, progressPercentage: Int) {}
    }

    suspend fun connectRecentDevice(device: DeviceModel) {
        ReconnectRecentDeviceHandler(device, this).run()
    }

    /** The PIN the TV shows, typed in the PIN dialog, finishes the pairing. */
    override fun onCodeEntered(code: String?) {
        (viewModel2.androidConnectionRepository.service?.device as? BaseDevice)?.connectWithSecret(code)
    }

    override fun onCancelled() {
        (viewModel2.androidConnectionRepository.service?.device as? BaseDevice)?.cancelPairing()
    }

    /**
     * Sends one key code to the connected TV; nothing is sent while no TV is connected.
     */
    fun sendKey(keyCode: Int) {
        viewModel2.androidConnectionRepository.keys?.sendKeyCode(keyCode)
    }

    /**
     * Runs the action only while a TV is connected.
     */
    fun sendKeyIfConnected(action: () -> Unit) {
        if (viewModel2.isConnected()) action()
    }

    /**
     * With no TV connected the action runs at once. When "premium_counter" is true (also when the
     * key is absent) PremiumActivity opens and the action does not run. Otherwise the action runs
     * after the interstitial is dismissed or fails.
     */
    fun showInterstitialThen(action: () -> Unit) {
        if (!viewModel2.isConnected()) {
            action()
            return
        }
        if (appAdsCounter.getBoolean("premium_counter", true)) {
            startActivity(Intent(activity, PremiumActivity::class.java))
            return
        }
        myFullScreenAd.showInterstitialAd(
            lifecycle = lifecycle,
            lifecycleScope = this.lifecycleScope,
            adShowActivity = { this },
            adTag = "AndroidRemoteActivity",
            placement = "AndroidRemoteInterEnable",
            onDone = { action() },
            onFailed = { action() }
        )
    }

    /**
     * Back to the not-connected look: the title asks for a device and the connection-lost view
     * goes away.
     */
    fun resetConnectionUi() {
        binding.tvTitle.setText(R.string.connect_a_device)
        ViewVisibility.hide(binding.clConnectionLost)
    }

    /**
     * Shows the connecting / connection-lost view while a TV is being (re)connected.
     */
    fun showConnectionLost(activity: AndroidRemoteActivity) {
        ViewVisibility.show(activity.binding.clConnectionLost)
    }

    fun showDevicesDialog() {
        PermissionDialogAction(1, this).invoke()
    }

    fun handleSettingsAction() {
        startActivity(Intent(this, SettingsActivity::class.java))
    }

    override fun handleBackPress() {
        finish()
    }

    companion object {
        /**
         * The page the remote opens on.
         */
        var initialIndex = 0

        /** The connecting view goes once the TV is connected. */
        @JvmStatic
        fun hideConnectingLayout(binding: AndroidRemoteBinding) {
            ViewVisibility.hide(binding.clConnectionLost)
        }

        private const val PIN_DIALOG_TAG = "pinDialogFragment"
        private const val IME_DIALOG_TAG = "imekeyboardFragmentCopy"
    }
}
