/*
 * Forwards an activity result to the remote activity, calling onActivityResultOk(true) only when
 * the result code is OK; any other code, such as a cancelled result, is ignored.
 */
package androidremote.ui

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui.AndroidRemoteActivity

private class ActivityResultHandler(private val activity: AndroidRemoteActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val resultCode = result.resultCode
        // -1 is Activity.RESULT_OK
        if (resultCode == -1) {
            activity.onActivityResultOk(true)
        }
    }
}
