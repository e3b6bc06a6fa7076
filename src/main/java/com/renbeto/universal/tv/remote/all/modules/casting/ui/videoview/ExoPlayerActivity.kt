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
import com.google.android.exoplayer2.j_2
import com.google.android.exoplayer2.offline.StreamKey
import com.google.android.exoplayer2.p_2
import com.google.android.exoplayer2.q_2
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.renbeto.universal.tv.remote.all.R
import g.u_2
import g3.m_2
import media.MediaItem
import W.L_2
import W.V0_2
import W.o0_2
import java.util.Collections
import javax.inject.Inject
import w2.o_2
import w2.t_2

class ExoPlayerActivity : Hilt_ExoPlayerActivity(), AudioManager.OnAudioFocusChangeListener {

    lateinit var videoTitle: TextView
    lateinit var playPauseBtn: ImageView
    lateinit var fullScreenBtn: ImageView

    @Inject
    lateinit var mBinding: VideoPlayerBinding
    lateinit var player: j_2                    // ExoPlayer instance
    lateinit var trackSelector: m_2
    var audioManager: AudioManager? = null
    var isPaused = false
    var isRepeatOne = false
    var isFullScreen = false
    var queue: ArrayList<MediaItem> =
        ArrayList()       //Playlist that's gonna be currently in use
    var currentIndex = -1

    companion object {
        val playlist: ArrayList<MediaItem> = ArrayList()        // Original Complete Playlist
    }

    // Media type passed in the launching intent
    private var mediaType = MediaType.Audio

    override fun onAudioFocusChange(focusChange: Int) {
        // AudioManager reports every focus loss as a negative value, so any loss pauses; regaining
        // focus never resumes playback here.
        if (focusChange <= 0) {
            pausePlayback()
        }
    }

    // Create the queue from the playlist and play the item at the current index
    // If any problem occurs, a toast is shown instead
    fun playVideo(initialIndex: Int, fileRequired: Boolean) {
        try {
            // The queue is rebuilt from the shared playlist on every call, so later changes to the
            // playlist show up on the next item.
            queue = ArrayList()
            queue.clear()
            queue.addAll(playlist)

            // With fileRequired false, or an empty queue, currentIndex is kept, which lets a
            // caller pick the item through skipTrack first.
            if (fileRequired && queue.isNotEmpty()) {
                currentIndex = initialIndex
                if (initialIndex == -1) currentIndex = 0
            }
            // A failure on the previous player is swallowed so it never stops the new one from
            // being built.
            try {
                if (::player.isInitialized) player.l0()
            } catch (e: Exception) {
            }

            trackSelector = m_2(this)

            // An empty queue or an out-of-range index throws here, which ends in the try-again
            // toast with no player built.
            videoTitle.text = queue[currentIndex].title
            videoTitle.isSelected = true

            val builder = t_2(this)
            j3.a_2.d(!builder.t)
            builder.e = o_2(trackSelector)
            j3.a_2.d(!builder.t)
            builder.t = true
            player = j_2(builder)
            setupPlayerView()

            // Build the media item for the current url
            val url = queue[currentIndex].url
            val clippingBuilder = p_2.b_2.a_2()
            val drmBuilder = p_2.d_2.a_2()
            val streamKeys: List<StreamKey> = Collections.emptyList()
            val subtitles = com.google.common.collect.m_2.e
            val requestMetadata = p_2.g_2.c
            // A null url leaves the media item without a local configuration.
            val uri = if (url == null) null else Uri.parse(url)
            j3.a_2.d(drmBuilder.b == null || drmBuilder.a != null)
            val localConfiguration = if (uri != null) {
                p_2.f_2(uri, null, if (drmBuilder.a != null) p_2.d_2(drmBuilder) else null, null, streamKeys, null, subtitles, null)
            } else {
                null
            }
            val mediaItem = p_2(
                "", p_2.c_2(clippingBuilder), localConfiguration,
                p_2.e_2(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -3.4028235E38f, -3.4028235E38f),
                q_2.K, requestMetadata
            )
            player.a0(mediaItem)

            player.a()
            resumePlayback()
            player.l.a(PlaybackEndListener(this))
            setFullScreen(isFullScreen)
            player.u0()

            // Loudness enhancer on the player's audio session
            val loudnessEnhancer = LoudnessEnhancer(player.X)
            loudnessEnhancer.enabled = true
        }catch (exception:Exception){
            EventUtils.showSafeToast(this,resources.getString(R.string.try_again))
            return
        }
        // Kept apart so that a missing time bar does not undo playback that has already started;
        // it only runs after a successful setup.
        try {
            val timeBar = findViewById<DefaultTimeBar>(R.id.exo_progress)
            timeBar.y.add(TimeBarSeekListener(this))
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
            x = object : YouTubeOverlay.b_2 {
                override fun a() {
                    mBinding.overlay.visibility = View.GONE
                }

                override fun c() {
                    mBinding.overlay.visibility = View.VISIBLE
                }
            }
            w = this@ExoPlayerActivity.player
        }

        // Set a touch listener to the player view to handle touch gestures
        mBinding.playerView.setOnTouchListener(PlayerTouchListener(this@ExoPlayerActivity))
    }

    /**
     * The icon is updated even before the player exists; the guard avoids touching an
     * uninitialized lateinit.
     */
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
        // Needs player to be initialized, so it is only safe after playVideo has built it.
        if (enabled) {
            mBinding.playerView.resizeMode = 3
            player.u0()
            player.V = 2
            player.n0(2, 4, 2)
            fullScreenBtn.setImageResource(2131231194)
        } else {
            mBinding.playerView.resizeMode = 0
            player.u0()
            player.V = 1
            player.n0(2, 4, 1)
            fullScreenBtn.setImageResource(2131231195)
        }
    }

    /**
     * Wraps at both ends: with 3 items, next from index 2 gives 0 and previous from 0 gives 2.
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
            // With repeat-one on, a non-forced skip keeps the index so the same item plays again;
            // force skips regardless.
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
        analyticsPrefix = "VideoPlayScreen"
        window.decorView
        super.onCreate(savedInstanceState)
        // A window feature must be requested before setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            u_2.a(window.attributes)
        }
        setContentView(mBinding.root)
        o0_2.a(window, false)
        val rootWrapper =
            L_2(mBinding.root)
        // The controller variant is chosen by API level, newest first.
        val controller:V0_2.g_2 = if (Build.VERSION.SDK_INT >= 35) {
            V0_2.f_2(window, rootWrapper)
        } else if (Build.VERSION.SDK_INT >= 30) {
            V0_2.d_2(window, rootWrapper)
        } else if (Build.VERSION.SDK_INT >= 26) {
            V0_2.c_2(window, rootWrapper)
        } else {
            V0_2.b_2(window, rootWrapper)
        }
        controller.a(7)
        controller.e()
        videoTitle = findViewById<TextView>(R.id.player_title)
        playPauseBtn = findViewById<ImageView>(R.id.exo_history)
        fullScreenBtn = findViewById<ImageView>(R.id.exo_fullscreen_button)

        // The extra must be the exact name of a MediaType constant or valueOf throws; a missing
        // extra falls back to Audio.
        mediaType = intent.getStringExtra("mediaType")?.let { MediaType.valueOf(it) } ?: MediaType.Audio

        try {
            // A missing position starts from index 0.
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
     * Going through pausePlayback also resets the play/pause icon.
     */
    override fun onPause() {if (::player.isInitialized && player.D()) pausePlayback();super.onPause()}
    override fun onRestart() {if (::player.isInitialized && !player.D()) resumePlayback(); super.onRestart()}
    /**
     * Releases the focus requested in onResume.
     */
    override fun onDestroy() {if (::player.isInitialized) player.pause(); audioManager?.abandonAudioFocus(this); super.onDestroy()}
    /**
     * The AudioManager is fetched once, but focus is requested again on every resume, since it may
     * have been lost while paused.
     */
    override fun onResume() {super.onResume();if (audioManager == null) {audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager}
        audioManager?.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)}
}
