/*
 * Switches the Roku remote screen between its apps panel and its remote panel each time it is
 * invoked, as a no-argument function object that holds the screen's binding. Opening the apps
 * panel first asks the connected device for its installed apps, and the results go to a new
 * RokuAppListListener, while closing the panel just swaps the views back.
 */
package app.ui.callbacks

import android.view.View
import app.databinding.RokuRemoteBinding
import app.ui.visibility.ViewVisibility
import app.remote.ui.RokuAppListListener
import app.remote.ui.RokuConnection
import com.connectsdk.service.capability.VolumeControl
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager
import com.renbeto.universal.tv.remote.all.ui.activities.RokuRemoteActivity

class AppsPanelToggle(val binding: RokuRemoteBinding) : () -> Unit {
    override fun invoke() {
        val i = RokuRemoteActivity.DEFAULT_INDEX
        val binding = this.binding
        // Only the visibility of clApps decides which way to switch, and clRemote is always set
        // the opposite way in both branches.
        if (binding.clApps.visibility == View.VISIBLE) {
            ViewVisibility.hide(binding.clApps)
            ViewVisibility.show(binding.clRemote)
        } else {
            val stateStore = RokuConnection.stateStore
            val playbackStateFlow = StreamingManager.playbackStateFlow
            // Load the installed apps only when a Roku device is connected
            if (StreamingManager.isRoku()) {
                // Both safe calls skip the request when no device is connected or it lacks the
                // capability, and the panel is still shown below.
                StreamingManager.connectedDevice?.getCapability(
                    VolumeControl::class.java
                )?.getApps(RokuAppListListener())
            }
            ViewVisibility.show(binding.clApps)
            ViewVisibility.hide(binding.clRemote)
        }
    }
}
