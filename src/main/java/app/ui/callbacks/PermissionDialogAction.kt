package app.ui.callbacks

import app.analytics.dismissDialogSafely
import app.dialog.findFragmentByTag
import logging.AppLogger
import app.ui2.BaseBottomSheet
import androiddevices.AndroidDevicesDialogFragment
import android.os.Handler
import android.os.Looper
import android.view.View
import com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui.AndroidRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.activities.PermissionActivity
import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity
import androidremote.ui.ActivityRunnable

/** Activity callbacks, selected by [kind]. */
class PermissionDialogAction(private val kind: Int, private val activity: BaseActivity) : () -> Unit {
    /**
     * Kind 0 needs a PermissionActivity and any other kind an AndroidRemoteActivity; otherwise the
     * cast throws.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                val a = activity as PermissionActivity
                a.updatePermissionState(true)
            }
            else -> {/* Show the Android devices dialog */
                val a = activity as AndroidRemoteActivity
                // Dismiss any active dialog
                a.dialogUtils.alertDialog?.dismissDialogSafely()
                // Check if a dialog with the same tag is already added
                val existingDialog = a.findFragmentByTag("androidDevicesDialogFragment")
                // A fragment already under this tag means the dialog is showing or queued, so a
                // second one is never added.
                if (existingDialog != null) return
                // Skip showing the dialog if the connection-lost view is shown or it was already requested
                if (a.binding.clConnectionLost.visibility == View.VISIBLE || a.hasPendingUpdate) return
                // Show dialog
                a.hasPendingUpdate = true
                // Showing a fragment on a finishing or destroyed activity would fail, so that case
                // only sets the flag.
                if (!a.isFinishing && !a.isDestroyed) {
                    val fragment: BaseBottomSheet = AndroidDevicesDialogFragment()
                    fragment.show(a.supportFragmentManager, "androidDevicesDialogFragment")
                    AppLogger.log("Devices Dialog Showed")
                    // ActivityRunnable runs on the main thread 300 ms after show is called.
                    Handler(Looper.getMainLooper())
                        .postDelayed(ActivityRunnable(a), 300L)
                }
            }
        }
    }
}
