/*
 * Links StreamingManager with the cast player screen in both directions. Screen actions arrive as
 * PlayerEvent values in dispatchEvent, and each one becomes a matching MediaCastCommand passed to
 * StreamingManager.onUpdateState. In the other direction, events from StreamingManager's
 * uiEventFlow are pushed into a channel, and the screen reads that channel as state. Device and
 * progress updates are held as StateFlows that start at once with empty defaults, so the latest
 * values are ready whenever the screen subscribes.
 */
package com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.media.browser.MediaPositionState
import app.media.browser.MediaState
import com.renbeto.universal.tv.remote.all.modules.casting.server.MediaCastCommand
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class PlayerCastViewModel : ViewModel() {

    /**
     * An unlimited buffer keeps each state until a collector receives it, so trySend does not drop
     * states while no collector is waiting.
     */
    val eventChannel = Channel<PlayerState>(Channel.UNLIMITED)
    /**
     * receiveAsFlow hands each buffered state to just one collector, so two collectors would split
     * the states between them and neither would see them all.
     */
    val state = eventChannel.receiveAsFlow()

    /**
     * Eagerly starts collecting in viewModelScope straight away, so readers see MediaState() until
     * the manager emits its first value.
     */
    val deviceStatus = StreamingManager.playbackStateFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, MediaState())

    val playbackStatus = StreamingManager.progressFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, MediaPositionState())

    init {
        viewModelScope.launch {
            // collectLatest cancels work on an earlier item when a new one arrives, but trySend
            // returns without suspending, so each item is still forwarded.
            StreamingManager.uiEventFlow.collectLatest {
                Log.d("cvrrb", "Current event is $it")
                eventChannel.trySend(it)
            }
        }
    }

    /**
     * Written as an expression, so the when has to cover every PlayerEvent subtype; a newly added
     * subtype will not compile until it gets a branch here.
     */
    fun dispatchEvent(event: PlayerEvent) = when (event) {
        is PlayerEvent.StartPlayback -> StreamingManager
            .onUpdateState(MediaCastCommand.StartPlaybackAtIndex(event.index))
        is PlayerEvent.PlayNextPrevVideo -> StreamingManager
            .onUpdateState(MediaCastCommand.PlayNextPrevVideo(isNext = event.isNext))
        is PlayerEvent.Seek -> StreamingManager
            .onUpdateState(MediaCastCommand.Seek(event.newPosition))
        is PlayerEvent.IncDecreaseVolume -> StreamingManager
            .onUpdateState(MediaCastCommand.IncDecreaseVolume(event.isIncrease))
        PlayerEvent.PlayPauseVideo -> StreamingManager
            .onUpdateState(MediaCastCommand.PlayPauseVideo)
        PlayerEvent.CastingStopped -> StreamingManager
            .onUpdateState(MediaCastCommand.StopCasting)
        PlayerEvent.MuteUnmuteVideo -> StreamingManager
            .onUpdateState(MediaCastCommand.MuteUnmuteVideo)
        PlayerEvent.FastFwdVideo -> StreamingManager
            .onUpdateState(MediaCastCommand.FastFwdVideo)
        PlayerEvent.FastRewVideo -> StreamingManager
            .onUpdateState(MediaCastCommand.FastRewVideo)
        is PlayerEvent.DeleteMediaItem -> StreamingManager
            .onUpdateState(MediaCastCommand.DeleteMediaItem(event.mediaItem))
    }
}
