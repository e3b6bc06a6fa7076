/*
 * Runs when connecting to the device fails with errorCode. It hides the loader, logs the failure,
 * blanks the stored token for the current device, shows a toast, reopens the connection dialog,
 * and refreshes the connection status last.
 */
package app.ui.callbacks

import androidx.fragment.app.o_2
import app.analytics.EventUtils
import app.connection.SamsungConnection
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager
import com.renbeto.universal.tv.remote.all.ui.activities.SamsungRemoteActivity

class SamsungConnectFailure(val activity: SamsungRemoteActivity, val errorCode: String) : Runnable {
    override fun run() {
        activity.hideLoader()
        EventUtils.logEvent(activity.mActivity, "tv_connect_fail")
        val mActivity = activity.mActivity
        val deviceName = StreamingManager.connectedDevice?.friendlyName
        // For errorCode "ms.channel.timeOut" and friendly name "Living Room", this logs
        // "failed_sams_ms.channel.timeOut_Living Room"; with no device, the name part becomes
        // "null".
        EventUtils.logEvent(mActivity, "failed_sams_" + errorCode + "_" + deviceName)
        EventUtils.logEvent(activity.mActivity, "failed_sams")
        val preferences = activity.preferences
        val device = SamsungConnection.currentDevice
        // Clear the stored Samsung token
        val tokenKey = o_2.c(device?.address, "_samsungNewToken_token")
        val editor = preferences.prefs.edit()
        editor.putString(tokenKey, "")
        editor.apply()
        // Only the toast's string resource differs between a timeout and any other error.
        if (errorCode == "ms.channel.timeOut") {
            val message = activity.getString(2132017356)
            EventUtils.showSafeToast(activity.mActivity, message)
            activity.connectionDialog.show(activity.mActivity)
        } else {
            val message = activity.getString(2132017349)
            EventUtils.showSafeToast(activity.mActivity, message)
            activity.connectionDialog.show(activity.mActivity)
        }
        activity.updateConnectionStatus()
    }
}
