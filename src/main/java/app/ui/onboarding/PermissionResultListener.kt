/*
 * Handles the outcome of a media permission request for CastingMainFragment. A grant opens
 * CastMediaActivity for the fragment's media type. A denial shows one of two things: a snackbar
 * with a settings action when no rationale is to be shown, or a custom dialog. The dialog is
 * stored in fragment.storagePermission, and OpenSettingsClickListener later dismisses it through
 * that same field, so the field must be assigned before the dialog's buttons can be pressed.
 */
package app.ui.onboarding

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import com.renbeto.universal.tv.remote.all.R
import app.databinding.StoragePermissionDialogBinding
import app.media.browser.getFolderName
import app.media.browser.getRequiredPermission
import app.ui.callbacks.ClickHandler2
import app.ui.snackbar.SnackbarActionListener
import android.graphics.drawable.ColorDrawable
import com.google.android.material.snackbar.Snackbar
import com.renbeto.universal.tv.remote.all.modules.casting.ui.media_activity.CastMediaActivity

/** Opens the media screen once the permission is granted, otherwise explains how to grant it. */
class PermissionResultListener(private val fragment: CastingMainFragment) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        if (result) {
            val intent = Intent(fragment.mContext, CastMediaActivity::class.java)
            // The enum's name is passed, so the receiving activity must look the type up by that
            // name.
            intent.putExtra("mediaType", fragment.mediaType.name)
            fragment.startActivity(intent)
        } else if (!fragment.shouldShowRequestPermissionRationale(fragment.mediaType.getRequiredPermission())) {
            val snackbar = Snackbar.make(
                fragment.binding.root,
                fragment.getString(R.string.permission_denied_message, fragment.mediaType.getFolderName()),
                Snackbar.LENGTH_LONG
            )
            snackbar.setAction(fragment.getString(R.string.settings), SnackbarActionListener(fragment, 1))
            snackbar.show()
        } else {
            // A new dialog replaces any earlier one held in the field each time this branch runs.
            fragment.storagePermission = Dialog(fragment.mContext)
            val dialogBinding = StoragePermissionDialogBinding.inflate(LayoutInflater.from(fragment.mContext))
            fragment.storagePermission.setCanceledOnTouchOutside(true)
            fragment.storagePermission.setCancelable(true)
            fragment.storagePermission.setContentView(dialogBinding.root)
            dialogBinding.btnSettings.setOnClickListener(OpenSettingsClickListener(fragment))
            dialogBinding.btnCancel.setOnClickListener(ClickHandler2(fragment, 2))
            // The dialog takes 80% of the screen width.
            val width = (fragment.resources.displayMetrics.widthPixels * 0.8).toInt()
            // For example, a 1080-pixel-wide screen gives a width of 864 pixels, and the height
            // wraps the content.
            fragment.storagePermission.run {
                // The rounded drawable set on the next line replaces this transparent background.
                window?.setBackgroundDrawable(ColorDrawable(0))
                window?.setBackgroundDrawableResource(R.drawable.bg_dialog_rounded)
                window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            fragment.storagePermission.show()
        }
    }
}

/** Opens the application details settings page and closes the permission dialog. */
class OpenSettingsClickListener(private val fragment: CastingMainFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val intent = Intent()
        // This action opens the system's details page for the package named in the package: URI,
        // which is this app.
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        intent.data = Uri.fromParts("package", fragment.mContext.packageName, null)
        // The settings screen opens in a new task, and that task's stack is cleared first.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Checking that an activity resolves avoids an ActivityNotFoundException; the dialog is
        // dismissed either way.
        if (intent.resolveActivity(fragment.mContext.packageManager) != null) {
            fragment.startActivity(intent)
        }
        fragment.storagePermission.dismiss()
    }
}
