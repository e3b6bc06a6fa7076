/*
 * Runs one action chosen by command, casting context to the type that action needs; 0 passes a
 * RemoteEventRelay's device to its listener's handleDeviceEvent.
 */
package androiddevices

import android.view.View
import androidx.fragment.app.L_2
import com.google.android.exoplayer2.source.m_2
import com.renbeto.universal.tv.remote.all.data.tv.androidcopy.RemoteEventRelay

class DispatchRunnable(private val context: Any, private val command: Int) : Runnable {

	@Suppress("UNCHECKED_CAST")
	override fun run() {
		// A context of the wrong type for the command throws ClassCastException.
		when (this.command) {
			0 -> {
				val relay = context as RemoteEventRelay
				relay.listener.handleDeviceEvent(relay.device)
			}

			1 -> (context as m_2).x()
			else -> L_2.c(4, context as ArrayList<View>)
		}
	}
}
