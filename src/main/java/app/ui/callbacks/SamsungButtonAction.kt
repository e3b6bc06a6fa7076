/*
 * Dispatches on value. With 0, a Samsung button press is sent while the connection is up. With any
 * other value, key is a Result, and its failure is handed to the Fire TV screen.
 */
package app.ui.callbacks

import app.analytics.EventUtils
import app.analytics.RemoteKeyMap
import app.connection.SamsungConnection
import com.renbeto.universal.tv.remote.all.ui.activities.SamsungRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.activities.fire_remote_activity.FireRemoteActivity
import app.databinding.SamsungRemoteBinding

class SamsungButtonAction(private val value: Int, private val key: Any?, private val keyCodeSupplier: Any?) : () -> Unit {
    override fun invoke() {
        when (value) {
            0 -> {
                SamsungRemoteActivity.Companion.INITIAL_FLAG
                // Nothing happens while SamsungConnection is not connected.
                if (SamsungConnection.isConnected()) {
                    val typedKey = key as SamsungRemoteActivity
                    val binding = typedKey.binding
                    val keyMap = RemoteKeyMap.buildKeyMap(binding)
                    val keyId = (keyCodeSupplier as SamsungRemoteBinding).keyView.id
                    // The pressed view's id looks up its button name and key code. An id missing
                    // from the map leaves mapping null, so there is no event, command or
                    // vibration.
                    val mapping = keyMap[keyId]
                    mapping?.let { keyMap ->
                        EventUtils.logEvent(typedKey.activity, "Sams_Btn_Click_" + keyMap.btnName)
                        SamsungConnection.sendCommand(keyMap.keyCode, BrandsSupplier(1), SamsungNoOpAction(), )
                        typedKey.vibratorController.vibrate()
                    }
                }
            }

            else -> {
                // In this branch keyCodeSupplier must be a FireRemoteActivity. A successful Result
                // does nothing.
                key as Result<*>
                key.exceptionOrNull()?.let {
                    FireRemoteActivity.Companion.handleButtonFailure(keyCodeSupplier as FireRemoteActivity, it)
                }
            }
        }
    }

}
