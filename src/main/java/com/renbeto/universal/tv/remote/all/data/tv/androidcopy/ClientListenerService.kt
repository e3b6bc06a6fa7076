package com.renbeto.universal.tv.remote.all.data.tv.androidcopy

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.inputmethod.CompletionInfo
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.ExtractedText
import androiddevices.Capabilities
import androiddevices.RemoteEndpoint
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.renbeto.universal.tv.remote.all.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The foreground service that holds the Android TV connection while the remote is open. The
 * remote's repository binds to it through [LocalBinder]; the device tasks post the connection's
 * events to [listener] (input and editor events) and [clientListener] (connect, resume, batch
 * edit).
 */
class ClientListenerService : Service() {

    enum class ConnectionStatus { NO_CONNECTION, CONNECTING, CONNECTED, DISCONNECTED, FAILED, PAIRING }

    inner class LocalBinder : Binder() {
        val service: ClientListenerService get() = this@ClientListenerService
    }

    private val binder = LocalBinder()

    private val statusState = MutableStateFlow(ConnectionStatus.NO_CONNECTION)

    /**
     * The connection's state, collected by the view model once the service is bound.
     */
    val connectionStatus: StateFlow<ConnectionStatus> = statusState.asStateFlow()

    var listener: Device.DeviceCallback? = null
    var clientListener: Device.DeviceCallback? = null

    /**
     * The connected TV; its key and text methods are the remote's keys.
     */
    var device: Device? = null

    fun setStatus(status: ConnectionStatus) {
        statusState.value = status
    }

    /**
     * Connects to the picked TV over TLS with the app's identity; the device's events come back
     * through [deviceCallback] on the main thread.
     */
    fun connect(endpoint: RemoteEndpoint) {
        device?.closeConnection()
        statusState.value = ConnectionStatus.CONNECTING
        device = TcpDeviceImpl(this, endpoint, deviceCallback, Handler(Looper.getMainLooper()))
    }

    /**
     * Turns the device's events into the connection status and passes them on to [listener] (the
     * connection) and [clientListener] (the TV's text field). A connect that fails while the device
     * is pairing means the TV shows its PIN and waits for it.
     */
    private val deviceCallback = object : Device.DeviceCallback() {
        override fun onCommandPerformed(device: Device?, command: Int, bundle: Bundle?) {
            listener?.onCommandPerformed(device, command, bundle)
        }
        override fun onResult(device: Device?, newCapabilities: Capabilities?) {
            listener?.onResult(device, newCapabilities)
        }
        override fun onCompletionsReceived(device: Device?, completions: Array<CompletionInfo?>?) {
            clientListener?.onCompletionsReceived(device, completions)
        }
        override fun onCursorCapsMode(device: Device?, result: Int) {
            clientListener?.onCursorCapsMode(device, result)
        }
        override fun onBatchEditBegin(device: Device?) {
            clientListener?.onBatchEditBegin(device)
        }
        override fun onError(device: Device?, error: Exception?) {
            listener?.onError(device, error)
        }
        override fun onConnectionClosed(device: Device?) {
            statusState.value = ConnectionStatus.DISCONNECTED
            listener?.onConnectionClosed(device)
        }
        override fun onInputStarted(device: Device?) {
            clientListener?.onInputStarted(device)
        }
        override fun onFullscreenChanged(device: Device?, isFullscreen: Boolean) {
            clientListener?.onFullscreenChanged(device, isFullscreen)
        }
        override fun onConnected(device: Device?) {
            statusState.value = ConnectionStatus.CONNECTED
            listener?.onConnected(device)
        }
        override fun onConnectFailed(device: Device?, remoteError: Exception?) {
            val pairing = remoteError !is Device.DeviceException && (device as? TcpDeviceImpl)?.pairingClient != null
            statusState.value = if (pairing) ConnectionStatus.PAIRING else ConnectionStatus.FAILED
            listener?.onConnectFailed(device, remoteError)
        }
        override fun onDisconnected(device: Device?) {
            statusState.value = ConnectionStatus.DISCONNECTED
            listener?.onDisconnected(device)
        }
        override fun onReady(input: Device) {
            listener?.onReady(input)
        }
        override fun onStart(input: Device, attribute: EditorInfo?, restarting: Boolean, extractedText: ExtractedText?) {
            clientListener?.onStart(input, attribute, restarting, extractedText)
        }
        override fun onStop(input: Device) {
            clientListener?.onStop(input)
        }
        override fun onPause(input: Device) {
            clientListener?.onPause(input)
        }
        override fun onResume(input: Device) {
            clientListener?.onResume(input)
        }
        override fun onProgress(input: Device, progressPercentage: Int) {
            clientListener?.onProgress(input, progressPercentage)
        }
    }

    override fun onCreate() {
        super.onCreate()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = getSystemService(NotificationManager::class.java)
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
            )
        }
        startForeground(NOTIFICATION_ID, buildNotification())
    }

    private fun buildNotification(): Notification =
        NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle(getString(R.string.app_name))
            .setSmallIcon(R.drawable.ic_launcher)
            .setOngoing(true)
            .build()

    override fun onBind(intent: Intent?): IBinder = binder

    /**
     * Closes the TV connection; the service itself stays until it is unbound and stopped.
     */
    fun disconnect() {
        device?.closeConnection()
        device = null
        statusState.value = ConnectionStatus.NO_CONNECTION
    }

    override fun onDestroy() {
        disconnect()
        super.onDestroy()
    }

    companion object {
        private const val CHANNEL_ID = "android_remote"
        private const val NOTIFICATION_ID = 6466

        /**
         * Set from the picked device before the service starts: a newer Android TV speaks the
         * protobuf (v2) remote protocol, an older one the packet protocol.
         */
        @JvmStatic
        var isNewAndroidTv = false

        /** The picked TV, handed over by PermissionCallback.bindTv before the service is bound. */
        @JvmStatic
        var endpoint: RemoteEndpoint? = null

        /** The protobuf protocol needs no ping timeout and no hello packets. */
        @JvmStatic
        val useProtobuf get() = isNewAndroidTv

        /** The protobuf protocol answers pings itself, so no hello packet follows them. */
        @JvmStatic
        val suppressPingReply get() = isNewAndroidTv

        /** The protobuf protocol sends voice and bytes directly, without the packet builder. */
        @JvmStatic
        val bypassPacketBuilder get() = isNewAndroidTv

        /** With the protobuf protocol the TV keeps the text, so no local extracted text is made. */
        @JvmStatic
        val isActive get() = isNewAndroidTv
    }
}
