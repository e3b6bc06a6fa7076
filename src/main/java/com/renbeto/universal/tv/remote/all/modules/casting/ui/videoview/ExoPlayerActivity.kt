/*
 * Hosts a full-screen video player that plays one entry at a time from the shared companion
 * `playlist` through ExoPlayer. `onCreate` binds the views and calls `playVideo`, which copies
 * `playlist` into `queue`, rebuilds the player and track selector for `queue[currentIndex]`, and
 * wires the overlay, loudness enhancer and time-bar listener. When an item ends,
 * `PlaybackEndListener` calls `skipTrack` and then `playVideo`, so `currentIndex` is the state
 * that carries playback from one item to the next. Lifecycle callbacks and audio-focus loss pause
 * or resume through `pausePlayback`/`resumePlayback`, which keep the play/pause icon in step with
 * the player.
 */
package com.renbeto.universal.tv.remote.all.modules.casting.ui.videoview

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioManager
import android.media.audiofx.LoudnessEnhancer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import app.analytics.EventUtils
import app.databinding.VideoPlayerBinding
import app.media.browser.MediaType
import app.player.listeners.ControllerVisibilityListener
import app.player.listeners.FullScreenClickListener
import app.player.listeners.PlayerTouchListener
import app.player.listeners.SettingsClickListener
import app.player.listeners.TimeBarSeekListener
import app.ui.callbacks.ActionClickHandler
import app.ui.callbacks.PopupMenuClickHandler
import app.ui.callbacks.SettingsExoPlayerClickListener
import app.ui.callbacks.SettingsWifiP2pClickListener
import app.ui.callbacks.ToolbarClickHandler
import app.ui.callbacks.ViewClickListener
import com.github.vkay94.dtpv.youtube.YouTubeOverlay
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.renbeto.universal.tv.remote.all.R
import media.MediaItem
import javax.inject.Inject

/**
 * The activity is also its own audio-focus listener, registered in `onResume` and unregistered in
 * `onDestroy`.
 */
class ExoPlayerActivity : Hilt_ExoPlayerActivity(), AudioManager.OnAudioFocusChangeListener {

    /**
     * Bound in `onCreate` before `playVideo` runs, because `playVideo` writes to them.
     */
    lateinit var videoTitle: TextView
    lateinit var playPauseBtn: ImageView
    lateinit var fullScreenBtn: ImageView

    @Inject
    lateinit var mBinding: VideoPlayerBinding
    /**
     * Replaced with a new instance on every `playVideo` call, so code holding the old reference
     * sees a released player.
     */
    lateinit var player: ExoPlayer                    // ExoPlayer instance
    lateinit var trackSelector: DefaultTrackSelector
    var audioManager: AudioManager? = null
    private var loudnessEnhancer: LoudnessEnhancer? = null
    var isPaused = false
    var isRepeatOne = false
    @JvmField
    var isFullScreen = false
    /**
     * A per-activity copy of `playlist`, rebuilt at the start of each `playVideo` call, so later
     * changes to `playlist` take effect on the next item.
     */
    var queue: ArrayList<MediaItem> =
        ArrayList()       //Playlist that's gonna be currently in use
    /**
     * -1 means no item has been chosen yet; `playVideo` maps it to 0 when a selection is required.
     */
    var currentIndex = -1

    companion object {
        /**
         * Shared by every instance of the activity and kept across activity launches, unlike
         * `queue`.
         */
        @JvmField
        val playlist: ArrayList<MediaItem> = ArrayList()        // Original Complete Playlist
    }

    // Media type passed in the launching intent
    private var mediaType = MediaType.Audio

    override fun onAudioFocusChange(focusChange: Int) {
        // Audio-focus loss codes are negative and gains are positive, so any loss, including
        // transient or duck-able loss, pauses playback.
        if (focusChange <= 0) {
            pausePlayback()
        }
    }

    // Create the queue from the playlist and play the item at the current index
    // If any problem occurs, a toast is shown instead
    fun playVideo(initialIndex: Int, fileRequired: Boolean) {
        try {
            queue = ArrayList()
            queue.clear()
            queue.addAll(playlist)

            // With `fileRequired` false, as when an item ends, the index already moved by
            // `skipTrack` is kept. With an empty queue, the lookup below throws and ends up in the
            // toast branch.
            if (fileRequired && queue.isNotEmpty()) {
                currentIndex = initialIndex
                if (initialIndex == -1) currentIndex = 0
            }
            try {
                // Frees the previous player's codecs before a new one is built; a failure while
                // releasing is ignored so that the new player can still be built.
                if (::player.isInitialized) player.release()
            } catch (e: Exception) {
            }

            trackSelector = DefaultTrackSelector(this)

            // `isSelected` must be true for a marquee-style `TextView` to scroll long titles.
            videoTitle.text = queue[currentIndex].title
            videoTitle.isSelected = true

            // `setupPlayerView` must run after this line, because it attaches the new player to
            // the view and the overlay.
            player = ExoPlayer.Builder(this).setTrackSelector(trackSelector).build()
            setupPlayerView()

            // Build the media item for the current url
            val url = queue[currentIndex].url
            player.setMediaItem(com.google.android.exoplayer2.MediaItem.fromUri(url))

            // The listener is added to each new player, because the previous player and its
            // listeners were released above.
            player.prepare()
            resumePlayback()
            player.addListener(PlaybackEndListener(this))
            // Reapplies the current mode, because the new player starts with its default scaling
            // mode.
            setFullScreen(isFullScreen)

            // Loudness enhancer on the player's audio session
            loudnessEnhancer?.release()
            // Bound to the new player's audio session; the previous enhancer belonged to a
            // released session, which is why it was released just above.
            loudnessEnhancer = LoudnessEnhancer(player.audioSessionId)
            loudnessEnhancer?.enabled = true
        }catch (exception:Exception){
            EventUtils.showSafeToast(this,resources.getString(R.string.try_again))
            return
        }
        try {
            // If the time bar is missing, only seeking through it is lost; the error is ignored
            // and playback continues.
            val timeBar = findViewById<DefaultTimeBar>(R.id.exo_progress)
            timeBar.addListener(TimeBarSeekListener(this))
        }catch (e:Exception){

        }
    }

    // Initialize and configure the ExoPlayer's UI components
    @SuppressLint("ClickableViewAccessibility")
    fun setupPlayerView() {
        // Assign the ExoPlayer instance to the player view
        mBinding.playerView.setPlayer(player)

        // Hide or show the overlay from its callbacks and attach the player to it
        mBinding.overlay.apply {
            performListener(object : YouTubeOverlay.PerformListener {
                override fun onAnimationEnd() {
                    mBinding.overlay.visibility = View.GONE
                }

                override fun onAnimationStart() {
                    mBinding.overlay.visibility = View.VISIBLE
                }
            })
            // The qualified `this` is needed, since inside `apply` a plain `this` is the overlay
            // itself.
            player(this@ExoPlayerActivity.player)
        }

        // Set a touch listener to the player view to handle touch gestures
        mBinding.playerView.setOnTouchListener(PlayerTouchListener(this@ExoPlayerActivity))
    }

    fun resumePlayback() {
        playPauseBtn.setImageResource(R.drawable.pause)
        if (::player.isInitialized) player.play()
    }

    fun pausePlayback() {
        playPauseBtn.setImageResource(R.drawable.play)
        if (::player.isInitialized) player.pause()
    }

    // Zoom with scaling mode 2 in full screen, fit with scaling mode 1 otherwise
    fun setFullScreen(enabled: Boolean) {
        // Full screen crops the video to fill the view, while the normal mode fits the whole frame
        // inside the view.
        if (enabled) {
            mBinding.playerView.resizeMode = 3
            player.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
            fullScreenBtn.setImageResource(2131231194)
        } else {
            mBinding.playerView.resizeMode = 0
            player.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT
            fullScreenBtn.setImageResource(2131231195)
        }
    }

    /**
     * Wraps around at both ends: with three items, `next` from index 2 goes to 0, and previous
     * from 0 goes to 2. A non-forced skip with `isRepeatOne` set leaves the index alone, so the
     * caller replays the same item; `force` bypasses repeat-one.
     */
    fun skipTrack(next: Boolean,force:Boolean) {
        if (force){
            if (next) {
                if (queue.size - 1 == currentIndex) currentIndex = 0 else currentIndex++
            } else {
                if (currentIndex == 0) currentIndex = queue.size - 1 else currentIndex--
            }
        }
        else{
            if (isRepeatOne) return
            if (next) {
                if (queue.size - 1 == currentIndex) currentIndex = 0 else currentIndex++
            } else {
                if (currentIndex == 0) currentIndex = queue.size - 1 else currentIndex--
            }
        }
    }

    @SuppressLint("SetTextI18n", "SourceLockedOrientationActivity")
    fun setupClickListeners() {
        // `findViewById` returns null for a missing id, so `setOnClickListener` would throw here;
        // the `try` in `onCreate` catches that.
        findViewById<ImageView>(R.id.exo_settings).setOnClickListener(
            SettingsExoPlayerClickListener(this, 2)
        )
        findViewById<ImageView>(R.id.cast_video_btn).setOnClickListener(
            SettingsWifiP2pClickListener(this, 2)
        )
        playPauseBtn.setOnClickListener(
            PopupMenuClickHandler(this, 1)
        )
        findViewById<ImageView>(R.id.player_back_btn).setOnClickListener(
            ToolbarClickHandler(this, 2)
        )
        findViewById<ImageView>(R.id.exo_playpause).setOnClickListener(
            ActionClickHandler(this, 1)
        )
        findViewById<ImageView>(R.id.exo_repeat_toggle).setOnClickListener(
            ViewClickListener(this, 2)
        )
        fullScreenBtn.setOnClickListener(FullScreenClickListener(this))
        mBinding.settingsButton.setOnClickListener(SettingsClickListener(this))
        mBinding.playerView.setControllerVisibilityListener(
            ControllerVisibilityListener(this)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before `super.onCreate`, so the base class can read it during its own setup.
        analyticsPrefix = "VideoPlayScreen"
        window.decorView
        super.onCreate(savedInstanceState)
        // Window features must be requested before `setContentView`, or the framework throws.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        // Display-cutout modes exist only from API 28 on, so older devices keep the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        setContentView(mBinding.root)
        // Lets the layout draw under the system bars; the bars are then hidden, and a swipe shows
        // them only briefly.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val controller = WindowCompat.getInsetsController(window, mBinding.root)
        controller.hide(WindowInsetsCompat.Type.systemBars())
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        videoTitle = findViewById<TextView>(R.id.player_title)
        playPauseBtn = findViewById<ImageView>(R.id.exo_history)
        fullScreenBtn = findViewById<ImageView>(R.id.exo_fullscreen_button)

        // A missing extra falls back to `MediaType.Audio`.
        mediaType = intent.getStringExtra("mediaType")?.let { MediaType.valueOf(it) } ?: MediaType.Audio

        try {
            // A missing position extra starts at index 0, and `true` makes `playVideo` honour that
            // index.
            this.playVideo(
                intent.getIntExtra("selectedPosition", 0),
                true
            )
            // Repeat toggle shows the same icon in both states
            if (this.isRepeatOne){
                findViewById<ImageView>(R.id.exo_repeat_toggle).setImageResource(R.drawable.ic_repeat_one)
            } else {
                findViewById<ImageView>(R.id.exo_repeat_toggle).setImageResource(R.drawable.ic_repeat_one)
            }
            // Set custom click listeners for UI elements of the player
            setupClickListeners()
        }catch (ex:Exception){
            EventUtils.showSafeToast(this,ex.toString())
        }

    }

    /**
     * Pauses only a playing player, so a user pause is not touched, and the icon changes only when
     * playback actually stops.
     */
    override fun onPause() {if (::player.isInitialized && player.isPlaying) pausePlayback();super.onPause()}
    /**
     * Runs only when the activity comes back from the stopped state, resuming whatever `onPause`
     * halted.
     */
    override fun onRestart() {if (::player.isInitialized && !player.isPlaying) resumePlayback(); super.onRestart()}
    /**
     * Releases the player, the enhancer and audio focus together, because the activity is the
     * focus listener and must not get callbacks after it is gone.
     */
    override fun onDestroy() {if (::player.isInitialized) player.release(); loudnessEnhancer?.release(); loudnessEnhancer = null; audioManager?.abandonAudioFocus(this); super.onDestroy()}
    /**
     * Focus is requested on every resume, so after returning from another app, losing focus again
     * can pause playback.
     */
    override fun onResume() {super.onResume();if (audioManager == null) {audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager}
        audioManager?.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)}
}
