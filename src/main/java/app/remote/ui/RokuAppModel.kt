/*
 * Pairs an app's name and id with an icon URL on port 8060 of the connected device.
 */
package app.remote.ui

import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager

data class RokuAppModel(
    val appName: String,
    val appID: String,
) {
    val iconUrl: String = "http://${StreamingManager.connectedDevice?.ipAddress}:8060/query/icon/${appID}"
}
