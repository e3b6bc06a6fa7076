package app.ui.callbacks

import android.Manifest
import android.content.Intent
import android.view.View
import app.analytics.EventUtils
import app.callbacks.ColorCompat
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
                // Premium opens only when online. Offline, the no-internet dialog is shown and no
                // event is logged.
                if (self.getInternetController().isConnected()) {
                    EventUtils.logEvent(self.getActivity(), "Recent_Premium_click")
                    val intent = Intent(
                        self.applicationContext,
                        PremiumActivity::class.java
                    )
                    self.startActivity(intent)
                } else {
                    self.getDialogUtils().showNoInternetDialog(self.getActivity())
                }

            }

            else -> {

                AndroidRemoteActivity.initialIndex
                val self = activity as AndroidRemoteActivity
                EventUtils.logEvent(self.getActivity(), "Android_Voice_Click")
                // Nothing voice-related happens unless connected. While voice input is active, a
                // tap sends Enter. Otherwise a permission result of 0 closes the connection, and
                // any other result asks for RECORD_AUDIO through contentLauncher.
                if (self.getViewModel2().isConnected) {
                    if (self.getViewModel2().voiceInput.isActive()) {
                        self.getViewModel2().voiceInput.client?.sendEnterKey()
                    } else {
                        val permission = ColorCompat.checkSelfPermission(
                            self,
                            Manifest.permission.RECORD_AUDIO
                        )
                        if (permission == 0) {
                            self.getViewModel2().voiceInput.client?.closeConnection()
                        } else {
                            self.contentLauncher.launch(Manifest.permission.RECORD_AUDIO)
                        }
                    }
                }
                // Vibrates on every tap, connected or not.
                self.vibratorController.vibrate()

            }
        }
    }
}
