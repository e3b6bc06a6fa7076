/*
 * Runnable that checks StreamingManager state and reports a pending cast as failed.
 */
package app.casting

import app.analytics.EventUtils

import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager

class CastingStateChecker : Runnable {
    override fun run() {
        // Fires only while the pending cast's id matches the current item and no failure is
        // recorded; the resets below stop repeat reports.
        if (StreamingManager.pendingCast != null &&
            StreamingManager.playbackStateFlow.value.currentPlayingItem.id == StreamingManager.pendingCast?.id &&
            !StreamingManager.launchFailed
        ) {
            EventUtils.sendEventGlobal("main_screen_screen_casting_fail")
            StreamingManager.pendingCast = null
            StreamingManager.launchFailed = true
        }
    }
}
