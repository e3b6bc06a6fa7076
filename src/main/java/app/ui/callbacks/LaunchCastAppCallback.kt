/*
 * Launches the chosen app by its appID through the Connect SDK Launcher capability of the
 * connected streaming device, and does nothing while no device is connected.
 */
package app.ui.callbacks

import com.connectsdk.service.capability.Launcher
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager
import app.remote.ui.RokuAppModel

class LaunchCastAppCallback : (RokuAppModel) -> Unit {
    override fun invoke(it: RokuAppModel) {
        if (!StreamingManager.isConnected()) return
        StreamingManager.connectedDevice?.getCapability(Launcher::class.java)?.launchApp(it.appID, null)
    }
}
