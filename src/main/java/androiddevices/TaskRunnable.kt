/*
 * Runs one action chosen by command, casting context to the matching type. 0 passes a
 * RemoteEventRelay's device to handleDeviceUpdate, 2 records the ConnectionState's text in
 * KeyEventHolder.keyEvents, 1 sets G, and any other value logs and clears e.
 */
package androiddevices

import android.util.Log
import app.connection.KeyEventHolder
import com.github.vkay94.dtpv.DoubleTapPlayerView
import com.google.android.exoplayer2.source.m_2
import com.renbeto.universal.tv.remote.all.data.tv.androidcopy.RemoteEventRelay
import com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui.ConnectionState

class TaskRunnable(private val context: Any, private val command: Int) : Runnable {
	override fun run() {
		// A context of the wrong type for the command throws ClassCastException.
		when (this.command) {
			0 -> {
				val relay = context as RemoteEventRelay
				relay.listener.handleDeviceUpdate(relay.device)
			}

			2 -> {
				val state = context as ConnectionState
				KeyEventHolder.keyEvents.record(state.toString())
			}

			else -> {
				if (command == 1) {
					(context as m_2).G = true
				} else {
					val holder = context as DoubleTapPlayerView.a_2
					Log.d(".DTGListener", "Runnable called")
					holder.e = false
				}
			}
		}
	}
}
