/*
 * Controls a Fire TV over HTTP by pairing with a PIN and then sending navigation and media
 * commands that carry a client token saved in shared preferences under the device name.
 * connectRemote must run first because it sets the shared device that every later URL and token
 * lookup reads. After a probe request, it either reports success when a token is already saved or
 * asks the TV to display a PIN. The PIN then goes to pairRemote, which stores the returned token.
 * A 403 on a command clears that token, so isConnected turns false and the next connectRemote
 * shows the PIN again.
 */
package fire

import ai.topedge.core.MyRemoteException
import ai.topedge.core.connection.RemoteConnectionException
import ai.topedge.core.fire.FireTvDisplayCodeBody
import ai.topedge.core.fire.FireTvResponse
import ai.topedge.core.fire.FireTvSendPairingCode
import android.content.Context
import android.util.Log
import androidx.core.content.edit
import com.google.gson.Gson
import remote.connection.ConnectionDeviceModel
import remote.connection.ConnectionState
import remote.connection.PairingEvent
import dagger.hilt.android.qualifiers.ApplicationContext
import network.request
import prefs.RemotePrefs
import prefs.SavedDevice
import javax.inject.Inject
import javax.inject.Singleton

/**
 * As a singleton, one device and one token lookup are shared by every screen that injects this
 * class.
 */
@Singleton
class FireRemoteControl @Inject constructor(
    @ApplicationContext context: Context, private val prefHelper: RemotePrefs
) {
    /**
     * The target device is set only by connectRemote. Its ipAddress becomes the host of every URL,
     * and its deviceName is the preferences key for the token.
     */
    var device: ConnectionDeviceModel? = null

    // Only checked against null before sending a request.
    private fun getBaseUrl(): String? {
        // Yields null when device is null or its ipAddress is blank, for example "" or "  ". The
        // senders turn that into a thrown exception, which their catch reports as
        // TV_NOT_CONNECTED.
        return device?.ipAddress?.takeIf { it.isNotBlank() }?.let { "http://$device.ipAddress:8060/" }
    }


    private fun getClientToken(): String {
        // An empty result means the device is unpaired. The elvis operator also maps a null return
        // to "" so callers only test isNotEmpty.
        return prefHelper.prefs.getString(device?.deviceName, "") ?: ""
    }


    /**
     * The device is assigned before any network call, so it stays the current device even when
     * this method returns ConnectionFailed.
     */
    suspend fun connectRemote(device: ConnectionDeviceModel): Result<PairingEvent> {
        this.device = device
        val url = "http://${device.ipAddress}:8009/apps/FireTVRemote"
        try {
            // The returned Result is ignored, so only an exception thrown from this probe stops
            // the method here.
            request(url)
            // A token saved by an earlier pairRemote call skips the PIN step entirely.
            val hasbeenSetCookie = getClientToken().isNotEmpty()
            if (hasbeenSetCookie) {
                return Result.success(value = PairingEvent.PairingSuccess)
            }
            // Asks the TV to show a PIN on screen. ShowPairingDialog tells the caller to collect
            // that PIN and pass it to pairRemote.
            val pinDisplayUrl = "https://${device.ipAddress}:8080/v1/FireTV/pin/display"
            val headerMap = HashMap<String, String>().apply {
                put("x-api-key", "0987654321")
                put("Content-Type", "application/json; charset=utf-8")
            }
            val body = FireTvDisplayCodeBody("BoostVision's Fire TV")
            val jsonBody = Gson().toJson(body)
            val response = request(pinDisplayUrl, jsonBody, headerMap)
            if (response.isSuccess) {
                return Result.success(value = PairingEvent.ShowPairingDialog)
            }
            // A failed PIN request and any thrown exception both end in the same ConnectionFailed
            // state.
            return Result.failure(RemoteConnectionException(ConnectionState.ConnectionFailed()))
        } catch (e: Exception) {
            return Result.failure(RemoteConnectionException(ConnectionState.ConnectionFailed()))
        }
    }

    suspend fun ok(): Result<Boolean> = sendRequest(action = "select")


    suspend fun home(): Result<Boolean> = sendRequest("home")

    suspend fun up(): Result<Boolean> = sendRequest("dpad_up")

    suspend fun down(): Result<Boolean> = sendRequest("dpad_down")

    suspend fun right(): Result<Boolean> = sendRequest("dpad_right")

    suspend fun left(): Result<Boolean> = sendRequest("dpad_left")

    suspend fun back(): Result<Boolean> = sendRequest("back")

    /**
     * This method relies on device having been set by connectRemote, whose PIN display step must
     * come first.
     */
    suspend fun pairRemote(pairingCode: String): Result<PairingEvent> {
        try {
            val url = "https://${device?.ipAddress}:8080/v1/FireTV/pin/verify"
            val headerMap = HashMap<String, String>().apply {
                put("x-api-key", "0987654321")
                put("Content-Type", "application/json; charset=utf-8")
            }
            val body = FireTvSendPairingCode(pin = pairingCode)
            val jsonBody = Gson().toJson(body)
            val response = request(url, jsonBody, headerMap)
            if (response.isSuccess) {
                // Calling getOrThrow cannot throw here because isSuccess was checked. A malformed
                // body would throw from Gson and land in the catch as PairingFailed.
                val finalresult: FireTvResponse = Gson().fromJson(response.getOrThrow(), FireTvResponse::class.java)
                Log.d("cvrr", "Fire Send pairing")
                // The description of a successful verification holds the client token.
                if (finalresult.description?.isNotEmpty() == true) {
                    // The token is stored under "fire" when the device or its name is null.
                    val clientToken = device?.deviceName ?: "fire"
                    prefHelper.prefs.edit {
                        putString(clientToken, finalresult.description.toString())
                    }
                    return Result.success(value = PairingEvent.PairingSuccess)
                }
            }
            // This is reached when the HTTP call fails or the description is null or empty. Either
            // way, no token is saved.
            return Result.failure(RemoteConnectionException(connectionState = ConnectionState.PairingFailed))
        } catch (ex: Exception) {
            return Result.failure(RemoteConnectionException(connectionState = ConnectionState.PairingFailed))
        }
    }

    /**
     * The text is used directly as the action query value.
     */
    suspend fun sendSpecialText(text: String): Result<Boolean> = sendRequest(text)


    /**
     * The same as sendRequest, except that action is the whole path and query after the port, such
     * as "v1/media?action=play".
     */
    private suspend fun sendGenericRequest(action: String): Result<Boolean> {
        try {
            if (getBaseUrl() == null) throw Exception("")
            val endPoint = "https://${device?.ipAddress}:8080/$action"
            val mapHeaders = HashMap<String, String>().apply {
                put("x-api-key", "0987654321")
                put("Content-Type", "application/json; charset=utf-8")
                // The header is sent even when the token is empty, so an unpaired device gets a
                // request without a usable token.
                put("x-client-token", getClientToken())
            }
            val result = request(url = endPoint, headers = mapHeaders)
            if(result.isSuccess){
                return Result.success(true)
            }else{
                return Result.failure(MyRemoteException(SavedDevice.TV_NOT_CONNECTED))
            }
        } catch (ex: Exception) {
            // Errors are classified by matching text in the exception message, so a change in the
            // HTTP layer's wording would drop them to TV_NOT_CONNECTED.
            if (ex.message?.contains("Socket timeout has expire") == true) {
                return Result.failure(
                    MyRemoteException(
                        SavedDevice.SocketTimeout
                    )
                )
            }
            // A 403 means the stored client token is no longer accepted.
            if (ex.message?.contains("403", true) == true) {
                // Writing "" rather than removing the key still makes getClientToken return empty.
                // As a result, isConnected becomes false and connectRemote will request a new PIN.
                device?.deviceName?.let {
                    prefHelper.prefs.edit {
                        putString(it, "")
                    }
                }
                return Result.failure(
                    MyRemoteException(
                        SavedDevice.PAIRING_EXPIRED
                    )
                )
            }
            return Result.failure(MyRemoteException(SavedDevice.TV_NOT_CONNECTED))
        }

    }

    private suspend fun sendRequest(action: String): Result<Boolean> {
        try {
            if (getBaseUrl() == null) throw Exception("")
            val endPoint = "https://${device?.ipAddress}:8080/v1/FireTV?action=$action"
            val mapHeaders = HashMap<String, String>().apply {
                put("x-api-key", "0987654321")
                put("Content-Type", "application/json; charset=utf-8")
                put("x-client-token", getClientToken())
            }
            val result = request(url = endPoint, headers = mapHeaders)
            if(result.isSuccess){
                return Result.success(true)
            }else{
                return Result.failure(MyRemoteException(SavedDevice.TV_NOT_CONNECTED))
            }
        } catch (ex: Exception) {
            if (ex.message?.contains("Socket timeout has expire") == true) {
                return Result.failure(
                    MyRemoteException(
                        SavedDevice.SocketTimeout
                    )
                )
            }
            // A 403 means the stored client token is no longer accepted.
            if (ex.message?.contains("403", true) == true) {
                device?.deviceName?.let {
                    prefHelper.prefs.edit {
                        putString(it, "")
                    }
                }
                return Result.failure(
                    MyRemoteException(
                        SavedDevice.PAIRING_EXPIRED
                    )
                )
            }
            return Result.failure(MyRemoteException(SavedDevice.TV_NOT_CONNECTED))
        }
    }

    /**
     * Both conditions are needed: a device selected by connectRemote and a non-empty saved token.
     */
    fun isConnected(): Boolean {
        return this.device != null && getClientToken().isNotEmpty()
    }

    suspend fun playMedia(): Result<Boolean> {
        // Routed through sendGenericRequest, so timeouts and 403 responses are handled the same
        // way as key presses.
        return sendGenericRequest("v1/media?action=play")
    }


    /**
     * Sends a keyDown scan and then a matching keyUp scan forward with the same speed and
     * duration.
     */
    suspend fun fastForwardMedia(): Result<Boolean> {
        val body1 = """
        {
          "speed": 1,
          "keyAction": {
            "keyActionType": "keyDown"
          },
          "durationInSeconds": 10,
          "direction": "forward"
        }
    """.trimIndent()
        // The keyDown result is discarded, and the keyUp is sent even if the keyDown failed.
        moveMedia(body1)
        val body2 = """
        {
          "speed": 1,
          "keyAction": {
            "keyActionType": "keyUp"
          },
          "durationInSeconds": 10,
          "direction": "forward"
        }
    """.trimIndent()
        return moveMedia(body2)
    }

    /**
     * Mirrors fastForwardMedia with direction "back". Only the keyUp result is returned.
     */
    suspend fun rewindMedia(): Result<Boolean> {
        val body1 = """
        {
          "speed": 1,
          "keyAction": {
            "keyActionType": "keyDown"
          },
          "durationInSeconds": 10,
          "direction": "back"
        }
    """.trimIndent()
        moveMedia(body1)
        val body2 = """
        {
          "speed": 1,
          "keyAction": {
            "keyActionType": "keyUp"
          },
          "durationInSeconds": 10,
          "direction": "back"
        }
    """.trimIndent()
        return moveMedia(body2)
    }

    /**
     * Posts the JSON body to the scan endpoint. There is no base URL check and no 403 handling
     * here, so every failure, including an expired token, comes back as TV_NOT_CONNECTED and the
     * stored token is kept.
     */
    private suspend fun moveMedia(action: String): Result<Boolean> {
        try {
            val url = "https://${device?.ipAddress}:8080/v1/media?action=scan"
            val headerMap = HashMap<String, String>().apply {
                put("x-api-key", "0987654321")
                put("Content-Type", "application/json; charset=utf-8")
                put("x-client-token", getClientToken())
            }
            val response = request(url = url, body = action, headers = headerMap)
            if (response.isSuccess) {
                return Result.success(true)
            }else{
                return Result.failure(MyRemoteException(SavedDevice.TV_NOT_CONNECTED))
            }
        } catch (ex: Exception) {
            return Result.failure(MyRemoteException(SavedDevice.TV_NOT_CONNECTED))
        }
    }
}
