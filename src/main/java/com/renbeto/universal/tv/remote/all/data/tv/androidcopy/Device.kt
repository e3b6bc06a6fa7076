/*
 * Defines an abstract device bound to a RemoteEndpoint, with abstract methods that follow the
 * Android InputConnection editing calls (composing text, selection, batch edits, surrounding text,
 * editor actions, key codes) plus connection control. Subclasses supply every behaviour.
 * DeviceCallback is the listener contract for connection events, input-session start, stop, pause
 * and resume, progress, completions and errors, and each event names the Device it concerns. Two
 * inner exception types complete the class.
 */
package com.renbeto.universal.tv.remote.all.data.tv.androidcopy

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.CompletionInfo
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.ExtractedText
import android.view.inputmethod.ExtractedTextRequest
import androiddevices.Capabilities
import androiddevices.RemoteEndpoint

abstract class Device(
    /**
     * The current app context.
     */
    @JvmField val context: Context,
    /**
     * The [RemoteEndpoint] associated with this device.
     */
    @JvmField val delegate: RemoteEndpoint
) {
    /**
     * Final, so every subclass prints as its endpoint rather than as itself.
     */
    final override fun toString(): String {
        return delegate.toString()
    }

    abstract fun setSelection(selStart: Int, selEnd: Int)

    abstract fun beginBatchEdit()

    abstract fun endBatchEdit()

    abstract fun commitCompletion(completion: CompletionInfo?)

    abstract fun finishComposingText()

    abstract fun commitText(text: CharSequence?, newCursorPosition: Int)

    abstract fun deleteSurroundingText(leftLength: Int, rightLength: Int)

    abstract fun closeConnection()

    abstract fun resetInput()

    abstract fun flushInput()

    abstract fun hasComposingText(): Boolean

    abstract fun reportFullscreenMode(enabled: Boolean)

    abstract fun isBatchEditing(): Boolean

    abstract fun getCursorCapsMode(reqModes: Int): Int

    abstract fun getExtractedText(request: ExtractedTextRequest?, flags: Int): ExtractedText?

    abstract fun getSelectedText(flags: Int): CharSequence?

    abstract fun sendPrivateCommand(action: String?)

    abstract fun getTextBeforeCursor(n: Int, flags: Int): CharSequence?

    abstract fun getTextAfterCursor(n: Int, flags: Int): CharSequence?

    abstract fun hasSelection(): Boolean

    abstract fun performEditorAction(editorAction: Int)

    abstract fun sendEnterKey()

    abstract fun sendKeyCode(keyCode: Int)

    abstract fun setComposingRegion(start: Int, end: Int)

    abstract fun deleteSurroundingTextInCodePoints(
        beforeLength: Int, afterLength:
        Int
    )

    abstract fun setComposingText(text: CharSequence?, newCursorPosition: Int)

    abstract fun performPrivateCommand(action: String?)

    /**
     * The connection and result events take a nullable Device, while onReady, onStart, onStop,
     * onPause, onResume and onProgress always receive a non-null one.
     */
    abstract class DeviceCallback {
        abstract fun onCommandPerformed(
            device: Device?, command: Int,
            bundle: Bundle?
        )

        abstract fun onResult(device: Device?, newCapabilities: Capabilities?)

        abstract fun onCompletionsReceived(device: Device?, completions: Array<CompletionInfo?>?)

        abstract fun onCursorCapsMode(device: Device?, result: Int)

        abstract fun onBatchEditBegin(device: Device?)

        abstract fun onError(device: Device?, error: Exception?)

        abstract fun onConnectionClosed(device: Device?)

        abstract fun onInputStarted(device: Device?)

        abstract fun onFullscreenChanged(device: Device?, isFullscreen: Boolean)

        abstract fun onConnected(device: Device?)

        abstract fun onConnectFailed(device: Device?, remoteError: Exception?)

        abstract fun onDisconnected(device: Device?)

        abstract fun onReady(input: Device)

        abstract fun onStart(
            input: Device, attribute: EditorInfo?, restarting: Boolean,
            extractedText: ExtractedText?
        )

        abstract fun onStop(input: Device)

        abstract fun onPause(input: Device)

        abstract fun onResume(input: Device)

        abstract fun onProgress(input: Device, progressPercentage: Int)
    }

    /**
     * Being inner, each instance holds its enclosing Device and is created through one, as in
     * device.DeviceException(message).
     */
    inner class DeviceException : RuntimeException {
        constructor() : super()
        constructor(message: String?) : super(message)
    }

    /**
     * Always carries the fixed message "Client not configured".
     */
    inner class ClientNotConfiguredException : RuntimeException("Client not configured")

}
