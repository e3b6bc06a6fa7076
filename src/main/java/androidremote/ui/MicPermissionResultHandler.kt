package androidremote.ui

import A3.b_2
import android.Manifest
import app.dialog.AllowPermissionClickListener
import app.dialog.OpenSettingsClickListener
import app.dialog.PermissionCancelClickListener
import app.dialog.SettingsCancelClickListener
import app.ui.callbacks.AudioPermissionAction
import com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui.AndroidRemoteActivity

private class MicPermissionResultHandler(private val activity: AndroidRemoteActivity) : i.a_2<Boolean> {
    override fun a(granted: Boolean) {
        if (granted) {
            // When keys is null, a granted permission starts nothing.
            activity.viewModel.remoteRepository.keys?.startVoiceSearch()
        } else {
            // No rationale after a denial means the user chose not to be asked again, so only the
            // system settings can grant it.
            if (!activity.shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
                val builder = b_2(activity.activity).d("Permission Denied Permanently")
                builder.a.f = "Please allow microphone permission to use voice search from settings"
                builder.c("Go to Settings", OpenSettingsClickListener(activity.activity))
                builder.b("Cancel", SettingsCancelClickListener())
                builder.a()
            } else {
                // The rationale is still shown here, so the request can be offered again in the
                // app.
                val builder = b_2(activity.activity).d("Permission Required")
                builder.a.f = "Please allow microphone permission to use voice search"
                builder.c("Allow", AllowPermissionClickListener(AudioPermissionAction(activity, 1)))
                builder.b("Cancel", PermissionCancelClickListener())
                builder.a()
            }
        }
    }

}
