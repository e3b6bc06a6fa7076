/*
 * Runs a Fire TV remote screen. It reads a device saved as JSON from the launching intent,
 * connects to it through the injected FireRemoteControl, and switches the header, cast icon and
 * progress panel between the connected and disconnected states. Connection and pairing both report
 * back as Result values. A ShowPairingDialog event opens PairingDialogFragment, whose code returns
 * through onPaired and ends in updateConnectedUi or resetConnectionUi. A remote button awaits its
 * command first and only then passes the outcome through showInterstitialThen, so the key is sent
 * even when an ad or the premium screen follows. The network observer and the device picker
 * callback can clear or replace the device at any time.
 */
package com.renbeto.universal.tv.remote.all.ui.activities.fire_remote_activity

import ai.topedge.core.MyRemoteException
import ai.topedge.core.connection.RemoteConnectionException
import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.HapticFeedbackConstants
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androiddevices.AndroidDevicesDialogFragment
import androidremote.ui.Listener
import app.connection.KeyEventHolder
import app.databinding.ActivityLayoutHolder
import app.devices.fromJson
import app.devices.toDevice
import app.devices.toJson2
import app.model.DeviceModel
import app.model.DeviceType
import app.model.getRemoteActivityClass
import app.model.toConnectionInfo
import app.network.observeNetwork
import app.remoteconfig.AnalyticsLogger
import app.analytics.AnalyticsSetup
import app.touch.HashUtil
import app.ui.callbacks.ExceptionFunction1
import app.ui.callbacks.LeftNavigationAction
import app.ui.callbacks.DeviceKeyActionHandler
import app.ui.callbacks.runOnUiThreadIfAlive
import app.ui.listeners2.MenuClickListener
import app.ui.remote.CastIconClickListener
import app.ui.remote.ClickHandler
import app.ui.remote.KeyboardVisibilityListener
import app.ui.remote.PlaceholderClickListener
import app.ui.remote.ShimmerHideAction
import app.ui.remote.SpeechResultCallback
import app.ui.remote.PowerOffSetup
import app.analytics.VibratorController
import app.analytics.RepeatTouchListener
import app.analytics.enableViewTree
import app.analytics.EventUtils
import com.renbeto.universal.tv.remote.all.R
import com.renbeto.universal.tv.remote.all.ui.activities.PremiumActivity
import dagger.hilt.android.AndroidEntryPoint
import fire.FireRemoteControl
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import remote.connection.ConnectionDeviceModel
import remote.connection.ConnectionState
import remote.connection.PairingEvent
import timber.log.Timber

/**
 * Acts as the pairing dialog's listener (onPaired, onPairingCancelled), as the click listener for
 * the two dialog buttons, and as the device picker's Listener through onStateChanged.
 */
@AndroidEntryPoint
class FireRemoteActivity : Hilt_FireRemoteActivity(), PairingDialogFragment.PairingListener,
    View.OnClickListener, Listener {

    var adHandle: Job? = null
    /**
     * Set to true in onCreate when already connected, at the start of every connectToDevice call
     * and in updateConnectedUi. Nothing in this class sets it back to false.
     */
    var connected = false

    /**
     * The injected layout holder becomes the content view in onCreate. Every view reference in
     * this class goes through it.
     */
    @Inject
    lateinit var binding: ActivityLayoutHolder

    @Inject
    lateinit var vibratorController: VibratorController

    /**
     * Its device property is state shared by the whole class. onCreate and onStateChanged fill it,
     * handleButtonFailure reconnects to it, and resetConnectionUi and the network observer set it
     * to null.
     */
    @Inject
    lateinit var fireRemoteControl: FireRemoteControl

    /**
     * Assigned only in onCreate and passed to AnalyticsSetup.update after a successful pairing. A
     * Fire TV chosen later through onStateChanged does not replace it.
     */
    private var selectedDevice: DeviceModel? = null

    /**
     * registerForActivityResult must be called before the activity reaches STARTED, so the
     * launcher is created as a property initializer and not on demand. The title's speech
     * recognition (ClickHandler 0) returns through it into the keyboard field.
     */
    @JvmField
    val intentLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SpeechResultCallback(this))

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any binding view is touched below.
        setContentView(binding.root)
        AnalyticsLogger.logEvent(activity, "Fire_Remote_screen_launched")
        // The "recentDevice" extra carries the device as JSON. onStateChanged writes the same key
        // when it hands a device to another remote screen.
        val devicestring = intent.getStringExtra("recentDevice")
        intent.getBooleanExtra("isFireStick", false)
        val bannerId = "ca-app-pub-0000000000000000/0000000000"
        // ShimmerHideAction and ExceptionFunction1 are the banner's success and failure callbacks.
        // They receive this activity.
        myBannerAd.showBannerAd(
            activity,
            bannerId,
            "RemotePageBannerEnable",
            "FireRemoteActivity",
            binding.bannerView,
            ShimmerHideAction(this),
            { ExceptionFunction1(this, 1).invoke(it) })
        // Each step is null-safe, so a missing extra leaves device null and skips the connect step
        // below.
        val device = devicestring?.fromJson()?.toDevice()
        Timber.d("onCreate: $device")
        selectedDevice = device
        // Now connect to the address
        if (!fireRemoteControl.isConnected() && device != null) {
            fireRemoteControl.device = device.toConnectionInfo()
            connectToDevice(device.toConnectionInfo())
        }

// Initialize UI
        if (fireRemoteControl.isConnected()) {
            // Any exception from updateConnectedUi falls back to the same disconnected header as
            // the else branch.
            try {
                connected = true
                updateConnectedUi()
            } catch (e: java.lang.Exception) {
                binding.deviceLable.text = getString(R.string.no_device_connected)
                binding.castIcon.setImageResource(R.drawable.ic_cast)
            }
        } else {
            binding.deviceLable.text = getString(R.string.no_device_connected)
            binding.castIcon.setImageResource(R.drawable.ic_cast)
        }

        // Observe network changes
        lifecycleScope.launch {
            // flowWithLifecycle collects only while the activity is at least STARTED and restarts
            // collection when it returns. Only a false value acts; regaining the network does not
            // reconnect.
            callbackFlow { observeNetwork(activity) }
                .flowWithLifecycle(lifecycle)
                .collect { isConnected ->
                    if (!isConnected) {
                        if (fireRemoteControl.isConnected()) {
                            // The toast appears only if the control still reports a connection.
                            // The device and UI are reset either way.
                            showMessage("Remote Disconnected")
                        }
                        fireRemoteControl.device = null
                        resetConnectionUi()
                    }
                }
        }

// Click listeners
        binding.titleLabel.setOnClickListener(ClickHandler(this, 0))

        // The help label gets a listener that only acts as a placeholder.
        binding.lblHelp.setOnClickListener(PlaceholderClickListener())

        // The menu and cast icon open their actions through callback objects that receive this
        // activity.
        binding.menu.setOnClickListener(MenuClickListener(this, 1))

        binding.castIcon.setOnClickListener(CastIconClickListener(binding, this))

        // Every view here goes to remoteClickListener, which hands it to handleRemoteClick.
        // nextButtonFire, fastBtnTv, topBtnTv and volumeUp reach its empty branch, so clicking
        // them sends nothing.
        val remoteButtons = arrayOf(
            binding.okButtonFire,
            binding.backButtonFire,
            binding.homeButtonFire,
            binding.nextButtonFire,
            binding.topBtnTv,
            binding.fastBtnTv,
            binding.topBtnTv,
            binding.rewindButtonFire,
            binding.rewindBtnTv,
            binding.leftKeyTxt,
            binding.rightKeyTxt,
            binding.upKeyTxt,
            binding.downKeyTxt,
            binding.playButtonFire,
            binding.volumeUp,
            binding.rootButtonFire
        )

        for (button in remoteButtons) {
            button.setOnClickListener(remoteClickListener)
        }

        // These two views go through onClick instead, which shows the ad gate or the power dialog.
        val dialogButtons = arrayOf(binding.leftBtnTv, binding.powerButton)

        for (button in dialogButtons) {
            button.setOnClickListener(this)
        }

        // Touch listeners for the navigation and media buttons
        val fastRepeat = HashUtil.attachRepeatListener(binding.topBtnTv, RepeatTouchListener())
        // attachRepeatListener gets a view and a listener. Its return value becomes the touch
        // listener set on fastBtnTv.
        binding.fastBtnTv.setOnTouchListener(fastRepeat)
        binding.topBtnTv.setOnTouchListener(RepeatTouchListener())
        binding.rewindButtonFire.setOnTouchListener(RepeatTouchListener())
        binding.rewindBtnTv.setOnTouchListener(RepeatTouchListener())
        // Each call's result feeds the next call: left, then right, then up. The last result is
        // set as the touch listener on downKeyTxt.
        val rightRepeat = HashUtil.attachRepeatListener(binding.leftKeyTxt, RepeatTouchListener())
        val upRepeat = HashUtil.attachRepeatListener(binding.rightKeyTxt, rightRepeat)
        val downRepeat = HashUtil.attachRepeatListener(binding.upKeyTxt, upRepeat)
        binding.downKeyTxt.setOnTouchListener(downRepeat)

        binding.keyboard.isScrollContainer = false
        val field = binding.etKeyboard


        // The same background reset runs again in KeyboardFocusListener whenever the field loses
        // focus.
        field.setBackgroundResource(0)



        // The editor action, text and focus listeners are inner classes, so they reach this
        // activity's binding and fireRemoteControl.
        field.setOnEditorActionListener(KeyboardEditorActionListener())
        field.addTextChangedListener(KeyPressWatcher())

        field.setOnFocusChangeListener(KeyboardFocusListener())


        // KeyboardVisibilityListener runs on every layout pass of the field's view tree.
        field.viewTreeObserver.addOnGlobalLayoutListener(
            KeyboardVisibilityListener(
                binding,
                this
            )
        )
    }


    /**
     * A Throwable that is not a MyRemoteException yields a null error and does nothing. A
     * reconnect also needs fireRemoteControl.device to still be set, so after resetConnectionUi
     * the failure is just logged.
     */
    fun handleButtonFailure(e: Throwable) {
        Timber.tag("handleFailureOnButton")
        Timber.d("Exception = ${e.cause}")
        val error = (e as? MyRemoteException)?.error
        // The error kind at ordinal 1 triggers a reconnect; all others are ignored
        if (error?.ordinal == 1) {
            val remoteControl = fireRemoteControl
            remoteControl.device?.also { remote ->
                connectToDevice(remote)
            }
        }
    }

    /**
     * Each click starts its own coroutine in lifecycleScope. The coroutine is cancelled when the
     * activity is destroyed, and the binding is read only when a click happens.
     */
    private val remoteClickListener = View.OnClickListener { view ->
        lifecycleScope.launch {
            handleRemoteClick(view, binding)
        }
    }

    /**
     * Shows the connecting state before the result arrives: the main panel appears with a white
     * tint, the progress view is hidden and the label reads connected. updateConnectedUi or
     * resetConnectionUi later hides the panel again.
     */
    @SuppressLint("SetTextI18n")
    private fun connectToDevice(remote: ConnectionDeviceModel) {
        lifecycleScope.launch {

            connected = true

            if (connected) {
                binding.main.visibility = View.VISIBLE
                binding.connectProgress.visibility = View.GONE
                binding.main.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        activity,
                        R.color.pureWhite
                    )
                )
                binding.noConnectedTv.text = getString(R.string.connected)
            }
            // connectRemote suspends until the control reports either a pairing event or a
            // failure.
            fireRemoteControl.connectRemote(remote).fold(
                onSuccess = { pairingEvent ->
                    when (pairingEvent) {
                        PairingEvent.ShowPairingDialog -> {
                            // Checking the tag prevents a second pairing dialog from stacking. The
                            // finishing and destroyed checks keep it off a closing activity.
                            if (supportFragmentManager.findFragmentByTag("androidPairingFragment") == null && !isFinishing && !isDestroyed) {
                                PairingDialogFragment().apply {
                                    show(
                                        supportFragmentManager,
                                        "androidPairingFragment"
                                    )
                                }
                            }

                        }

                        // Both PairingSuccess paths, this one and the one in onPaired, refresh the
                        // header and report selectedDevice to analytics.
                        PairingEvent.PairingSuccess -> {
                            updateConnectedUi()
                            AnalyticsSetup.update(selectedDevice)
                        }
                    }
                },
                onFailure = { e ->
                    resetConnectionUi()
                    Timber.tag("FireRemoteFilure")
                    Timber.d("${e.cause}")
                    val connectionState = (e as RemoteConnectionException).error
                    if (connectionState is ConnectionState.ConnectionFailed) {
                        // Only a ConnectionFailed state shows a toast. Any other failure just
                        // resets the UI silently.
                        if (!isFinishing && !isDestroyed) {
                            showMessage("Connection Failed")
                        }
                    }
                }
            )

        }
    }

    /**
     * Does nothing when the control reports no connection. A device without a name is shown as
     * "Unknown". When shown, it hides the main panel and re-enables the remote at full opacity.
     */
    private fun updateConnectedUi() {
        if (fireRemoteControl.isConnected()) {
            try {
                connected = true
                val deviceName = fireRemoteControl.device?.deviceName ?: "Unknown"
                binding.deviceLable.text = deviceName
                binding.castIcon.setImageResource(R.drawable.cast_connected)
                if (internetController.hasInternetCapability() || fireRemoteControl.isConnected()) {
                    binding.main.visibility = View.GONE
                    binding.clRemote.enableViewTree()
                    binding.clRemote.alpha = 1.0f
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The remote stays enabled and fully opaque even when disconnected. Clearing the device stops
     * handleButtonFailure from reconnecting.
     */
    fun resetConnectionUi() {
        binding.main.visibility = View.GONE
        binding.clRemote.enableViewTree()
        binding.clRemote.alpha = 1.0f
        binding.deviceLable.text = getString(R.string.no_device_connected)
        binding.castIcon.setImageResource(R.drawable.ic_cast)
        fireRemoteControl.device = null
    }

    /**
     * Has three outcomes. If not connected, the action runs at once. If the "premium_counter" flag
     * is true, which is also its default when the key is missing, PremiumActivity opens and the
     * action never runs. Otherwise an interstitial shows, and the action runs whether the ad
     * completes or fails. Example: connected with no saved flag means a failed key result is never
     * handled.
     */
    fun showInterstitialThen(action: () -> Unit) {
        if (!fireRemoteControl.isConnected()) {
            action()
            return
        }

        // Check premium status
        if (appAdsCounter.getBoolean("premium_counter", true)) {
            val intent = Intent(activity, PremiumActivity::class.java)
            startActivity(intent)
            return
        }

        // Show interstitial ad
        myFullScreenAd.showInterstitialAd(
            lifecycle = lifecycle,
            lifecycleScope = this.lifecycleScope,
            adShowActivity = { this },
            adTag = "FireRemoteActivity",
            placement = "FireRemoteInterEnable",
            onDone = { action() },
            onFailed = { action() }
        )
    }

    /**
     * Any exception while posting the device action is recorded in analytics instead of being
     * thrown.
     */
    fun showDevicesDialog() {
        try {
            runOnUiThreadIfAlive(DeviceKeyActionHandler(this, 1))
        } catch (e: Exception) {
            EventUtils.recordException(Exception("showDevicesDialog: ${e.message}"))
        }
    }

    /**
     * Haptic feedback fires for any view that reaches here, even one no branch handles.
     */
    override fun onClick(view: View?) {
        view?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        when (view) {
            binding.leftBtnTv -> {
                showInterstitialThen(LeftNavigationAction(this, 1))
            }

            binding.powerButton -> {
                if (fireRemoteControl.isConnected()) {
                    // The power dialog opens only while connected. A click when disconnected gives
                    // haptic feedback and nothing else.
                    dialogUtils.showPowerOfDialog(activity, PowerOffSetup(binding, this))
                }

            }

            else -> {}
        }
    }

    /**
     * A null code is sent as an empty string. On success, only PairingSuccess updates the UI; any
     * other event is ignored.
     */
    override fun onPaired(code: String?) {
        lifecycleScope.launch {
            fireRemoteControl.pairRemote(code ?: "").fold(
                onSuccess = { pairingEvent ->
                    if (pairingEvent == PairingEvent.PairingSuccess) {
                        updateConnectedUi()
                        AnalyticsSetup.update(selectedDevice)
                    }
                },
                onFailure = { e ->
                    resetConnectionUi()
                    val connectionState = (e as RemoteConnectionException).error
                    if (connectionState is ConnectionState.PairingFailed) {
                        // Only a PairingFailed state shows a message. Every failure still resets
                        // the UI and clears the device first.
                        showMessage("Pairing Failed")
                    }
                }
            )
        }
    }

    /**
     * Cancelling the dialog clears the device, so the screen returns to its disconnected header.
     */
    override fun onPairingCancelled() {
        resetConnectionUi()
    }


    /**
     * Dismisses any open device picker found by tag. A Fire TV reconnects in place. Any other type
     * opens its own remote screen with the "recentDevice" extra, and this activity finishes so it
     * does not stay on the back stack.
     */
    override fun onStateChanged(device: DeviceModel) {

        val fragment = supportFragmentManager.findFragmentByTag("RokuDevicesDialogFragment")

        fragment?.apply { (this as AndroidDevicesDialogFragment).dismiss() }

        // Navigate to appropriate remote based on device type
        when (device.deviceType) {
            DeviceType.FIRETV -> {
                connectToDevice(device.toConnectionInfo())
                return
            }

            else -> {}
        }
        val deviceClass = device.getRemoteActivityClass()
        val intent = Intent(activity, deviceClass)
        // Android devices pass their androidDeviceUri string. Other types pass JSON built through
        // toUiModel().toJson2().
        if (device.deviceType == DeviceType.ANDROID){
            intent.putExtra("recentDevice", device.androidDeviceUri)
        } else {
            intent.putExtra("recentDevice", device.toUiModel().toJson2())
        }
        startActivity(intent)
        finish()
    }

    /**
     * When focus leaves the field, it hides the title and enter button and clears the background.
     * It closes the soft keyboard only if the input method is accepting text, and ignores any
     * exception from that.
     */
    private inner class KeyboardFocusListener : View.OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            if (!hasFocus) {
                binding.titleLabel.visibility = View.INVISIBLE
                binding.enterBtn.visibility = View.GONE
                val field = binding.etKeyboard
                field.setBackgroundResource(0)

                // Get input method manager and hide keyboard
                val inputMethodManager = this@FireRemoteActivity.keyboard.inputMethodManager
                try {
                    if (inputMethodManager.isAcceptingText) {
                        field.clearFocus()
                        inputMethodManager.hideSoftInputFromWindow(
                            field.windowToken, 0
                        )
                    }
                } catch (e: Exception) {
                    // Handle exception silently
                }
            }
        }

    }

    /**
     * Returns true only when all of these hold: there is a non-null event, the action id is DONE,
     * the key is DEL, and the event is ACTION_DOWN. In that case it publishes "KEY_DELETE" to
     * KeyEventHolder.keyEvents and sends back(). Returning false leaves the event to default
     * handling.
     */
    private inner class KeyboardEditorActionListener : TextView.OnEditorActionListener {
        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            if (event != null && actionId == EditorInfo.IME_ACTION_DONE) {
                if (event.keyCode == KeyEvent.KEYCODE_DEL) {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        KeyEventHolder.keyEvents.value = "KEY_DELETE"
                        lifecycleScope.launch {
                            fireRemoteControl.back()
                        }

                        return true
                    }
                }
            }
            return false
        }

    }

    /**
     * Only logs what was typed; no text is sent to the device from here.
     */
    private inner class KeyPressWatcher : TextWatcher {
        override fun beforeTextChanged(
            charSequence: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
            val length = charSequence.length
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            // The slice holds just the inserted characters. Typing "b" after "a" gives start 1 and
            // count 1, so it yields "b".
            val keyPress = charSequence.subSequence(start, start + count).toString()
            Timber.tag("keyPress")
            Timber.d("keyPress: $keyPress")
        }

        override fun afterTextChanged(editable: Editable) {
        }

    }

    /**
     * Every branch awaits its command before calling showInterstitialThen, so the ad or premium
     * screen can only change whether a failure is handled. The binding parameter shadows the
     * property; the click listener passes the property itself.
     */
    suspend fun handleRemoteClick(view: View, binding: ActivityLayoutHolder) {

        when (view) {
            binding.okButtonFire -> {
                val result = fireRemoteControl.ok()
                showInterstitialThen { result.onFailure { handleButtonFailure(it) } }
            }

            binding.backButtonFire -> {
                val result = fireRemoteControl.back()
                showInterstitialThen { result.onFailure { handleButtonFailure(it) } }
            }

            binding.homeButtonFire -> {
                val result = fireRemoteControl.home()
                showInterstitialThen { result.onFailure { handleButtonFailure(it) } }
            }

            binding.rewindButtonFire -> {
                val result = fireRemoteControl.fastForwardMedia()
                showInterstitialThen { result.onFailure { handleButtonFailure(it) } }
            }

            binding.rewindBtnTv -> {
                val result = fireRemoteControl.rewindMedia()
                showInterstitialThen { result.onFailure { handleButtonFailure(it) } }
            }

            binding.leftKeyTxt -> {
                val result = fireRemoteControl.left()
                showInterstitialThen { result.onFailure { handleButtonFailure(it) } }
            }

            binding.rightKeyTxt -> {
                val result = fireRemoteControl.right()
                showInterstitialThen { result.onFailure { handleButtonFailure(it) } }
            }

            binding.upKeyTxt -> {
                val result = fireRemoteControl.up()
                showInterstitialThen { result.onFailure { handleButtonFailure(it) } }
            }

            binding.downKeyTxt -> {
                val result = fireRemoteControl.down()
                showInterstitialThen { result.onFailure { handleButtonFailure(it) } }
            }

            binding.playButtonFire -> {
                val result = fireRemoteControl.playMedia()
                showInterstitialThen { result.onFailure { handleButtonFailure(it) } }
            }

            binding.rootButtonFire -> {
                // The root button sends the text "menu" through sendSpecialText rather than a
                // dedicated key method.
                val result = fireRemoteControl.sendSpecialText("menu")
                showInterstitialThen { result.onFailure { handleButtonFailure(it) } }
            }

            binding.nextButtonFire, binding.fastBtnTv, binding.topBtnTv, binding.volumeUp -> {}

        }

    }

    companion object {
        const val NO_CODE = 0
    }
}
