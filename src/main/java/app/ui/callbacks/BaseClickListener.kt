/*
 * Handles clicks for two activities, chosen by kind, by casting the shared BaseActivity to the one
 * that owns the button. Kind 0 opens the premium screen from the recent list, or shows an alert
 * dialog when there is no internet. Any other kind handles the Android remote's voice button using
 * the connection state, key readiness and the record-audio permission, and then vibrates.
 */
package app.ui.callbacks

import android.Manifest
import android.content.Intent
import android.view.View
import app.analytics.EventUtils
import androidx.core.content.ContextCompat
import com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui.AndroidRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.activities.PremiumActivity
import com.renbeto.universal.tv.remote.all.ui.activities.RecentActivity
import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity

/** Shared click listener for activities; [kind] selects the handler. */
class BaseClickListener(val activity: BaseActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {

                RecentActivity.ZERO_INDEX
                val self = activity as RecentActivity
                // The premium screen is started only when the internet check passes; otherwise the
                // user sees the alert dialog and no screen opens.
                if (self.internetController.hasInternetCapability()) {
                    EventUtils.logEvent(self.activity, "Recent_Premium_click")
                    val intent = Intent(
                        self.applicationContext,
                        PremiumActivity::class.java
                    )
                    self.startActivity(intent)
                } else {
                    self.dialogUtils.showAlertDialog(self.activity)
                }

            }

            else -> {

                AndroidRemoteActivity.initialIndex
                val self = activity as AndroidRemoteActivity
                EventUtils.logEvent(self.activity, "Android_Voice_Click")
                // Nothing is sent when not connected, but the vibration below still runs on every
                // click.
                if (self.viewModel2.isConnected()) {
                    if (self.viewModel2.androidConnectionRepository.isKeysReady()) {
                        // With keys ready, the click sends the enter key; keys may be null, in
                        // which case nothing is sent.
                        self.viewModel2.androidConnectionRepository.keys?.sendEnterKey()
                    } else {
                        val permission = ContextCompat.checkSelfPermission(
                            self,
                            Manifest.permission.RECORD_AUDIO
                        )
                        // A result of 0 is PackageManager.PERMISSION_GRANTED. With the microphone
                        // permission already held the key connection is closed; without it the
                        // permission request is launched and the connection is left alone.
                        if (permission == 0) {
                            self.viewModel2.androidConnectionRepository.keys?.closeConnection()
                        } else {
                            self.contentLauncher.launch(Manifest.permission.RECORD_AUDIO)
                        }
                    }
                }
                self.vibratorController.vibrate()

            }
        }
    }
}
