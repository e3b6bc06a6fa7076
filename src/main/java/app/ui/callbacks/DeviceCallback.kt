/*
 * Runs one of three device actions by kind: kind 0 logs the ready device and shows the Samsung
 * remote on the UI thread, kind 1 passes a failed Result's exception to the Fire remote screen,
 * and other kinds apply a row click in the casting device list.
 */
package app.ui.callbacks

import androidx.recyclerview.widget.RecyclerView
import app.analytics.EventUtils
import app.casting.viewmodel.CastingDeviceAdapter
import app.model.DeviceModel
import com.renbeto.universal.tv.remote.all.ui.activities.SamsungRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.activities.fire_remote_activity.FireRemoteActivity
import logging.AppLogger

class DeviceCallback(
    private val kind: Int,
    private val value: Any,
    private val owner: Any
) : () -> Unit {

    override fun invoke() {
        when (kind) {

            0 -> {
                AppLogger.d("cvv BaseconnectingactivityonDeviceReady: Connectedd to ${(value as DeviceModel).deviceName}")
                (owner as SamsungRemoteActivity).runOnUiThread(
                    ShowRemoteRunnable(owner, 0)
                )
            }

            // A successful Result does nothing; only a failure reaches handleButtonFailure.
            1 -> {
                (value as Result<*>).exceptionOrNull()?.let {
                    (owner as FireRemoteActivity).handleButtonFailure(it)
                }
            }

            else -> {
                val holder = value as CastingDeviceAdapter.DeviceViewHolder
                val adapter = owner as CastingDeviceAdapter

                try {
                    val pos = holder.b()
                    // The holder's index is used only if it is not NO_POSITION (-1) and is below
                    // itemCount; with 3 items, 0 to 2 pass, while -1 and 3 are skipped.
                    if (pos != RecyclerView.NO_POSITION && pos < adapter.itemCount) {
                        val device = adapter.itemAt(pos) as DeviceModel?
                        adapter.selectedPosition = pos
                        adapter.notifyItemChanged(pos)
                        adapter.onItemClick?.invoke(device!!)
                    }
                } catch (e: Exception) {
                    // Failures, including a null item at device!!, are recorded with a
                    // DeviceAdapter prefix and do not propagate.
                    EventUtils.recordException(Exception("DeviceAdapter: ${e.message}"))
                }
            }
        }
    }
}
