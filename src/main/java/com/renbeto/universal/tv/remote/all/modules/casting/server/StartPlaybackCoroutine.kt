/*
 * Builds this device's "address:port" string for casting, stores it in the caller's shared
 * reference, and hands it to StreamingManager to cast the current item. If the string fails
 * isLongerThanSix, a CastingStopped event is emitted and the function returns. Otherwise it
 * subscribes the volume listener, reads the item and media type from the playback state, and calls
 * castMedia.
 */
package com.renbeto.universal.tv.remote.all.modules.casting.server

import android.util.Log
import com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast.PlayerState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger
import app.casting.ServerConfig
import network.getLocalIpAddress
import utils.isLongerThanSix

suspend fun startPlaybackCoroutine(ipRef: Ref.ObjectRef<String>) {
   try {
    // Resolve the device address off the main thread, then append the server port
    ipRef.element = withContext(Dispatchers.IO) {
        getLocalIpAddress()
    } + ":" + ServerConfig.PORT
    } catch (ex: Exception) {
        ex.printStackTrace()
    }

    // If the lookup threw, ipRef.element still holds whatever value the caller put in, and that
    // value is checked here.
    if (!isLongerThanSix(ipRef.element)) {
        AppLogger.log("playerExceptionipAdress is not valid")
        // The emit runs on StreamingManager.scope, so this function returns without waiting for
        // it.
        StreamingManager.scope.launch {
            StreamingManager.uiEvents.emit(PlayerState.CastingStopped)
        }
        return
    }

    Log.e("cvrr", "ipAdress = ${ipRef.element} found volume control")
    try {
        // When getVolumeControl returns null, the subscription is skipped but casting still goes
        // ahead.
        StreamingManager.getVolumeControl()?.subscribeVolume(StreamingManager.volumeListener)

        val mediaName = StreamingManager.playbackStateView.value.currentPlayingItem
        // mediaTime holds the playback state's mediaType and becomes castMedia's third argument.
        val mediaTime = StreamingManager.playbackStateView.value.mediaType

        StreamingManager.castMedia(ipRef.element, mediaName, mediaTime)
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
}
