/*
 * Builds and shows the app's dialogs, bottom sheets and popup menu for saved TVs, renaming,
 * pairing, connection confirmation and power-off, and writes renamed or newly found devices
 * through SavedDevicesDao. Each show method inflates a view binding, sets a title-less window to
 * 87% of the screen width, shows it, then wires its buttons to callbacks or listener classes
 * supplied by the caller. A few dialogs are kept in fields (alertDialog, confirmDialog,
 * pairingDialog), and some listeners are handed this helper rather than a dialog. Other listeners
 * receive the local dialog directly. Database writes start on Dispatchers.IO in a fresh
 * CoroutineScope, so callers get no completion signal.
 */
package app.analytics

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.PopupMenu
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renbeto.universal.tv.remote.all.R
import androidx.core.content.ContextCompat
import app.databinding.ConstraintTextDividerBinding
import app.databinding.CustomAlertBinding
import app.databinding.DeviceNameBinding
import app.databinding.GoToSmartBinding
import app.databinding.InputFormBinding
import app.databinding.InputRowBinding
import app.databinding.PowerOfBinding
import app.databinding.ViewConnectionBinding
import app.devices.SavedDevice
import app.devices.SavedDevicesDao
import app.model.ConnectionType
import app.model.DeviceCategory
import app.model.DeviceModel
import app.model.DeviceType
import app.model.CurveType
import app.ui.listeners2.LinkOrItemClickListener
import app.ui.onboarding.RemoteConstants
import app.ui.listeners2.ShortcutOrWifiClickListener
import app.ui.remote.GoToSmartCancelListener
import app.ui.remote.GoToSmartOkListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.AppLogger
import javax.inject.Inject

/**
 * Injected helpers: keyboard shows or hides the soft keyboard for text fields, devicesDao stores
 * saved TVs, and sharedPref chooses the dark or light colours.
 */
class DeviceDialogHelper @Inject constructor(
    val keyboard: KeyboardHelper,
    val devicesDao: SavedDevicesDao,
    val sharedPref: AppPreferences
) {

    /**
     * Replaced by each showConfirmConnectionDialog call; a dialog already held here is not
     * dismissed first.
     */
    var confirmDialog: Dialog?= null
    /**
     * Replaced by each showPairingDialog call; the listeners close their own local reference, not
     * whatever this field holds later.
     */
    var pairingDialog: Dialog? = null
    /** The Samsung "allow on your TV" sheet, set by SamsungConnectCoroutine. */
    var samsungConfirmationDialog: Dialog? = null
    private var smartDialog: Dialog? = null
    private var powerDialog: Dialog? = null
    /**
     * Exposed as a plain field to Java callers, with no getter or setter.
     */
    @JvmField
    var alertDialog: AlertDialog? = null
    private var bottomSheet: BottomSheetDialog? = null

    /**
     * Does nothing while bottomSheet is null; otherwise the sheet closes only if it is showing and
     * the activity is neither finishing nor destroyed.
     */
    fun dismissBottomSheet(mContext: AppCompatActivity) {
        bottomSheet?.let {
            it.dismissBottomSheetSafely(mContext)
        }
    }

    /**
     * Each call creates a new AlertDialog and overwrites alertDialog, then tints it for the
     * current theme after showing it.
     */
    fun showAlertDialog(mContext: AppCompatActivity) {
        val builder = AlertDialog.Builder(mContext)
        val binding = CustomAlertBinding.inflate(mContext.layoutInflater)
        alertDialog = builder.create()
        alertDialog?.let { dialog ->
            dialog.setView(binding.root)
            dialog.setCancelable(true)
            // 87% of the screen width, truncated; for example, 1080 px gives 939.6, so the width
            // is 939.
            val width = (mContext.resources.displayMetrics.widthPixels * 0.87).toInt()
            dialog.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)

            dialog.window?.setStatusBarColor(Color.TRANSPARENT)
            dialog.show()

            if (sharedPref.isDarkMode()) {
                // The layout's root background must be a GradientDrawable, or this cast throws;
                // SRC_ATOP paints the colour over the shape and keeps its rounded outline.
                val changeBgColor: GradientDrawable = binding.root.background as GradientDrawable
                changeBgColor.colorFilter = PorterDuffColorFilter(
                    ContextCompat.getColor(
                        mContext,
                        R.color.colorBlackBg
                    ), PorterDuff.Mode.SRC_ATOP
                )
                binding.tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.whiteColor))
            } else {
                val changeBgColor: GradientDrawable = binding.root.background as GradientDrawable
                changeBgColor.colorFilter = PorterDuffColorFilter(
                    ContextCompat.getColor(
                        mContext,
                        R.color.whiteColor
                    ), PorterDuff.Mode.SRC_ATOP
                )
                binding.tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.principal_color))
            }

            // The close button gets code 1, the activity and this helper, so the listener can
            // reach alertDialog.
            binding.closeBtn.setOnClickListener(
                ShortcutOrWifiClickListener(
                    1,
                    mContext,
                    this
                )
            )
        }
    }

    /**
     * Rename dialog for a saved device; the edits go to a new SavedDevice built from the same
     * fields, so the caller's object keeps its old name.
     */
    fun showSavedDeviceDialog(mContext: FragmentActivity, savedDevicee: SavedDevice) {
        val savedDevice: SavedDevice
        val dialog: Dialog
        val saveDeviceBinding: InputFormBinding
        // If the copy, the dialog or the binding cannot be built, the method returns without
        // showing anything.
        try {
            savedDevice = SavedDevice(
                savedDevicee.id,savedDevicee.name,savedDevicee.originalName,savedDevicee.ipAddress,savedDevicee.modelName,savedDevicee.connectionType,savedDevicee.location,savedDevicee.tvImageType,savedDevicee.deviceType,savedDevicee.androidDeviceUri
            )
            dialog = Dialog(mContext)
            saveDeviceBinding = InputFormBinding.inflate(mContext.layoutInflater)
        } catch (exception: Exception) {
            return
        }
        try {
            saveDeviceBinding.inputField.requestFocus()
            // Dispatchers.Main posts this launch, so the keyboard is requested after this method
            // has finished showing the dialog.
            CoroutineScope(Dispatchers.Main).launch {
                keyboard.showKeyboard(saveDeviceBinding.inputField)
            }
            dialog.apply {
                this.requestWindowFeature(Window.FEATURE_NO_TITLE)
                setContentView(saveDeviceBinding.root)
                val width = (mContext.resources.displayMetrics.widthPixels * 0.87).toInt()
                window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                show()
                // The name is set before the watcher below is attached, so the clear icon, line
                // and bottom text keep their layout visibility until the first edit.
                saveDeviceBinding.inputField.setText(savedDevice.name)

                // labelText works as the cancel button: it closes the dialog without saving.
                saveDeviceBinding.labelText.setOnClickListener({
                    dialog.dismissDialogSafely()
                })

                // Clearing the field fires the watcher below, which switches the row to its empty
                // state.
                saveDeviceBinding.iconView.setOnClickListener({
                    saveDeviceBinding.inputField.setText("")
                })
                saveDeviceBinding.inputField.addTextChangedListener(object : TextWatcher {
                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        // An empty field hides the clear icon and shows the line and hint text;
                        // any text does the opposite.
                        if (s.isNullOrEmpty()) {
                            saveDeviceBinding.iconView.visibility = View.GONE
                            saveDeviceBinding.horizontalLine.visibility = View.VISIBLE
                            saveDeviceBinding.bottomText.visibility = View.VISIBLE
                        } else {
                            saveDeviceBinding.iconView.visibility = View.VISIBLE
                            saveDeviceBinding.horizontalLine.visibility = View.GONE
                            saveDeviceBinding.bottomText.visibility = View.GONE
                        }
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }

                })
                // valueText works as the save button; the dialog closes whether or not anything is
                // written.
                saveDeviceBinding.valueText.setOnClickListener(View.OnClickListener {
                    val name = saveDeviceBinding.inputField.text.toString()
                    // The comparison ignores case, so renaming "TV" to "tv" writes nothing.
                    if (!name.equals(savedDevice.name, ignoreCase = true)) {
                        savedDevice.name = name
                        // Only a device that already has an id is written, by an insert that
                        // carries that id.
                        if (savedDevice.id != null) {
                            CoroutineScope(Dispatchers.IO).launch {
                                devicesDao.insert(savedDevice)
                                AppLogger.d("DEVICE_RENAME success = ${savedDevice.name}")
                            }
                        } else {
                            AppLogger.d("DEVICE_RENAME device is null")
                        }
                    }
                    dialog.dismissDialogSafely()
                })
            }
        }catch (exception:Exception){
        }
    }

    /**
     * The menu of a saved TV: favourite (or un-favourite), rename, delete and info. Reports the
     * picked item as one of the RemoteConstants.MENU_* values.
     */
    fun showPopupMenu(anchor: View, isFavorite: Boolean, device: SavedDevice, onItem: (Int) -> Unit) {
        val popup = PopupMenu(anchor.context, anchor)
        // The first entry is either favourite or un-favourite, depending on isFavorite.
        if (isFavorite) {
            popup.menu.add(0, RemoteConstants.MENU_UN_FAVORITE, 0, R.string.find_un_favorite)
        } else {
            popup.menu.add(0, RemoteConstants.MENU_FAVORITE, 0, R.string.find_favorite)
        }
        popup.menu.add(0, RemoteConstants.MENU_RENAME, 1, R.string.find_rename)
        popup.menu.add(0, RemoteConstants.MENU_DELETE, 2, R.string.find_delete)
        // The info entry shows the IP address, or the device name when the address is an empty
        // string.
        popup.menu.add(0, RemoteConstants.MENU_INFO, 3, device.ipAddress.ifEmpty { device.name })
        // Returning true marks the click as handled after onItem receives the MENU_* id.
        popup.setOnMenuItemClickListener { item ->
            onItem(item.itemId)
            true
        }
        popup.show()
    }

    /**
     * The pairing code dialog cannot be cancelled by back or an outside tap; titleText cancels
     * through cancelCallback and subtitleText submits the code through pairCallback.
     */
    fun showPairingDialog(
        mContext: AppCompatActivity,
        pairCallback: (String) -> Unit,
        cancelCallback: () -> Unit
    ) {
        try {
            pairingDialog = Dialog(mContext)
            val inputFormatBinding: InputRowBinding = InputRowBinding.inflate(mContext.layoutInflater, null)
            // Plain text input, so the code field accepts letters as well as digits.
            inputFormatBinding.etCode.inputType = InputType.TYPE_CLASS_TEXT
            inputFormatBinding.etCode.requestFocus()

            // dialog is a local alias for the new pairingDialog, so both button listeners close
            // this instance.
            val dialog = pairingDialog?.apply {
                this.requestWindowFeature(Window.FEATURE_NO_TITLE)
                setContentView(inputFormatBinding.root)
                val width = (mContext.resources.displayMetrics.widthPixels * 0.87).toInt()
                window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
                setCancelable(false)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                show()
            }
            inputFormatBinding.titleText.setOnClickListener({
                dialog?.dismissDialogSafely()
                cancelCallback()
            })

            inputFormatBinding.subtitleText.setOnClickListener({
                val pin = inputFormatBinding.etCode.text.toString()
                // The dialog closes before the callback runs, and the keyboard is hidden last; the
                // code is passed untrimmed, for example " 1234".
                dialog?.dismissDialogSafely()
                pairCallback(pin)
                keyboard.hideKeyboard(inputFormatBinding.etCode)
            })
        } catch (e: Exception) {
            // The event name carries the exception message; a null message becomes
            // "..._Exception_null".
            EventUtils.logEvent(mContext, "DefaultDevice_PairingDialog_Exception_${e.message.toString()}")
        }
    }

    /**
     * The dialog cannot be cancelled, so only btnSetup or btnCancel closes it; click may be null
     * and is handed to the setup listener together with this helper.
     */
    fun showConfirmConnectionDialog(mContext: AppCompatActivity,click:(()-> Unit)?) {
        AppLogger.d("showConfirmConnectionDialog")
        confirmDialog = Dialog(mContext)
        val confirmConnectionBinding: ViewConnectionBinding = ViewConnectionBinding.inflate(mContext.layoutInflater)
        confirmDialog?.apply {
            this.requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(confirmConnectionBinding.root)
            this.setCancelable(false)
            val width = (mContext.resources.displayMetrics.widthPixels * 0.87).toInt()
            window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)

            window?.setStatusBarColor(Color.TRANSPARENT)
            show()
            // Title and message are white on the dark background and black on the white one; the
            // cancel button colour and the background tint change too.
            if (sharedPref.isDarkMode()) {
                confirmConnectionBinding.tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.whiteColor))
                confirmConnectionBinding.tvMessage.setTextColor(ContextCompat.getColor(mContext, R.color.whiteColor))
                confirmConnectionBinding.btnCancel.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.colorGrayL
                    )
                )
                // The same GradientDrawable cast as in showAlertDialog applies to this layout's
                // root background.
                val changeBgColor: GradientDrawable = confirmConnectionBinding.root.background as GradientDrawable
                changeBgColor.colorFilter = PorterDuffColorFilter(
                    ContextCompat.getColor(
                        mContext,
                        R.color.colorBlackBg
                    ), PorterDuff.Mode.SRC_ATOP
                )
            } else {
                confirmConnectionBinding.tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.black))
                confirmConnectionBinding.tvMessage.setTextColor(ContextCompat.getColor(mContext, R.color.black))
                confirmConnectionBinding.btnCancel.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.btn_color
                    )
                )
                val changeBgColor: GradientDrawable = confirmConnectionBinding.root.background as GradientDrawable
                changeBgColor.colorFilter = PorterDuffColorFilter(
                    ContextCompat.getColor(
                        mContext,
                        R.color.whiteColor
                    ), PorterDuff.Mode.SRC_ATOP
                )
            }
        }
        // The setup button gets code 1, this helper and the optional click callback.
        confirmConnectionBinding.btnSetup.setOnClickListener(LinkOrItemClickListener(
            1,
            this,
            click
        ))
        // The cancel listener gets this helper rather than a dialog, so it can reach
        // confirmDialog.
        confirmConnectionBinding.btnCancel.setOnClickListener(
            GoToSmartDismissListener(this)
        )
    }

    /**
     * The dialog is not stored in a field; both listeners receive it directly, and goToSmart runs
     * only through btnOk.
     */
    fun showGoToSmartDialog(mContext: AppCompatActivity, goToSmart: () -> Unit) {
        val dialog = Dialog(mContext)
        val goToSmartBinding: GoToSmartBinding = GoToSmartBinding.inflate(mContext.layoutInflater)
        dialog.apply {
            this.requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(goToSmartBinding.root)
            // Cancelable, so the back button also closes the dialog without calling goToSmart.
            setCancelable(true)
            val width = (mContext.resources.displayMetrics.widthPixels * 0.87).toInt()
            window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
            window?.setStatusBarColor(Color.TRANSPARENT)
            show()
            goToSmartBinding.btnCancel.setOnClickListener(
                GoToSmartCancelListener(
                    dialog,
                    1
                )
            )
            goToSmartBinding.btnOk.setOnClickListener(
                GoToSmartOkListener(
                    dialog,
                    goToSmart
                )
            )
        }
    }

    /**
     * Tells that the phone has no usable IR blaster; closing the message, by OK or by cancelling
     * it, runs onClose.
     */
    fun showIrUnavailableDialog(mContext: AppCompatActivity, onClose: () -> Unit) {
        // OK dismisses rather than cancels, so onClose runs once whether the user taps OK or
        // cancels.
        AlertDialog.Builder(mContext)
            .setMessage(R.string.find_no_ir_blaster)
            .setPositiveButton(R.string.find_ok) { _, _ -> onClose() }
            .setOnCancelListener { onClose() }
            .show()
    }

    /**
     * Shown instead of the premium screen when there is no connection: buying needs the store.
     */
    fun showPurchaseDialog(mContext: AppCompatActivity) {
        // The null listener means OK just closes the message.
        AlertDialog.Builder(mContext)
            .setMessage(R.string.home_purchase_offline)
            .setPositiveButton(R.string.find_ok, null)
            .show()
    }

    /**
     * Asks the user to confirm a device; callback is handed to the connect listener together with
     * the dialog.
     */
    fun showDeviceNameDialog(mContext: FragmentActivity, deviceName: String, callback: () -> Unit) {
        val dialog = Dialog(mContext)
        val deviceNameBinding: DeviceNameBinding = DeviceNameBinding.inflate(mContext.layoutInflater)
        try {
            // A blank name, such as "  ", shows the raw message string; otherwise the name is
            // formatted into it.
            deviceNameBinding.btnMessage.text = if (deviceName.trim()
                    .isEmpty()) mContext.getString(R.string.device_name_message) else String.format(
                mContext.getString(R.string.device_name_message),
                deviceName
            )
        } catch (e: Exception) {
        }

        dialog.apply {
            this.requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(deviceNameBinding.root)
            val width = (mContext.resources.displayMetrics.widthPixels * 0.87).toInt()
            window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
            window?.setStatusBarColor(Color.TRANSPARENT)
            show()
        }
        // Cancel gets the dialog and code 0.
        deviceNameBinding.btnCancel.setOnClickListener(ActivityClickListener(dialog, 0))
        deviceNameBinding.btnConnect.setOnClickListener(
            DeviceNameConfirmListener(
                callback,
                dialog
            )
        )
    }

    fun showPowerOfDialog(mContext: AppCompatActivity, powerof: () -> Unit) {
        val dialog = Dialog(mContext)
        // When EventUtils.analyticsEnabled is true, the confirmation is skipped: powerof runs at
        // once and nothing is shown.
        if (EventUtils.analyticsEnabled) {
            powerof()
            return
        }
        val powerOfBinding: PowerOfBinding = PowerOfBinding.inflate(mContext.layoutInflater)
        dialog.apply {
            this.requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(powerOfBinding.root)
            // Not cancelable, so only Cancel or OK closes it; OK passes both powerof and the
            // dialog to its listener.
            setCancelable(false)
            val width = (mContext.resources.displayMetrics.widthPixels * 0.87).toInt()
            window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)

            window?.setStatusBarColor(Color.TRANSPARENT)
            show()
        }
        powerOfBinding.btnCancel.setOnClickListener(DismissDialogListener(dialog))
        powerOfBinding.btnOk.setOnClickListener(PowerOffConfirmListener(powerof, dialog))
    }

    companion object {
        /**
         * Bottom sheet asking the user to confirm a disconnect; both buttons receive the sheet,
         * and only confirm gets disconnectClicked. Content and listeners are set before show.
         */
        fun showDisconnectDialog(mActivity: AppCompatActivity, disconnectClicked:() -> Unit){
            val cancelDialog = BottomSheetDialog(mActivity, R.style.BottomSheetNoBackgroundTheme)
            val cancelDialogBinding = ConstraintTextDividerBinding.inflate(mActivity.layoutInflater)
            cancelDialog.setContentView(cancelDialogBinding.root)
            cancelDialog.window?.setStatusBarColor(Color.TRANSPARENT)

            cancelDialogBinding.btnCancel.setOnClickListener(DisconnectCancelListener(cancelDialog))
            cancelDialogBinding.btnConfirm.setOnClickListener(
                DisconnectConfirmListener(
                    cancelDialog,
                    disconnectClicked
                )
            )
            cancelDialog.show()
        }

        /**
         * Stores a newly connected TV as a saved device; with a null selectedDevice nothing
         * happens.
         */
        fun saveTvDevice(helper: DeviceDialogHelper, selectedDevice: DeviceModel?,location: DeviceCategory= DeviceCategory.TvLounge) {
            val connectedDeviceTv = selectedDevice ?: return
            // A null deviceName becomes an empty string, used for both the shown name and
            // originalName.
            val name=connectedDeviceTv.deviceName?:""
            try {
                val ip=connectedDeviceTv.deviceIp?:""
                var defaultDeviceEntry: SavedDevice? = null
                var newName=connectedDeviceTv.deviceName?:""
                // The try block wraps only the launch, so an error thrown by insert inside the
                // coroutine is not handled by the catch below.
                CoroutineScope(Dispatchers.IO).launch {
                    // id is null and the model name, WIFI connection and NORMAL curve are fixed;
                    // the type, URI and location come from the model and the location argument.
                    defaultDeviceEntry = SavedDevice(
                        id = null,
                        name = newName,
                        originalName = name,
                        modelName = "samsung-default",
                        ipAddress = ip,
                        connectionType = ConnectionType.WIFI,
                        deviceType = connectedDeviceTv.deviceType,
                        location = location,
                        tvImageType = CurveType.NORMAL,
                        androidDeviceUri = connectedDeviceTv.androidDeviceUri
                    )
                    AppLogger.d("creating default device entry ${defaultDeviceEntry?.location}")
                    defaultDeviceEntry?.let { helper.devicesDao.insert(it) }
                }
            } catch (e: Exception) {
                AppLogger.d("Exceptiojn in save tv ${e.message}")
            }
        }
    }
}
