/*
 * Sends typed text to the TV over the shared socket as a SendInputString command. It follows the
 * same reconnect-and-retry pattern as sendKeyCommand but runs on the caller's thread. The text is
 * Base64-encoded and placed in Cmd, and DataOfCmd names the encoding. doOnSent runs after a send,
 * after the second failed reconnect, or when no host or session exists, but not after a
 * JSONException.
 */
package app.connection

import app.analytics.EventUtils
import logging.AppLogger
import com.neovisionaries.ws.client.WebSocketState
import app.ui.callbacks.MultiTargetAction
import com.renbeto.universal.tv.remote.all.R
import com.renbeto.universal.tv.remote.all.RemoteApp
import org.json.JSONException
import org.json.JSONObject

fun SamsungSocketManager.sendKeyString(
    string: String?,
    doOnSent: (() -> Unit)? = null,
    exitOnConnectedFailure: Boolean = false
) {
    if (socket?.state == WebSocketState.OPEN) {
        // The DEFAULT flags wrap lines every 76 characters and end with a newline, unlike the
        // NO_WRAP encoding used for the channel name.
        val encodedString: String =
            android.util.Base64.encodeToString(string?.toByteArray(), android.util.Base64.DEFAULT)
        KeyEventHolder.keyEvents.postValue("encodedString $encodedString")
        AppLogger.tree.log("Sending key command: " + string)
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
            doOnSent?.invoke()
        } catch (e: JSONException) {
            AppLogger.tree.log("Error sending key command: " + string)
            KeyEventHolder.keyEvents.postValue("Error " + e.message)
        }
    } else if (SamsungSocketManager.host != null && SamsungSocketManager.host!!.length > 0 && SamsungConnection.session != null) {
        AppLogger.tree.log(
            "Reconnecting to send key command: " + string
        )
        val context = RemoteApp.instance
        if (context != null) {
            EventUtils.showSafeToast(
                context,
                context.getString(R.string.trying_again_to_connect)
            )
        }
        // A failed reconnect retries the text once, then reports it done.
        connect(host, MultiTargetAction(string, 2)) {
            if (!exitOnConnectedFailure) sendKeyString(string, doOnSent, true) else doOnSent?.invoke()
        }
    } else {
        doOnSent?.invoke()
    }
}
