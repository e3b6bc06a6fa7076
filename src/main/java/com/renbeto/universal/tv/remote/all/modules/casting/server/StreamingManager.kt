/*
 * Keeps one process-wide casting session: it holds the connected device, pushes playlist items to
 * it, and publishes playback state, position and one-off UI events through flows. Commands enter
 * through onUpdateState, and starting an item resets state and calls castMedia, which picks the
 * device player call and passes a MyPlayerLaunchListener. A successful launch stores the media
 * control and launch session, subscribes to play-state changes and starts a one-second timer. The
 * timer polls position and duration, and both the position and play-state listeners can call
 * videoCompleted. videoCompleted debounces and then advances to the next item or restarts the
 * current one.
 */
package com.renbeto.universal.tv.remote.all.modules.casting.server

import app.analytics.EventUtils
import app.casting.CastingStateChecker
import casting.YoutubeLaunchCallback
import app.media.browser.MediaPositionState
import app.media.browser.MediaState
import app.media.browser.MediaType
import com.connectsdk.core.AppInfo
import com.connectsdk.core.MediaInfo
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.service.capability.Launcher
import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.capability.MediaPlayer
import com.connectsdk.service.capability.VolumeControl
import com.connectsdk.service.capability.listeners.ResponseListener
import com.connectsdk.service.command.ServiceCommandError
import com.connectsdk.service.sessions.LaunchSession
import media.MediaItem
import logging.AppLogger
import com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast.PlayerState
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * A manager class for handling media streaming and playback functionalities
 * within the casting module.
 */
internal object StreamingManager {
    /**
     * Playlist, current index and item, media type, base URL and the playing, stopped and spinner
     * flags; every change goes through update so the read-modify-write is atomic.
     */
    private val _playbackStateFlow = MutableStateFlow(MediaState())
    @JvmField
    val playbackStateFlow = _playbackStateFlow.asStateFlow()
    /**
     * Position and duration in milliseconds, kept apart from the playback state so the one-second
     * polling only touches this flow.
     */
    private val _progressFlow = MutableStateFlow(MediaPositionState())
    val progressFlow = _progressFlow.asStateFlow()
    /**
     * One-off events such as CastingStopped, OnError and OnVideoCompleted; emit suspends, so every
     * emit here runs inside scope.launch.
     */
    val uiEvents = MutableSharedFlow<PlayerState>()
    val uiEventFlow = uiEvents.asSharedFlow()
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others or the scope.
     */
    val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    /**
     * Set to Playing on the first positive position after a start and to Finished when a
     * completion is handled.
     */
    var playState: MediaControl.PlayStateStatus = MediaControl.PlayStateStatus.Unknown

    /**
     * Last positive duration reported by the device, reset to 0 on each new start so the
     * completion checks stay off until a real duration arrives.
     */
    private var durationMs: Long = 0
    private var positionTimer: Timer? = null
    /**
     * Local copy of the device volume on a 0 to 100 scale, filled by VolumeUpdater and stepped by
     * IncDecreaseVolume.
     */
    private var volumeLevel = 0
    /**
     * True while muted by MuteUnmuteVideo.
     */
    private var volumeToggle = false
    private var launchSession: LaunchSession? = null
    @JvmStatic
    var connectedDevice: ConnectableDevice? = null
        private set
    private var mediaControl: MediaControl? = null
    /**
     * Index videoCompleted restarts when a completion is not near the end; kept in step with the
     * flow's currentIndex by StartPlaybackAtIndex and DeleteMediaItem.
     */
    private var currentIndex:Int = 0
    var launchFailed = false
    /**
     * True once the device has answered a launch, duration or play-state call; when false,
     * videoCompleted waits one second first.
     */
    private var loaded = false
    /**
     * Time the last completion was handled, used to drop repeat completions within 500 ms.
     */
    private var lastCompletionTime = 0L
    private var completionJob: Job? = null
    /**
     * Cleared on each start so only the first positive position of an item sets playState to
     * Playing.
     */
    private var playing = false
    /**
     * Item whose launch failed; cleared by a later successful launch of an item with the same
     * path.
     */
    var pendingCast: MediaItem? = null


    /**
     * Updates the current playback state based on a received command.
     *
     * @param castingEvent The command to execute.
     */
    fun onUpdateState(castingEvent: MediaCastCommand) {
        when (castingEvent) {
            is MediaCastCommand.UpdatePlayingIndex -> {
                // Only moves the pointer without casting anything, and the index must lie inside
                // the current playlist or the list lookup throws.
                _playbackStateFlow.update { state ->
                    state.copy(currentIndex = castingEvent.position, currentPlayingItem = state.playlist[castingEvent.position])
                }
            }

            is MediaCastCommand.UpdatePlayingQueue -> {
                // Replaces only the playlist, so currentIndex and currentPlayingItem can point at
                // the old list until playback is restarted.
                _playbackStateFlow.update { state ->
                    state.copy(playlist = castingEvent.mediaItems)
                }
            }

            is MediaCastCommand.PlayNextPrevVideo -> {
                // Both directions wrap to 0 at the ends: with 3 items and currentIndex 2, next
                // gives 3, which is not below 3, so index 0 plays; previous from 0 gives -1, so
                // index 0 plays again.
                durationMs = 0L
                // Falls back to the first item when the new index is out of range
                var index = 0
                if (castingEvent.isNext) {
                    val next = playbackStateFlow.value.currentIndex + 1
                    if (next < playbackStateFlow.value.playlist.size) {
                        index = next
                    }
                } else {
                    val previous = playbackStateFlow.value.currentIndex - 1
                    if (previous >= 0) {
                        index = previous
                    }
                }
                onUpdateState(MediaCastCommand.StartPlaybackAtIndex(index))
            }

            is MediaCastCommand.StartPlaybackAtIndex -> {
                // Nothing to play; state and timers stay as they are.
                if (playbackStateFlow.value.playlist.isEmpty()) {
                    return
                }
                durationMs = 0L
                currentIndex = castingEvent.index
                playing = false
                loaded = false
                // Shows the spinner and clears the stopped flag, so the Destroyed handler and
                // videoCompleted act on this new item.
                _playbackStateFlow.update { state ->
                    state.copy(
                        progressBarVisibility = true,
                        currentIndex = castingEvent.index,
                        currentPlayingItem = state.playlist[castingEvent.index],
                        isVideoStopped = false
                    )
                }
                _progressFlow.update { state ->
                    state.copy(currentPosition = 0L, currentDuration = 0L)
                }
                var castUrl = ""
                durationMs = 0L
                // castMedia runs on a Default-dispatcher coroutine and reads the state as it is
                // when the coroutine starts, including the base URL and media type.
                scope.launch {
                    val state = playbackStateFlow.value
                    castUrl = state.baseUrl
                    castMedia(castUrl, state.currentPlayingItem, state.mediaType)
                }
            }

            is MediaCastCommand.Seek -> {
                // Position in milliseconds is passed straight to the device with no listener, so
                // failures go unseen here.
                mediaControl?.seek(castingEvent.newPosition, null)
            }

            is MediaCastCommand.IncDecreaseVolume -> {
                // Steps by one unit and clamps to 0..100, e.g. 100 plus one stays 100, and
                // setVolume turns 100 into 1.0.
                if (castingEvent.increase) {
                    volumeLevel++
                    if (volumeLevel > 100) {
                        volumeLevel = 100
                    }
                    setVolume(volumeLevel)
                } else {
                    volumeLevel--
                    if (volumeLevel < 0) {
                        volumeLevel = 0
                    }
                    setVolume(volumeLevel)
                }
            }

            // Toggles from the flow's isPlaying and updates it at once, without waiting for the
            // device, so the flag shows the request and not a confirmed device state.
            MediaCastCommand.PlayPauseVideo -> {
                try {
                    var isPlaying = false
                    if (playbackStateFlow.value.isPlaying) {
                        mediaControl?.pause(null)
                    } else {
                        mediaControl?.play(null)
                        isPlaying = true
                    }
                    _playbackStateFlow.update { state ->
                        state.copy(isPlaying = isPlaying)
                    }
                } catch (e: Exception) {
                    Log.d("AppTag", "Play pause failure: ${e.message}")
                    e.printStackTrace()
                }
            }

            MediaCastCommand.StopCasting -> {
                // Marked stopped first so the Destroyed play-state event this stop may cause does
                // not send StopCasting again.
                _playbackStateFlow.update { state ->
                    state.copy(isVideoStopped = true)
                }
                Log.d("ldsjfljslfjd", "Start PlAYBACK")
                // Errors are printed and swallowed, so the flows below are reset even if the
                // device calls throw.
                try {
                    mediaControl?.seek(0L, null)
                    mediaControl?.stop(null)
                    launchSession?.close(null)
                    launchSession = null
                    mediaControl = null
                    positionTimer?.cancel()
                    positionTimer = null
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                scope.launch {
                    uiEvents.emit(PlayerState.CastingStopped)
                }
                // Replaces the whole state with a fresh MediaState, including the stopped flag set
                // above.
                _playbackStateFlow.update { MediaState() }
                scope.launch {
                    _progressFlow.emit(MediaPositionState())
                }
            }

            MediaCastCommand.MuteUnmuteVideo -> {
                // Muting sends 0; unmuting sends 5, i.e. 0.05, and leaves volumeLevel as it was.
                volumeToggle = !volumeToggle
                if (volumeToggle) {
                    setVolume(0)
                } else {
                    setVolume(5)
                }
            }

            is MediaCastCommand.UpdateMediaType -> {
                _playbackStateFlow.update { state ->
                    state.copy(mediaType = castingEvent.mediaType)
                }
            }

            is MediaCastCommand.UpdateBaseUrl -> {
                _playbackStateFlow.update { state ->
                    state.copy(baseUrl = castingEvent.baseUrl)
                }
            }

            is MediaCastCommand.DeleteMediaItem -> {
                // Removal uses equality, so only the first equal item goes; an absent item gives
                // removedIndex -1 and leaves the list unchanged.
                val item = castingEvent.mediaItem
                val list = playbackStateFlow.value.playlist.toMutableList()
                val isCurrentItem = playbackStateFlow.value.currentPlayingItem == item
                val removedIndex = list.indexOf(castingEvent.mediaItem)
                list.remove(castingEvent.mediaItem)
                _playbackStateFlow.update { state ->
                    state.copy(playlist = list.toList())
                }
                // Deleting the playing item plays whatever slid into its slot: in [A,B,C],
                // deleting B at 1 plays C at 1, and deleting C at 2 falls back to index 0.
                if (isCurrentItem && list.isNotEmpty()) {
                    onUpdateState(MediaCastCommand.StartPlaybackAtIndex(if (removedIndex in 0 until list.size) removedIndex else 0))
                } else if (list.isEmpty()) {
                    scope.launch {
                        uiEvents.emit(PlayerState.CastingStopped)
                    }
                } else if (removedIndex in 0 until playbackStateFlow.value.currentIndex) {
                    currentIndex = playbackStateFlow.value.currentIndex - 1
                    _playbackStateFlow.update { state ->
                        state.copy(currentIndex = currentIndex)
                    }
                }
            }

            MediaCastCommand.FastFwdVideo -> {
                // After a successful fast forward the device is told to play again one second
                // later; errors are ignored.
                mediaControl?.fastForward(object : ResponseListener<Any> {
                    override fun onSuccess(`object`: Any?) {
                        scope.launch {
                            delay(1000L)
                            mediaControl?.play(null)
                        }
                    }

                    override fun onError(error: ServiceCommandError?) {
                    }
                })
            }

            MediaCastCommand.FastRewVideo -> {
                // As FastForward, the other way: rewind, then play again after one second.
                mediaControl?.rewind(object : ResponseListener<Any> {
                    override fun onSuccess(`object`: Any?) {
                        scope.launch {
                            delay(1000L)
                            mediaControl?.play(null)
                        }
                    }

                    override fun onError(error: ServiceCommandError?) {
                    }
                })
            }
        }
    }

    /**
     * Polls the position and duration of the playing media every second.
     */
    fun startPositionTimer() {
        // Cancels any running timer first so there is only one poller; the new one fires at once,
        // then every 1000 ms on the Timer's own thread.
        try {
            positionTimer?.cancel()
            positionTimer = null
            positionTimer = Timer()
            positionTimer?.schedule(PositionPollTask(), 0L, TimeUnit.SECONDS.toMillis(1L))
        } catch (e: Exception) {
            Log.d("playerException", e.toString())
            e.printStackTrace()
        }
    }

    /**
     * Disconnects from the currently connected device.
     */
    fun disconnectDevice() {
        // Emits CastingStopped and clears the device, but leaves the playback flows untouched.
        try {
            connectedDevice?.disconnect()
            positionTimer?.cancel()
            positionTimer = null
            launchSession?.close(null)
            mediaControl?.stop(null)
            scope.launch {
                uiEvents.emit(PlayerState.CastingStopped)
            }
            connectedDevice = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    @JvmStatic
    fun disconnectAndReset() {
        try {
            // The !! throws when no device is set; the catch swallows it and disconnectDevice is
            // then skipped. Otherwise disconnectDevice runs with the device already null, so it
            // only stops the timer, session and media.
            connectedDevice!!.disconnect()
            Log.d("ConnectableDevice", "Calling disconnect from StreamingManager")
            connectedDevice = null
            disconnectDevice()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the VolumeControl capability of the connected device.
     */
    fun getVolumeControl(): VolumeControl? {
        return connectedDevice?.getCapability(VolumeControl::class.java)
    }

    @JvmStatic
    fun isConnected(): Boolean {
        // False when no device is set.
        return connectedDevice?.isConnected == true
    }


    fun setVolume(volumeLevel: Int) {
        // Maps the 0..100 scale to the 0..1 float the device takes, e.g. 37 becomes 0.37; it does
        // nothing when the device has no VolumeControl.
        getVolumeControl()?.setVolume(volumeLevel * 1.0f / 100.0f, null)
    }

    /**
     * Only stores the reference; it does not connect or touch any session.
     */
    fun setDevice(device: ConnectableDevice?) {
        Log.d("cvvv", "Setting device = ${device?.friendlyName} ${device?.serviceId}")
        connectedDevice = device
    }

    private class DurationUpdater:MediaControl.DurationListener {
        override fun onSuccess(durationInMs: Long?) {
            durationInMs?.let {
                // The if guards only the next line: a zero duration still marks loaded and is
                // written to the progress flow, but does not overwrite durationMs.
                if(it > 0L)
                durationMs = durationInMs
              loaded = true
                AppLogger.debug("last durations = $durationMs")
                AppLogger.debug("current durations = $durationInMs")
                _progressFlow.update {state ->
                    state.copy(currentDuration = durationInMs)
                }
            }
        }

        override fun onError(error: ServiceCommandError?) {
        }
    }

    private class PositionPollTask:TimerTask() {
        override fun run() {
            // Runs on the Timer thread; polls only what the device lists as supported and after a
            // launch has supplied mediaControl.
            if (mediaControl != null && connectedDevice?.hasCapability(MediaControl.Position) == true) {
                mediaControl?.getPosition(positionListener)
            }
            if (mediaControl != null && connectedDevice?.hasCapability(MediaControl.Duration) == true) {
                mediaControl?.getDuration(durationListener)
            }
        }
    }
    /**
     * Single shared instances are reused across all launches and timer ticks.
     */
    private val durationListener = DurationUpdater()

    private  val positionListener = PositionUpdater()
    private class PositionUpdater: MediaControl.PositionListener {
        // The parameter holds the position in milliseconds despite its name.
        override fun onSuccess(durationInMs: Long?) {
           durationInMs?.let {
               AppLogger.debug("position = $it")
               // The first positive position of an item counts as the start of playback and hides
               // the spinner.
               if(it > 0L){
                   if(!playing) {
                       playing = true
                       playState = MediaControl.PlayStateStatus.Playing
                   }
               }
               if(it > 0L){
                   _playbackStateFlow.update {state ->
                       state.copy(progressBarVisibility = false)
                   }
               }
               // Completion is assumed within 500 ms of the end once the duration exceeds one
               // second: duration 60000 and position 59600 give 400, which calls videoCompleted.
               if (durationMs - durationInMs <500L && durationMs > 1000L) {
                   Log.d("cvrr","video completed from position listener")
                    videoCompleted()
               }
               _progressFlow.update {state ->
                   state.copy(currentPosition = durationInMs)
               }
           }
        }

        override fun onError(error: ServiceCommandError?) {
        }
    }

    private val volumeListener = VolumeUpdater()

    private class VolumeUpdater:VolumeControl.VolumeListener {
        override fun onSuccess(progress: Float?) {
            progress?.let{
                // Converts the 0..1 device volume back to 0..100, truncating: 0.375 gives 37.
                volumeLevel = (it*100).toInt()
                Log.d("TAGUU", "volume $it")
            }
        }
        override fun onError(error: ServiceCommandError?) {
            Log.d("TAGUU", "volume error ${error?.message}")
        }
    }

    @JvmStatic
    fun isRoku(): Boolean {
        // Case-insensitive match on either the friendly name or the service ID; false with no
        // device.
        return connectedDevice?.friendlyName?.contains("Roku",true) == true || (connectedDevice?.serviceDescription?.serviceID?.contains("roku", true) == true)
    }

    /**
     * The request is kept so an error can report the item and store it as pendingCast.
     */
    private class MyPlayerLaunchListener(private var request: MediaItem?) : MediaPlayer.LaunchListener {
        override fun onError(error: ServiceCommandError?) {
            AppLogger.debug("Cating onError $error")
            pendingCast = request
            // Posts CastingStateChecker on the main thread after 4000 ms, and flags the load as
            // over so a later completion check waits before acting.
            Handler(Looper.getMainLooper()).postDelayed(CastingStateChecker(), 4000)
            loaded = false

                scope.launch {
                    uiEvents.emit(
                        PlayerState.OnError(
                            error,
                            request
                        )
                    )
                }

        }

        override fun onSuccess(obj: MediaPlayer.MediaLaunchObject?) {
            AppLogger.debug("Cating onSuccess $obj")
            // Compares paths, so the success event is sent only when the item now in the state is
            // the one that failed before.
            if(playbackStateFlow.value.currentPlayingItem.path == pendingCast?.path){
                EventUtils.sendEventGlobal("screen_casting_success")
                pendingCast = null
            }

            launchFailed = false
            loaded = true
            // The players hear of the launch (PhotoCast then shows the casting notification).
            obj?.let { scope.launch { MediaLaunchSuccessCoroutine(it) } }
            // Fields are replaced only when the launch returns an object; a null result leaves the
            // old control and session in place.
            obj?.let {
                mediaControl = it.mediaControl
                launchSession = it.launchSession
                Log.d("TAGUU","volumeControl ${getVolumeControl()}")
                getVolumeControl()?.getVolume(volumeListener)
                positionTimer?.cancel()
                positionTimer = null
                try {
                    // Play-state push is used only when the device advertises it; the timer starts
                    // either way, so position polling covers devices without it.
                    if (connectedDevice?.hasCapability("MediaControl.PlayState.Subscribe") == true) {
                        mediaControl?.subscribePlayState(playStateListener)
                    }

                    mediaControl?.getDuration(durationListener)
                    startPositionTimer()

                }catch (e:Exception){
                    Log.d("playerException",e.toString())
                    e.printStackTrace()
                }
                // Marks the item as playing and hides the spinner once the device accepts the
                // launch.
                _playbackStateFlow.update {state->
                    state.copy(isPlaying = true, progressBarVisibility = false)
                }
            }


        }

    }

    private val playStateListener = PlayStateHandler()
    @Singleton
    private class PlayStateHandler:MediaControl.PlayStateListener {
        override fun onSuccess(o: MediaControl.PlayStateStatus?) {

            if (o != null) {
                loaded = true
                Log.d("playerExceptionstate", "status $o")
                // The status is looked up by its enum name, so this matches the same constant that
                // was received.
                when (MediaControl.PlayStateStatus.valueOf(o.toString())) {
                    MediaControl.PlayStateStatus.Finished -> {
                        videoCompleted()
                    }

                    MediaControl.PlayStateStatus.Playing -> {
                        // A Playing event restarts polling from zero delay and refreshes the
                        // duration, so a resume after a pause gets fresh values.
                        startPositionTimer()
                        if (mediaControl != null && connectedDevice?.hasCapability(MediaControl.Duration) == true) {
                            mediaControl?.getDuration(durationListener)
                        }
                    }

                    MediaControl.PlayStateStatus.Destroyed ->{
                        // A session ended by the device is torn down as though the user had
                        // stopped it, unless a stop is already recorded.
                        if (!playbackStateFlow.value.isVideoStopped ) {
                            onUpdateState(MediaCastCommand.StopCasting)
                            AppLogger.info("last desstroyed or not stopped")
                        }
                    }

                    else -> {

                    }

                }
            }

        }

        override fun onError(error: ServiceCommandError?) {
        }
    }


    private fun videoCompleted() {
        // Drops a call while a previous completion is still running or within 500 ms of the last
        // one, e.g. handled at 10000 ms, a call at 10300 ms returns.
        if (completionJob?.isActive == true || (System.currentTimeMillis() - lastCompletionTime) < 500) {
            AppLogger.info("prev job is not finished yet")
            return
        }
        AppLogger.info("last status is not finished")
        // Runs in its own CoroutineScope, not scope, so it is not tied to scope's SupervisorJob.
        completionJob = CoroutineScope(Dispatchers.Default).launch {
            if(!loaded)
                delay(1000)
            lastCompletionTime = System.currentTimeMillis()
            if (!playbackStateFlow.value.isVideoStopped) {
                AppLogger.info("last isVideoStopped = false")
                playState = MediaControl.PlayStateStatus.Finished
                // Near the end it advances: duration 60000 and position 59200 give 60200, which is
                // at least 60000, so the next item plays (wrapping to 0); earlier positions
                // restart the current index instead.
                if (durationMs > 0 && progressFlow.value.currentPosition + 1000 >= durationMs) {
                    AppLogger.debug("lastcvrr OnVideoCompleted")
                    onUpdateState(MediaCastCommand.PlayNextPrevVideo(true))
                    scope.launch {
                        uiEvents.emit(PlayerState.OnVideoCompleted)
                    }
                } else {

                    onUpdateState(MediaCastCommand.StartPlaybackAtIndex(currentIndex))
                }
            }
        }
    }

    fun castMedia(baseUrl:String,mediaItem: MediaItem, mediaType: MediaType) {

        // Turns a local file path into a path under the casting server: with storage root
        // /storage/emulated/0, the path /storage/emulated/0/Movies/a+b.mp4 becomes
        // /Movies/a%20b.mp4 after the replacements below.
        val path = mediaItem.path.replace(Environment.getExternalStorageDirectory().absolutePath,"")

        val splitPath = path.split("/").joinToString("/"){ segment -> segment }
            .replace("%3A",":").replace("+","%20")

        // Items whose path starts with the fixed prefix are handled apart; the prefix is removed
        // from youtubePath and replaced by a fixed file name in videoPath.
        val isYoutube = mediaItem.path.startsWith("youtube12121222", false)
        val youtubePath = mediaItem.path.replace("youtube12121222", "")

        // Create the full URL
        val videoPath = "http://$baseUrl${if (isYoutube) "/youtube12121222.mp4" else splitPath}"
        AppLogger.debug("cvrr $videoPath".replace("."," "))
        // Mutates the passed item, so an empty MIME type stays set to video/mp4 for later casts of
        // it.
        if (mediaItem.mimeType.isEmpty()) {
            mediaItem.mimeType = "video/mp4"
        }
        val decodedYoutubePath = youtubePath.split("/").joinToString("/"){ segment -> segment }.replace("%2520", "+")
        val title = mediaItem.title

        // Prefixed video on a device where isRoku() holds uses the path minus the prefix, with
        // "%2520" turned into "+".
        // Everything else uses the local server URL.
        val mediaInfo = if (isYoutube && (mediaType == MediaType.Video && isRoku())) {
            MediaInfo.Builder(decodedYoutubePath, mediaItem.mimeType)
                .setTitle(title).setDescription("Casting your ${mediaType.name}").build()
        } else {
            MediaInfo.Builder(videoPath, mediaItem.mimeType)
                .setTitle(title).setDescription("Casting your ${mediaType.name}").build()
        }
        // Same condition as above, so the prefix-stripped path reaches only playYoutubeMedia, and
        // only on devices where isRoku holds.
        if (isYoutube && (mediaType == MediaType.Video && isRoku())) {
            // Roku-specific YouTube handling
            AppLogger.debug("cvrr ytPath = ${mediaInfo.url}")
            connectedDevice?.getCapability(MediaPlayer::class.java)?.playYoutubeMedia(mediaInfo, YoutubeLaunchCallback, false, MyPlayerLaunchListener(mediaItem))
        } else {
            // General media playback
            if (mediaType == MediaType.Video) {
                // Only MediaType.Video goes through playMedia; every other type goes through
                // displayImage, and nothing happens when the device lacks MediaPlayer.
                connectedDevice?.getCapability(MediaPlayer::class.java)?.playMedia(mediaInfo, false, MyPlayerLaunchListener(mediaItem))
            } else {
                connectedDevice?.getCapability(MediaPlayer::class.java)?.displayImage(mediaInfo,MyPlayerLaunchListener(mediaItem))
            }
        }


    }


    private class AppListCallback(val continuation: CancellableContinuation<Boolean>):
        Launcher.AppListListener {
        /**
         * True only when an app with the fixed id is listed; a null list gives false.
         */
        override fun onSuccess(`object`: List<AppInfo>?) {
            `object`?.let { apps ->
                continuation.resume(apps.any { item -> item.id == "740972" })
            } ?: continuation.resume(false)


        }

        /**
         * Errors resolve to false rather than throwing, so the caller only sees a missing app.
         */
        override fun onError(error: ServiceCommandError?) {
            continuation.resume(false)
        }

    }
    /**
     * Suspends until AppListCallback resumes the continuation; false at once when the device has
     * no app listing.
     */
    suspend fun isRokuYoutubeChannelAdded(): Boolean = suspendCancellableCoroutine { continuation ->
        scope.launch {
            val volumeControl = connectedDevice?.getCapability(VolumeControl::class.java)
            if (volumeControl == null) {
                continuation.resume(false)
            } else {
                // The app list is requested through the device's VolumeControl capability, and the
                // callback finishes the suspension on either outcome.
                volumeControl.getApps(AppListCallback(continuation))
            }
        }
    }


}
