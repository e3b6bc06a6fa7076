/*
 * Requests a permission type and, when it is missing, can show a dialog that hands the user off to
 * settings. requestPermission stores the type and callback that isGranted, showDialog and
 * hasPermission then read, so it must run first. The host must assign the launchers before a
 * system request or settings hand-off can happen. The callback receives only the type, and it is
 * called on grant, on cancel and when no request could start, so the call alone does not mean the
 * permission was granted.
 */
package app.analytics

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import app.databinding.SimpleRowBinding
import com.renbeto.universal.tv.remote.all.R
import permissions.hasLocationPermission
import permissions.hasMediaPermission
import permissions.mediaPermissions
import utils.PermissionCallback
import utils.PermissionType
import utils.bindSafeClick

class PermissionDialog(@JvmField val activity: AppCompatActivity) {
    private val binding: SimpleRowBinding by lazy { SimpleRowBinding.inflate(activity.layoutInflater) }
    private val dialogInstance by lazy {
        Dialog(activity).apply {

        }

    }
    /**
     * Only STORAGE has an entry, so LOCATION is never requested through the launcher and
     * hasPermission is false for it.
     */
    private val permissionsMap: HashMap<PermissionType, Array<String>> by lazy {
        hashMapOf(
            PermissionType.STORAGE to mediaPermissions()
        )
    }
    var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    var settingsLauncher: ActivityResultLauncher<Intent>? = null
    private var callback: PermissionCallback? = null
    fun getDialog(): Dialog {
        return dialogInstance
    }

    private var permission: PermissionType? = null
    /**
     * Guards against configuring and showing the dialog twice; only the dismiss listener resets
     * it.
     */
    private var dialogShown = false

    fun showDialog(
    ) {
        if (isGranted()) {
            permission?.let { callback?.onPermissionResult(it) }
        } else {
            if (dialogShown) {
                return
            } else {
                getDialog().run {

                    // This block runs on every call that shows the dialog, so the text and click
                    // handlers are set again from the current permission.
                    setContentView(binding.root)
                    setCancelable(true)
                    setCanceledOnTouchOutside(true)
                    setOnDismissListener {
                        dialogShown = false
                    }
                    binding.titleText.text = when (permission) {
                        PermissionType.STORAGE -> activity.getString(R.string.storage_permission_message)
                        PermissionType.LOCATION -> activity.getString(R.string.location_permission_message)
                        else -> activity.getString(R.string.permission_message)
                    }
                    binding.imgCancel.bindSafeClick {
                        dialogInstance.dismiss()
                        // Reports the type even though nothing was granted.
                        permission?.let { callback?.onPermissionResult(it) }
                    }
                    binding.tvok.bindSafeClick {
                        launchPermissionSettings(activity, settingsLauncher, permissionName = "")
                    }
                    val dialogWidthFraction = 0.8 // Set this value between 0.0 and 1.0
                    val screenWidth = activity.resources.displayMetrics.widthPixels
                    // For example, a screen 1080 px wide gives a dialog 864 px wide.
                    val targetWidth = (screenWidth * dialogWidthFraction).toInt()


                    window?.apply {
                        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    }
                    // Replaces the transparent background set just above with the rounded-corner
                    // drawable.
                    window?.setBackgroundDrawableResource(R.drawable.app_round_corner_dialog_background)
                    window?.setLayout(
                        targetWidth,
                        WindowManager.LayoutParams.WRAP_CONTENT
                    )
                    if (!isShowing)
                        show()
                    dialogShown = true

                }
            }
        }
    }

    /**
     * True when the system says a rationale should be shown for any permission of the stored type.
     * False for a null type or for a type with no entry in the map.
     */
    fun hasPermission(): Boolean {
        return permissionsMap[permission]?.any {
            ActivityCompat.shouldShowRequestPermissionRationale(
                activity,
                it
            )
        } ?: false
    }

    private fun isGranted(): Boolean {

        return when (permission) {
            PermissionType.STORAGE -> {
                activity.hasMediaPermission()
            }

            PermissionType.LOCATION -> {
                activity.hasLocationPermission()
            }

            else -> {
                false
            }
        }
    }

    fun requestPermission(permissionType: PermissionType?, callback: PermissionCallback?) {
        this.callback = callback
        this.permission = permissionType

        if (!isGranted()) {
            // null when there is nothing to request or no launcher is registered
            val result = permissionsMap[permissionType]?.let {
                try {
                    permissionLauncher?.launch(
                        it
                    )
                } catch (e: Exception) {
                    // A launch that throws yields null, so the callback is still called on
                    // this path.
                    null
                }
            }
            // result is non-null only when a launcher exists and launch returned normally; in that
            // case the callback is left to whatever handles the launcher's result.
            if (result == null) {
                permissionType?.let { callback?.onPermissionResult(it) }
            }

        } else {
            permissionType?.let { callback?.onPermissionResult(it) }
        }
    }


}
