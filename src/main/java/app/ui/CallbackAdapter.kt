/*
 * Adapts one target object to three callback interfaces by casting, so a target or argument of the
 * wrong type throws ClassCastException.
 */
package app.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.lifecycle.lifecycleScope
import app.cast.ui.MoveToNextActivitySuspendLambda
import com.google.android.exoplayer2.v_2
import com.renbeto.universal.tv.remote.all.modules.casting.ui.media_activity.CastMediaActivity
import kotlinx.coroutines.launch
import listeners.ListenerRegistry.PlayerListener
import mapping.Mapper
import player.PlayerEvent
import results.ResultCallback

class CallbackAdapter(
    private val target: Any
) : Mapper,
    ResultCallback<ActivityResult>,
    PlayerListener {

    override fun invoke(p1: Any?) {
        (p1 as v_2.c_2).x(target as PlayerEvent)
    }

    /**
     * Returns the argument unchanged, only cast to PlayerResult.
     */
    override fun apply(p1: Any?): Any? {
        val arg = p1 as PlayerResult
        return arg
    }

    /**
     * Continues only on RESULT_OK with a selected device; the next step runs in the activity's
     * lifecycleScope, so it is cancelled if the activity is destroyed.
     */
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val selected = (target as CastMediaActivity).selectedDevice
            if (selected != null) {
                target.lifecycleScope.launch(
                    block = MoveToNextActivitySuspendLambda(
                        target,
                        selected
                    )
                )
            }
        }
    }
}
