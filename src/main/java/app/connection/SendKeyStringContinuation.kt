package app.connection

import app.analytics.EventUtils
import app.model.CurrentDevice
import app.logging.AppLogger
import app.network.SocketState
import app.ui.callbacks.MultiTargetAction
import app.util.StringFormatter
import com.renbeto.universal.tv.remote.all.R
import com.renbeto.universal.tv.remote.all.RemoteApp
import org.json.JSONException
import org.json.JSONObject

fun SamsungSocketManager.sendKeyString(
    string: String?,
    doOnSent: (() -> Unit)? = null,
    exitOnConnectedFailure: Boolean = false
) {
    if (socket?.isState(SocketState.OPEN) == true) {
        val encodedString: String =
            android.util.Base64.encodeToString(string?.toByteArray(), android.util.Base64.DEFAULT)
        KeyEventHolder.keyEvents.record("encodedString $encodedString")
        AppLogger.tree.log(StringFormatter.format("Sending key command: ", string))
        val jsonObject = JSONObject()
        try {
            jsonObject.put("method", "ms.remote.control")
            val paramsObject = JSONObject()

            paramsObject.put("Cmd", encodedString)
            paramsObject.put("DataOfCmd", "base64")
            paramsObject.put("Option", "false")
            paramsObject.put("TypeOfRemote", "SendInputString")
            jsonObject.put("params", paramsObject)
            sendMessage(jsonObject.toString())
            AppLogger.tree.log("Sent key command: $string")
        } catch (e: JSONException) {
            AppLogger.tree.log(StringFormatter.format("Error sending key command: ", string))
            KeyEventHolder.keyEvents.record("Error " + e.message)
        }
    } else if (SamsungSocketManager.host != null && SamsungSocketManager.host!!.length > 0 && CurrentDevice.device != null) {
        AppLogger.tree.log(
            StringFormatter.format(
                "Reconnecting to send key command: ",
                string
            )
        )
        val context = RemoteApp.instance
        if (context != null) {
            EventUtils.showSafeToast(
                context,
                context.getString(R.string.trying_again_to_connect)
            )
        }
        connect(host, MultiTargetAction(string, 2), SendKeyStringRetry(exitOnConnectedFailure, doOnSent, string))
    } else {
        doOnSent?.invoke()
    }
}
