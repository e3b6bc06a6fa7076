package app.ui.remote

import androidx.lifecycle.lifecycleScope
import app.databinding.ActivityLayoutHolder
import com.renbeto.universal.tv.remote.all.ui.activities.fire_remote_activity.FireRemoteActivity
import kotlinx.coroutines.launch

/**
 * Confirmed in the power-off dialog: puts the Fire TV to sleep through its remote API, after the
 * same ad gate as the other keys; a failure goes to the activity's button-failure handling.
 */
internal class PowerOffSetup(
    private val binding: ActivityLayoutHolder,
    private val activity: FireRemoteActivity,
) : () -> Unit {
    override fun invoke() {
        activity.lifecycleScope.launch {
            val result = activity.fireRemoteControl.sendSpecialText("sleep")
            activity.showInterstitialThen { result.onFailure { activity.handleButtonFailure(it) } }
        }
    }
}
