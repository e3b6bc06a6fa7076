/*
 * Declares the events a TV remote connection reports to its owner: connection up and down, errors
 * and warnings, replies matched by sequence number, capabilities, power state, on-screen editor
 * and completions, voice input start and stop, messages and app launches. RemoteEventRelay
 * implements it.
 */
package com.renbeto.universal.tv.remote.all.data.tv.androidcopy

import androiddevices.BuildInfo
import androiddevices.Capabilities
import android.os.Bundle
import android.util.ArrayMap
import android.view.inputmethod.CompletionInfo
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.ExtractedText

interface RemoteCallback {

    fun onInitialized()

    fun onError(exception: Exception)

    /**
     * The sequence is the key a waiting caller registered. SequenceDispatcher.onValue passes
     * replies here.
     */
    fun onResponse(sequence: Long, value: Any?)

    fun onCapabilities(capabilities: Capabilities)

    fun onWarning(exception: Exception)

    fun onPowerState(state: Boolean)

    fun onEditorStarted(
        info: EditorInfo?,
        restarting: Boolean,
        initialValue: ExtractedText?,
        fullEditor: Boolean
    )

    fun onReset(id: Int)

    fun onStop()

    fun onPause()

    fun onIntAction(action: Int)

    fun onCompletions(completions: Array<CompletionInfo?>)

    fun startVoiceInput()

    fun onSendMessage(event: String?, category: ArrayMap<String, String>?, data: ByteArray?)

    fun onResponseBundle(category: Int, data: Bundle)

    fun stopVoiceInput()

    fun onRequestSync()

    fun onExceptionRaised(exception: Exception)

    fun onAppLaunch(id: Int, name: String?, info: BuildInfo?)

    fun onConnected()

    fun onDisconnected()

}
