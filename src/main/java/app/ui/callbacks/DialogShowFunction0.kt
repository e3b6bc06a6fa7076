/*
 * Runs one of three no-argument actions chosen by kind, each casting target to the type it needs.
 * Kind 0 shows the device picker dialog for the Roku screen and then the remote UI. Kind 1 toggles
 * play and pause through PlayPauseController. Any other kind returns the remote-config
 * max_repeat_delay value multiplied by 1000.
 */
package app.ui.callbacks

import app.ads5.RemoteAdConfigProvider
import app.touch.PlayPauseController
import androiddevices.AndroidDevicesDialogFragment
import com.renbeto.universal.tv.remote.all.data.tv.defaultremote.DefaultRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.activities.RokuRemoteActivity

/** Shared no-argument callback; [kind] selects the action run on [target]. */
class DialogShowFunction0(val target: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {

                RokuRemoteActivity.DEFAULT_INDEX
                val self = target as RokuRemoteActivity
                val findFragmentByTag =
                    self.getSupportFragmentManager()
                        .findFragmentByTag("RokuDevicesDialogFragment")
                // If a dialog with this tag is already added, the whole kind returns early, so
                // showRemoteUi below is skipped too.
                if (findFragmentByTag != null) return Unit

                // An AndroidDevicesDialogFragment is shown under the Roku tag, and that tag is
                // what the check above looks for.
                val androidDevicesDialog = AndroidDevicesDialogFragment()
                androidDevicesDialog.show(
                    self.getSupportFragmentManager(),
                    "RokuDevicesDialogFragment"
                )
                self.showRemoteUi()
                Unit

            }

            1 -> {

                DefaultRemoteActivity.UNSET_FLAG
                val self = target as DefaultRemoteActivity
                // The activity's context is passed with null as the second argument.
                PlayPauseController.togglePlayPause(self.activity, null)
                Unit

            }

            else -> {

                val self = target as RemoteAdConfigProvider
                // The config value is scaled by 1000, so a stored 3 returns 3000; the
                // multiplication is done on Long.
                self.remoteConfig.getLong("max_repeat_delay") * 1000

            }
        }
    }
}
