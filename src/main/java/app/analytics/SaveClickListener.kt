/*
 * Saves the renamed device when the dialog's save button is clicked.
 */
package app.analytics

import android.app.Dialog
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.databinding.InputFormBinding
import app.devices.SavedDevice
import com.renbeto.universal.tv.remote.all.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SaveClickListener(
    private val binding: InputFormBinding,
    private val activity: FragmentActivity,
    private val tvModel: SavedDevice,
    private val dialog: Dialog,
    private val helper: DeviceDialogHelper
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The emptiness check uses trimmed text, but the untrimmed text is stored, so "  Den " is
        // saved with its spaces.
        if (binding.inputField.text.toString().trim().isEmpty()) {
            EventUtils.showSafeToast(
                activity,
                activity.getString(R.string.please_enter_tv_name_first)
            )
        } else {
            tvModel.name = binding.inputField.text.toString()
            // The insert runs on the IO dispatcher while the dialog is dismissed at once, without
            // waiting for the database write.
            CoroutineScope(Dispatchers.IO).launch {
                helper.devicesDao.insert(tvModel)
            }
            dialog.dismiss()
        }
    }
}
