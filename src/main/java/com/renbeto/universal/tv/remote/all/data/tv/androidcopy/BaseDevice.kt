package com.renbeto.universal.tv.remote.all.data.tv.androidcopy

import android.content.Context
import android.os.Handler
import android.util.Pair
import android.view.KeyEvent
import android.view.inputmethod.CompletionInfo
import android.view.inputmethod.ExtractedText
import android.view.inputmethod.ExtractedTextRequest
import androiddevices.BuildInfo
import androiddevices.MessageBuffer
import androiddevices.RemoteEndpoint
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch

/**
 * A TV reached through a connection of its own (TcpDeviceImpl): the remote's keys and the
 * keyboard's edits become key presses and text commands on it, and the connection's events reach
 * [listener] on [handler]'s thread.
 */
abstract class BaseDevice(
    context: Context,
    val endpoint: RemoteEndpoint,
    val listener: DeviceCallback,
    val handler: Handler
) : Device(context, endpoint) {

    /** A request waiting for the TV's reply; the latch opens when [result] is set. */
    class PendingResponse {
        var result: Any? = null
        val latch = CountDownLatch(1)
    }

    val pendingRequests = ConcurrentHashMap<Long, PendingResponse>()
    val audioRecorder = AudioRecorderHolder()
    val messageBuffer = MessageBuffer()

    /** The state of the last session, dropped when the TLS handshake fails. */
    var sessionState: Any? = null
    var sessionActive = false
    var sessionCounter = 0
    var sessionData: Any? = null

    var fullscreen = false

    /** The app last launched on the TV, relaunched on a reconnect until the TV resets. */
    var resetPending = false
    var appId = 0
    var appName: String? = null
    var appInfo: BuildInfo? = null
    var pairKey: Pair<Int, Int>? = null

    /** The text typed into the TV's field through this device. */
    private val editText = StringBuilder()

    /** How many characters at the end of [editText] are still being composed. */
    private var composingLength = 0

    fun post(task: Runnable) {
        handler.post(task)
    }

    fun launchApp(id: Int, name: String?, info: BuildInfo?) {
        appId = id
        appName = name
        appInfo = info
        resetPending = true
    }

    fun isReady(): Boolean = isConnected()

    /** Tells the listener the relaunched session is ready. */
    inner class RelaunchTask : Runnable {
        override fun run() {
            listener.onReady(this@BaseDevice)
        }
    }

    abstract fun disconnect()
    abstract fun isConnected(): Boolean
    abstract fun connectWithSecret(str: String?)
    abstract fun startStream()
    abstract fun writeBytes(bytes: ByteArray?)
    abstract fun sendBytes(bytes: ByteArray?)
    abstract fun stopStream()
    abstract fun sendText(str: String?)
    abstract fun sendCommand(type: String?, code: String?)
    abstract fun sendIntPair(i: Int, i2: Int)
    abstract fun cancelPairing()

    /** A key press is a down and an up of the key. */
    override fun sendKeyCode(keyCode: Int) {
        sendIntPair(keyCode, KeyEvent.ACTION_DOWN)
        sendIntPair(keyCode, KeyEvent.ACTION_UP)
    }

    override fun sendEnterKey() = sendKeyCode(KeyEvent.KEYCODE_ENTER)

    override fun performEditorAction(editorAction: Int) = sendKeyCode(KeyEvent.KEYCODE_ENTER)

    /** Each character goes to the TV's field as one edit carrying the text so far. */
    override fun commitText(text: CharSequence?, newCursorPosition: Int) {
        deleteSurroundingText(composingLength, 0)
        composingLength = 0
        text?.forEach {
            editText.append(it)
            sendCommand(editText.toString(), editText.toString())
        }
    }

    override fun setComposingText(text: CharSequence?, newCursorPosition: Int) {
        commitText(text, newCursorPosition)
        composingLength = text?.length ?: 0
    }

    override fun commitCompletion(completion: CompletionInfo?) = commitText(completion?.text, 1)

    override fun deleteSurroundingText(leftLength: Int, rightLength: Int) {
        repeat(leftLength) {
            if (editText.isNotEmpty()) editText.setLength(editText.length - 1)
            sendKeyCode(KeyEvent.KEYCODE_DEL)
        }
    }

    override fun deleteSurroundingTextInCodePoints(beforeLength: Int, afterLength: Int) =
        deleteSurroundingText(beforeLength, afterLength)

    override fun getExtractedText(request: ExtractedTextRequest?, flags: Int): ExtractedText =
        ExtractedText().apply {
            text = editText.toString()
            selectionStart = editText.length
            selectionEnd = editText.length
        }

    override fun getTextBeforeCursor(n: Int, flags: Int): CharSequence = editText.takeLast(n)

    // The cursor stays at the end of the typed text, so nothing follows it and nothing is selected.
    override fun getTextAfterCursor(n: Int, flags: Int): CharSequence = ""
    override fun getSelectedText(flags: Int): CharSequence? = null
    override fun hasSelection(): Boolean = false
    override fun setSelection(selStart: Int, selEnd: Int) {}
    override fun setComposingRegion(start: Int, end: Int) {}
    override fun hasComposingText(): Boolean = false
    override fun finishComposingText() {
        composingLength = 0
    }
    override fun beginBatchEdit() {}
    override fun endBatchEdit() {}
    override fun isBatchEditing(): Boolean = false
    override fun getCursorCapsMode(reqModes: Int): Int = 0

    override fun resetInput() {
        editText.setLength(0)
        composingLength = 0
    }

    override fun flushInput() {}

    override fun reportFullscreenMode(enabled: Boolean) {
        fullscreen = enabled
    }

    /** A private command is an app link the TV opens. */
    override fun sendPrivateCommand(action: String?) = sendText(action)
    override fun performPrivateCommand(action: String?) = sendText(action)

    override fun closeConnection() = disconnect()
}
