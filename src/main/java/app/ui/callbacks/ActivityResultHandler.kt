/*
 * Reacts to a launched activity's result: only RESULT_OK makes the remote activity refresh its
 * theme selection, and any other result code is ignored.
 */
package app.ui.callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.renbeto.universal.tv.remote.all.ui.activities.RokuRemoteActivity

class ActivityResultHandler(private val activity: RokuRemoteActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            activity.updateThemeSelection(true)
        }
    }
}
