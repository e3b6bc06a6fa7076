package com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast

// Reschedules itself every 5 seconds and moves the cast to the next item each time
class AutoNextRunnable(val activity: PhotoCastActivity): Runnable {
    override fun run() {
        activity.apply {
            isProgressActive = true
            // The next run is queued before skipping, so removing this runnable from handler ends
            // the cycle.
            handler.postDelayed(this@AutoNextRunnable, 5000)
            binding.playPauseIcon.setImageResource(2131231515)
            viewModel.dispatchEvent(PlayerEvent.PlayNextPrevVideo(true))
        }
    }
}
