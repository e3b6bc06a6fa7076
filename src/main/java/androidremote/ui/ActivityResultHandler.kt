package androidremote.ui

import androidx.activity.result.ActivityResult
import com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui.AndroidRemoteActivity

private class ActivityResultHandler(private val activity: AndroidRemoteActivity) : i.a_2<ActivityResult> {
    /**
     * Any other result code, including cancel, is ignored without a callback.
     */
    override fun a(result: ActivityResult) {
        val resultCode = result.resultCode
        // -1 is Activity.RESULT_OK
        if (resultCode == -1) {
            activity.onActivityResultOk(true)
        }
    }
}
