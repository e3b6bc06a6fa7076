package com.renbeto.universal.tv.remote.all.modules.casting.ui.videoview

import com.google.android.exoplayer2.Player

class PlaybackEndListener(val activity: ExoPlayerActivity) : Player.Listener {
    // Moves on to the next item once playback has ended (state 4)
    override fun onPlaybackStateChanged(playbackState: Int) {
        // Non-forced skip, so repeat-one replays the same item; fileRequired false makes playVideo
        // ignore the 0 and use that index.
        if (playbackState == 4) {
            activity.skipTrack(true,false)
            activity.playVideo(0, false)
        }
    }
}
