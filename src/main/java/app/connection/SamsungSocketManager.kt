/*
 * Keeps one shared WebSocket to the TV's remote-control channel on port 8002 and sends JSON
 * commands over it as text frames. connect() closes a gate flag, builds the socket on an IO
 * coroutine and adds a saved token if one exists. It then registers a listener that reopens the
 * gate, runs the connected callback and stores a new token. sendKeyCommand and the sendKeyString
 * extension send when the socket is open, or else reconnect and retry once. The last failure
 * callback passed to connect() is kept in onFailure, and the listener calls it on timeout or
 * unauthorized events.
 */
package app.connection

import android.os.StrictMode
import android.util.Base64
import app.analytics.AppPreferences
import app.analytics.EventUtils
import logging.AppLogger
import app.ui.callbacks.SamsungNoOpAction
import app.ui.remote.DualModeFunction
import com.neovisionaries.ws.client.WebSocket
import com.neovisionaries.ws.client.WebSocketAdapter
import com.neovisionaries.ws.client.WebSocketException
import com.neovisionaries.ws.client.WebSocketFactory
import com.neovisionaries.ws.client.WebSocketFrame
import com.neovisionaries.ws.client.WebSocketState
import com.renbeto.universal.tv.remote.all.R
import com.renbeto.universal.tv.remote.all.RemoteApp
import javax.inject.Singleton
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import java.security.KeyManagementException
import org.json.JSONException
import org.json.JSONObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object SamsungSocketManager {
    /**
     * Must be assigned before connect() runs or the listener receives a connect event, because
     * both read token preferences through it.
     */
    lateinit var sharedPref: AppPreferences

    // When set, an empty message is sent once the channel reports a connection
    var sendPending = false
    var socket: WebSocket? = null
    var host: String? = null

    /**
     * Gate for connect(). It is false from the moment a connect starts until a text message, a
     * connect error, closeSocket() or a caught exception sets it back to true.
     */
    var isRequestCompleted = true
    /**
     * Holds the failure callback of the most recent connect() call, including a call that returned
     * early. The listener clears it on ms.channel.connect, so later timeout events only close the
     * socket.
     */
    var onFailure: ((String) -> Unit)? = null

    /**
     * Sends a close frame if a socket exists, then drops the reference and reopens the gate. If
     * sendFrame throws, the catch skips both resets, so socket and isRequestCompleted keep their
     * values.
     */
    fun closeSocket() {
        try {
            if (socket != null) {
                val frame = WebSocketFrame()
                frame.fin = true
                frame.opcode = 8 // close frame
                socket!!.sendFrame(frame)
            }
            AppLogger.tree.log("Closing socket samsungwebsocket")
            // A connect still waiting for the TV's answer ends here, so a later connect can start.
            isRequestCompleted = true
            socket = null
        } catch (r: Exception) {
            AppLogger.tree.log("Error closing socket " + r.message)
            r.printStackTrace()
        }
    }


    /**
     * Synchronized, so checking and setting isRequestCompleted are not interleaved between
     * callers. The socket work itself runs later in a coroutine, outside the lock.
     */
    @Synchronized
    fun connect(host: String?, onConnected: () -> Unit, onFailed: (String) -> Unit) {
        onFailure = onFailed

        if (!isRequestCompleted) return

        // If the socket is already open, the method returns without calling onConnected.
        if (socket?.state == WebSocketState.OPEN) {
            return
        }
        isRequestCompleted = false
        AppLogger.tree.log("isRequestCompleted =$isRequestCompleted")
        this.host = host
        AppLogger.tree.log("opening socket")
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val sf = WebSocketFactory()

                // Set the preferred connection timeout value.
                sf.connectionTimeout = 10000

                // Obtain an SSLContext instance.
                val c: SSLContext = SSLContext.getInstance("TLS")

                // Initialize the SSLContext instance.
                try {
                    // The TLS context uses AllTrustingManager, and hostname verification is turned
                    // off below, so the TV's certificate is accepted without the usual checks.
                    c.init(
                        null, arrayOf<TrustManager>(
                            AllTrustingManager()
                        ), null
                    )
                } catch (e: KeyManagementException) {
                    throw RuntimeException("Failed to initialize an SSLContext.", e)
                }
                sf.sslContext = c
                sf.verifyHostname = false

                // This setting applies only to the IO worker thread running this coroutine.
                val policy: StrictMode.ThreadPolicy = StrictMode.ThreadPolicy.Builder().permitAll().build()
                StrictMode.setThreadPolicy(policy)
                // Reads the token that the listener saved under the current session's device name.
                // It is empty when no token has been stored for that name.
                val prevToken: String = java.lang.String.valueOf(
                    sharedPref.preferences
                        .getString(SamsungConnection.session?.deviceName + "_samsungNewToken_token", "")
                )
                val context = RemoteApp.instance
                if (context != null) {
                    AppLogger.tree.log("Prev token =${prevToken.isNotEmpty()}")
                    EventUtils.logEvent(context, "token= ${prevToken.isNotEmpty()}")
                }
                // With no token the URL has only the Base64 channel name; otherwise the saved
                // token is appended as the token parameter.
                if (prevToken.length == 0) {
                    AppLogger.tree.log("Opening socket samsungwebsocket")
                    socket =
                        sf.createSocket("https://${SamsungSocketManager.host}:8002/api/v2/channels/samsung.remote.control?name=" + Base64.encodeToString("Universal TvRemote".toByteArray(), Base64.NO_WRAP))

                } else {
                    AppLogger.tree.log("Already Opening socket samsungwebsocket")
                    socket =
                        sf.createSocket(
                            "https://${SamsungSocketManager.host}:8002/api/v2/channels/samsung.remote.control?name=" +
                                    Base64.encodeToString("Universal TvRemote".toByteArray(), Base64.NO_WRAP) +
                                    "&token=" + prevToken
                        )
                }

                if (socket != null) {
                    // Register a listener to receive WebSocket events.
                    val s = SamsungSocketListener()
                    // Set before the listener is registered, because this lateinit callback is
                    // read when the ms.channel.connect event arrives.
                    s.connectedCallback = onConnected
                    // A failed connect goes to the listener, as an asynchronous connect reports it.
                    try { socket!!.addListener(s).connect() } catch (e: WebSocketException) { s.onConnectError(socket!!, e) }
                }
                // When the socket is open, the gate stays closed until the first text message
                // reopens it. Otherwise the socket is disconnected, and onConnectError has already
                // reported the failed connect.
                if (socket!!.state == WebSocketState.OPEN) {
                    AppLogger.tree.log("Already Opened socket samsungwebsocket")
                    return@launch
                }
                socket?.disconnect()
            } catch (_: Exception) {
                // Any exception reopens the gate and reports the same timeout code the listener
                // uses. An OutOfMemoryError is swallowed without reopening the gate, so later
                // connects return early until closeSocket() or a listener event resets it.
                isRequestCompleted = true
                onFailed("ms.channel.timeOut")
            } catch (_: OutOfMemoryError) {
            }
        }
    }

    /**
     * Sends one remote key as a Click command from an IO coroutine. If the socket is not open but
     * a host and a session exist, it reconnects and passes key and onSent to DualModeFunction on
     * success. Otherwise it calls onFailed. retryOnConnect marks the second attempt.
     */
    fun sendKeyCommand(
        key: String,
        retryOnConnect: Boolean = false,
        onFailed: (() -> Unit)? = null,
        onSent: SamsungNoOpAction? = null
    ) {
        AppLogger.tree.log("Sending key command: " + key)
        try {
            CoroutineScope(Dispatchers.IO).launch {
                if (socket?.state == WebSocketState.OPEN) {
                    AppLogger.tree.log("Sending key command: " + key)

                    // Produces
                    // {"method":"ms.remote.control","params":{"Cmd":"Click","DataOfCmd":key,"Option":"false","TypeOfRemote":"SendRemoteKey"}}.
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("method", "ms.remote.control")
                        val paramsObject = JSONObject()
                        paramsObject.put("Cmd", "Click")
                        paramsObject.put("DataOfCmd", key)
                        paramsObject.put("Option", "false")
                        paramsObject.put("TypeOfRemote", "SendRemoteKey")
                        jsonObject.put("params", paramsObject)
                        sendMessage(jsonObject.toString())
                        // Called once sendMessage returns, even when sendMessage sent nothing
                        // because the socket closed in between.
                        onSent?.invoke()
                        AppLogger.tree.log("Sent key command: $key")
                    } catch (e: JSONException) {
                        AppLogger.tree.log("Error sending key command: " + key)
                        KeyEventHolder.keyEvents.postValue("Error " + e.message)
                    }
                } else if (host != null && host!!.length > 0 && SamsungConnection.session != null) {
                    AppLogger.tree.log(
                        "Reconnecting to send key command: " + key
                    )
                    val context = RemoteApp.instance
                    if (context != null) {
                        EventUtils.showSafeToast(
                            context,
                            context.getString(R.string.trying_again_to_connect)
                        )
                    }
                    // A failed reconnect retries the key once, then reports the failure.
                    connect(host, { DualModeFunction(1, key, onSent).invoke() }) {
                        // connect() stores this lambda in onFailure even when it returns early
                        // because another connect is still pending.
                        if (!retryOnConnect) sendKeyCommand(key, true, onFailed, onSent) else onFailed?.invoke()
                    }
                } else {
                    onFailed?.invoke()
                }
            }
        } catch (e : Exception){
            // Only exceptions raised while launching reach this block; exceptions thrown inside
            // the coroutine body do not.
            AppLogger.tree.log("Error sending key command: " + key)
            KeyEventHolder.keyEvents.postValue("Error " + e.message)
        }
    }

    /**
     * Sends only while the socket is open and drops the message otherwise. Null or empty text
     * becomes a text frame with no payload, which is what the sendPending path sends.
     */
    fun sendMessage(message: String?) {
        if (socket?.state == WebSocketState.OPEN) {
            val frame = WebSocketFrame()
            frame.fin = true
            frame.opcode = 1 // text frame
            if (message != null && message.length != 0) frame.setPayload(message) else frame.setPayload(null as ByteArray?)
            socket!!.sendFrame(frame)
        }
    }

    @Singleton
    internal class SamsungSocketListener() : WebSocketAdapter() {
        lateinit var connectedCallback: () -> Unit

        /**
         * Every text message reopens the gate first. A message without "event", or a connect event
         * without "data", then throws JSONException before the steps below.
         */
        override fun onTextMessage(websocket: WebSocket, str: String) {
            val jsonObject = JSONObject(str)
            isRequestCompleted = true
            AppLogger.tree.log("isRequestCompleted =$isRequestCompleted $str")

            val eventType = jsonObject.getString("event")
            when (eventType) {
                "ms.channel.connect" -> {
                    onFailure = null
                    val eventDataJsonObject = jsonObject.getJSONObject("data")

                    // The callback runs before any token is saved, so it fires even when the event
                    // carries no token.
                    connectedCallback()

                    if (!eventDataJsonObject.isNull("token")) {
                        val newToken = eventDataJsonObject.getString("token")
                        val editor = sharedPref.preferences.edit()
                        // This is the same key connect() reads, so the next connect for this
                        // device name appends the new token.
                        editor.putString(SamsungConnection.session?.deviceName + "_samsungNewToken_token", newToken)
                        editor.apply()
                    }
                    if (sendPending) {
                        sendPending = false
                        sendMessage(null)
                    }
                }
                else -> {
                    // The match ignores case, so an event such as ms.channel.timeOut matches;
                    // other events are ignored.
                    if (eventType.contains("timeOut", true) || eventType.contains("unauthorized", true)) {
                        onFailure?.invoke(eventType)
                        closeSocket()
                        AppLogger.tree.log("Connected else $eventType")
                    }
                }
            }
        }

        override fun onConnectError(websocket: WebSocket, exception: WebSocketException?) {
            // Reports the same code as the exception path in connect(), so callers get a single
            // failure string for both.
            isRequestCompleted = true
            onFailure?.invoke("ms.channel.timeOut")
            AppLogger.tree.log("isRequestCompleted =$isRequestCompleted")
        }

        override fun onMessageError(websocket: WebSocket, cause: WebSocketException?, frames: List<WebSocketFrame>?) {
            KeyEventHolder.keyEvents.postValue("onMessageError " + cause!!.message)
        }

        override fun onUnexpectedError(websocket: WebSocket, cause: WebSocketException?) {
            KeyEventHolder.keyEvents.postValue("onUnexpectedError " + cause!!.message)
        }
    }
}
