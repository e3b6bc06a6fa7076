package atvremote

import android.os.Bundle
import android.util.ArrayMap
import android.view.inputmethod.CompletionInfo
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.ExtractedText
import com.renbeto.universal.tv.remote.all.data.tv.androidcopy.RemoteEventRelay

/*
 * The connection events RemoteEventRelay posts to the device's thread, each handed to one method
 * of the device's listener.
 */

/** A write to the TV failed: the connection is closed. */
class InitializedTask(private val relay: RemoteEventRelay) : Runnable {
    override fun run() = relay.listener.onConnectionClosed(relay.device)
}

/** The TV's screen went on or off; reported as command 1 (on) or 0 (off). */
class PowerStateTask(private val relay: RemoteEventRelay, private val state: Boolean) : Runnable {
    override fun run() = relay.listener.onCommandPerformed(relay.device, if (state) 1 else 0, null)
}

/** A text field on the TV took focus: its attributes and current text. */
class EditorStartTask(
    private val relay: RemoteEventRelay,
    private val info: EditorInfo?,
    private val restarting: Boolean,
    private val initialValue: ExtractedText?
) : Runnable {
    override fun run() = relay.listener.onStart(relay.device, info, restarting, initialValue)
}

/** The TV reset its input: input starts over. */
class ResetTask(private val relay: RemoteEventRelay, private val id: Int) : Runnable {
    override fun run() = relay.listener.onInputStarted(relay.device)
}

/** The TV's text field closed. */
class StopTask(private val relay: RemoteEventRelay) : Runnable {
    override fun run() = relay.listener.onStop(relay.device)
}

class CompletionsTask(private val relay: RemoteEventRelay, private val completions: Array<CompletionInfo?>) : Runnable {
    override fun run() = relay.listener.onCompletionsReceived(relay.device, completions)
}

/** A message (an asset) from the TV: its type, metadata and bytes, as command 2 with a bundle. */
class SendMessageTask(
    private val relay: RemoteEventRelay,
    private val event: String?,
    private val category: ArrayMap<String, String>?,
    private val data: ByteArray?
) : Runnable {
    override fun run() {
        val bundle = Bundle().apply {
            putString("type", event)
            category?.forEach { (key, value) -> putString(key, value) }
            putByteArray("data", data)
        }
        relay.listener.onCommandPerformed(relay.device, 2, bundle)
    }
}

/** The TV asks for the text to be synced again: its keyboard was dismissed. */
class RequestSyncTask(private val relay: RemoteEventRelay, private val kind: Int) : Runnable {
    override fun run() = relay.listener.onBatchEditBegin(relay.device)
}

/** The session is set up (the TV's app is known): the device is ready for keys. */
class AppLaunchedTask(private val relay: RemoteEventRelay, private val kind: Int) : Runnable {
    override fun run() = relay.listener.onReady(relay.device)
}
