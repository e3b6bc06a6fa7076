package remote.control

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.view.inputmethod.CompletionInfo
import android.view.inputmethod.ExtractedText
import android.view.inputmethod.ExtractedTextRequest
import androiddevices.InputConnectionApi
import app.analytics.AppPreferences
import com.renbeto.universal.tv.remote.all.data.tv.androidcopy.BaseDevice
import com.renbeto.universal.tv.remote.all.data.tv.androidcopy.ClientListenerService
import com.renbeto.universal.tv.remote.all.data.tv.androidcopy.Device
import logging.AppLogger

/**
 * The Android TV remote's link to [ClientListenerService]: it keeps the started service's intent,
 * binds to it, and hands the bound service the remote's listeners and its state flow to
 * [stateCallback].
 */
class RemoteController(val context: Context, val preferences: AppPreferences) {

    var stateCallback: RemoteStateCallback? = null
    var connectionListener: Device.DeviceCallback? = null
    var inputListener: Device.DeviceCallback? = null

    var connecting = false
    var deviceReady = false

    var service: ClientListenerService? = null
    var serviceBound = false
    var intent: Intent? = null

    /**
     * 5 while the service is started but not yet bound; otherwise the ordinal of the bound
     * service's connection status.
     */
    var state = 0

    /**
     * What 2 (sent a second after a disconnect) reports the state again.
     */
    val handler = Handler(Looper.getMainLooper()) { msg ->
        if (msg.what == 2) updateState()
        true
    }

    val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            val bound = (binder as ClientListenerService.LocalBinder).service
            service = bound
            serviceBound = true
            bound.listener = connectionListener
            bound.clientListener = inputListener
            stateCallback?.onDeviceChanged(bound.connectionStatus)
            // A freshly bound service connects to the TV that was picked.
            val picked = ClientListenerService.endpoint
            if (picked != null && bound.device == null) bound.connect(picked)
            updateState()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            service = null
            serviceBound = false
            updateState()
        }
    }

    /**
     * The connected TV, through which keys are sent.
     */
    val keys: Device? get() = service?.device

    /**
     * The text dialog's input connection: every edit goes to the connected TV, and nothing is
     * handled while no TV is connected.
     */
    val inputConnection: InputConnectionApi = object : InputConnectionApi {
        override fun commitText(text: CharSequence?, newCursorPosition: Int): Boolean =
            keys?.commitText(text, newCursorPosition) != null
        // A plain text (an app shortcut's link) goes to the TV whole, as an app link it opens.
        override fun commitPlainText(text: String?) {
            (keys as? BaseDevice)?.sendText(text)
        }
        override fun sendEnterKey() {
            keys?.sendEnterKey()
        }
        override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean =
            keys?.deleteSurroundingText(beforeLength, afterLength) != null
        override fun beginBatchEdit(): Boolean = keys?.beginBatchEdit() != null
        override fun endBatchEdit(): Boolean = keys?.endBatchEdit() != null
        override fun closeConnection() {
            keys?.closeConnection()
        }
        override fun setSelection(start: Int, end: Int): Boolean = keys?.setSelection(start, end) != null
        override fun performEditorAction(editorAction: Int): Boolean =
            keys?.performEditorAction(editorAction) != null
        override fun commitCompletion(completion: CompletionInfo?): Boolean =
            keys?.commitCompletion(completion) != null
        override fun getExtractedText(request: ExtractedTextRequest?, flags: Int): ExtractedText? =
            keys?.getExtractedText(request, flags)
        override fun getTextBeforeCursor(length: Int, flags: Int): CharSequence? =
            keys?.getTextBeforeCursor(length, flags)
        override fun getTextAfterCursor(length: Int, flags: Int): CharSequence? =
            keys?.getTextAfterCursor(length, flags)
        override fun getSelectedText(flags: Int): CharSequence? = keys?.getSelectedText(flags)
        override fun getCursorCapsMode(reqModes: Int): Int = keys?.getCursorCapsMode(reqModes) ?: 0
        // The TV reports no cursor positions, so cursor updates are never supported.
        override fun requestCursorUpdates(cursorUpdateMode: Int): Boolean = false
        override fun hasActiveComposition(): Boolean = keys?.hasComposingText() ?: false
        override fun setComposingText(text: CharSequence?, newCursorPosition: Int): Boolean =
            keys?.setComposingText(text, newCursorPosition) != null
        override fun setComposingRegion(start: Int, end: Int): Boolean =
            keys?.setComposingRegion(start, end) != null
        override fun finishComposingText(): Boolean = keys?.finishComposingText() != null
        override fun setCursorRange(start: Int, end: Int) {
            keys?.setSelection(start, end)
        }
    }

    fun isKeysReady(): Boolean = deviceReady && keys != null

    fun disconnect() {
        service?.disconnect()
    }

    fun updateState() {
        val current = service
        if (current != null) state = current.connectionStatus.value.ordinal
        AppLogger.log("RemoteController state = $state")
    }
}
