package app.analytics

import android.view.View
import androidx.appcompat.app.AppCompatActivity

/**
 * The confirm button of the Samsung "allow on your TV" sheet (SamsungConnectCoroutine): the user
 * has answered the TV's prompt, so the sheet closes.
 */
class ConfirmClickListener(private val helper: DeviceDialogHelper, private val activity: AppCompatActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        helper.samsungConfirmationDialog?.dismissDialogSafely()
    }
}
