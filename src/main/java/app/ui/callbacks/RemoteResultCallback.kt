/*
 * Serves two roles for one target: as a result callback it applies a theme on the Samsung remote
 * when the launched activity returns RESULT_OK, and as a hub event it delivers the target, cast to
 * PlayerUpdate, to the listener passed in.
 */
package app.ui.callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import com.google.android.exoplayer2.v_2.c_2
import com.renbeto.universal.tv.remote.all.ui.activities.SamsungRemoteActivity
import listeners.ListenerHub
import playback.PlayerUpdate
import results.ResultCallback

class RemoteResultCallback(
    private val target: Any
) : ResultCallback<Any?>, ListenerHub.Event<Any?> {

    override fun onResult(value: Any?) {
        val result = value as ActivityResult
        // A cancelled result, or any other result code, leaves the theme unchanged.
        if (result.resultCode == Activity.RESULT_OK) {
            (target as SamsungRemoteActivity).selectTheme(true)
        }
    }

    override fun invoke(listener: Any?) {
        (listener as c_2).O(target as PlayerUpdate)
    }
}
