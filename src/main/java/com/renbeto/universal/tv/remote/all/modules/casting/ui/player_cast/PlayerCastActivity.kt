/*
 * Runs the screen that controls media being cast to a TV. onCreate reads the media type, start
 * index and notification and YouTube flags from the intent, and asks the view model to start
 * playback unless the screen was opened from the notification. One collector follows the device
 * connection and switches between the Roku and non-Roku control groups. While the activity is
 * started, three more collectors draw the view model's flows: device status (icons, thumbnail,
 * playlist), playback position and one-time player events. User input goes back to the view model
 * as PlayerEvent dispatches from the seek bar, back press and control clicks.
 */
package com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast

import android.Manifest
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.listeners2.ActivityClickListener
import app.ui.listeners2.MenuClickListener
import app.ui.listeners2.SubscribeClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renbeto.universal.tv.remote.all.R
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager
import app.callbacks.ColorCompat
import androidx.activity.result.contract.ActivityResultContracts
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.PlayerCastBinding
import app.cast.CastDeviceState
import app.cast.DeviceListener
import androidx.appcompat.app.AlertDialog
import extensions.formatTime
import extensions.hide
import extensions.show
import app.ui.remote.ClickHandler
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import listeners.BackClickListener
import logging.AppLogger
import media.CancelClickListener
import media.ExitAction
import media.ExitClickListener
import media.ItemSubmitCallback
import app.media.browser.MediaAdapter
import app.media.browser.MediaType
import app.media.browser.PlayerCastClickAction
import media.SeekbarTouchListener
import app.media.browser.getFolderName
import app.ui.callbacks.RightNavigationAction
import app.casting.PlayerNotificationHelper
import utils.CastClickListener
import app.analytics.EventUtils
import app.analytics.PowerOffDismissListener
import app.analytics.ViewUtils

@AndroidEntryPoint
@SuppressLint("ClickableViewAccessibility")
class PlayerCastActivity : Hilt_PlayerCastActivity(), View.OnClickListener {
    /**
     * Assigned in onCreate before any listener or collector that reads it is registered.
     */
    private lateinit var binding: PlayerCastBinding

    @Inject
    lateinit var playerServiceHelper: PlayerNotificationHelper

    @Inject
    lateinit var requestManager: RequestManager

    @Inject
    lateinit var singleDeviceListener: DeviceListener

    val viewModel by viewModels<PlayerCastViewModel>()
    /**
     * Set once in onCreate; it then picks the thumbnail source and grays out the skip and rewind
     * icons.
     */
    var isYoutube = false

    /**
     * Stays Video when the intent has no "mediaType" extra; Audio switches the thumbnail to the
     * item's thumbnailUrl.
     */
    var mediaType = MediaType.Video

    override fun onCreate(savedInstanceState: Bundle?) {
        analyticsPrefix = "CastingExImageScreen"
        window.decorView
        super.onCreate(savedInstanceState)
        // The same inflated view becomes both the content view and the binding root, so binding
        // always refers to what is on screen.
        val view = layoutInflater.inflate(R.layout.activity_player_cast, null, false)

        binding = PlayerCastBinding.bind(view)
        setContentView(view)

        // Enum valueOf throws IllegalArgumentException for a string that matches no constant; only
        // a missing extra falls back to Video.
        mediaType = intent.getStringExtra("mediaType")?.let { MediaType.valueOf(it) }
            ?: MediaType.Video
        EventUtils.sendEvent(activity, "screen_casting_${mediaType.getFolderName()}_tv_connected_sucess")

        // POST_NOTIFICATIONS is a runtime permission from API 33 on; the result callback is empty,
        // so casting goes on whether or not it is granted.
        if (Build.VERSION.SDK_INT >= 33) permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)

        val isFromNotification =
            intent.getBooleanExtra("isFromNotification", false)

        // True when the extra is set or the URL of the item StreamingManager is currently playing
        // contains the fixed marker; the match is case-sensitive.
        isYoutube = intent.getBooleanExtra("isFromYoutube", false) ||
                StreamingManager.playbackStateFlow.value.currentPlayingItem.url.contains(
                    "youtube12121222",
                    false
                )


        if (!isFromNotification) {
            // With no extra, playback starts at index 0.
            val playIndex = intent.getIntExtra("playingIndex", DEFAULT_POSITION)

            viewModel.dispatchEvent(PlayerEvent.StartPlayback(playIndex))
        }

        // The deviceStatus collector below retints the previous and next icons on each emission,
        // so only the rewind tint from this step remains.
        if (isYoutube) {
            ViewUtils.tintImages(
                ColorCompat.getColor(activity, R.color.gray),
                binding.ivRewind,
                binding.ivRewindRoku,
                binding.ivNext,
                binding.ivNext,
                binding.ivPrevious,
                binding.ivPreviousRoku
            )
        }

        lifecycleScope.launch {
            // flowWithLifecycle pauses collection below STARTED, and collectLatest drops an
            // unfinished block when a newer state arrives.
            singleDeviceListener.connectionState.flowWithLifecycle(lifecycle).collectLatest { value ->
                with(binding) {
                    // Only DeviceReady changes the control groups; any other state just swaps the
                    // cast icon and leaves the last layout in place.
                    if (value is CastDeviceState.DeviceReady) {
                        ivCast.setImageResource(R.drawable.ic_cast_connected)
                        val isaRoku = StreamingManager.isRoku()
                        // Roku receivers get their own media controls and the seek overlay
                        if (isaRoku) {
                            viewSeekbar.show()
                            clMediaIconsNonRoku.hide()
                            clMediaIconsRoku.show()
                            clMediaIcons.show()
                        } else {
                            viewSeekbar.hide()
                            clMediaIconsNonRoku.show()
                            clMediaIconsRoku.hide()
                            clMediaIcons.hide()
                        }

                    } else {
                        ivCast.setImageResource(R.drawable.ic_cast)
                    }
                }

            }
        }

        binding.apply {
            ivBack.setOnClickListener(BackClickListener(this@PlayerCastActivity))
            viewSeekbar.setOnTouchListener(SeekbarTouchListener())
            tvDone.setOnClickListener(ActivityClickListener(this@PlayerCastActivity, 2))
            rlDisconnect.setOnClickListener(ClickHandler(this@PlayerCastActivity, 1))
            rlPower.setOnClickListener(PowerOffDismissListener(this@PlayerCastActivity))
            rlBack.setOnClickListener(MenuClickListener(this@PlayerCastActivity, 4))
            rlCast.setOnClickListener(CastClickListener(this@PlayerCastActivity))
            ivCast.setOnClickListener(SubscribeClickListener(this@PlayerCastActivity, 2))
        }

        // Both the Roku and non-Roku variants are wired whichever group is visible; every click
        // ends in onClick.
        arrayOf(
            binding.rlPlayPause,
            binding.rlPlayPauseRoku,
            binding.rlNext,
            binding.rlNextRoku,
            binding.rlPrevious,
            binding.rlPreviousRoku,
            binding.rlRewind,
            binding.rlRewindRoku,
            binding.rlForward,
            binding.rlForwardRoku,
            binding.rlMute,
            binding.rlPlaylist
        ).forEach { it.setOnClickListener(this) }

        lifecycleScope.launch {
            // The three collectors start when the activity reaches STARTED, are cancelled on stop
            // and are relaunched on restart, so the screen redraws from the flows' latest values.
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                launch {
                    viewModel.deviceStatus.collectLatest { state ->
                        with(binding) {
                            progressLoading.visibility = when {
                                state.progressBarVisibility -> View.VISIBLE
                                else -> View.GONE
                            }

                            if (state.isPlaying) {
                                ivPlayPause.setImageResource(R.drawable.ic_pause)
                                ivPlayPauseRoku.setImageResource(R.drawable.ic_pause)
                            } else {
                                ivPlayPause.setImageResource(R.drawable.ic_play)
                                ivPlayPauseRoku.setImageResource(R.drawable.ic_play)
                            }

                            val currentPlayingItem = state.currentPlayingItem
                            // Video items load the item URL itself as the image unless isYoutube
                            // is set, in which case thumbnailUrl is used.
                            when {
                                mediaType == MediaType.Audio -> {
                                    Glide.with(activity).load(currentPlayingItem.thumbnailUrl).centerCrop()
                                        .into(ivThumbnail)
                                }

                                else -> {
                                    Glide.with(activity)
                                        .load(if (isYoutube) currentPlayingItem.thumbnailUrl else currentPlayingItem.url)
                                        .into(ivThumbnail)
                                }
                            }


                            // No previous item while the first one is playing
                            if (state.currentIndex == 0) {
                                ViewUtils.tintImages(
                                    ColorCompat.getColor(activity, R.color.gray),
                                    ivPrevious,
                                    ivPreviousRoku
                                )
                                // Both containers are disabled so a tap is ignored in whichever
                                // layout is showing.
                                rlPrevious.isEnabled = false
                                rlPreviousRoku.isEnabled = false
                            } else {
                                ViewUtils.tintImages(
                                    ColorCompat.getColor(activity, R.color.white),
                                    ivPrevious,
                                    ivPreviousRoku
                                )
                                rlPrevious.isEnabled = true
                                rlPreviousRoku.isEnabled = true
                            }

                            val list = state.playlist

                            // Next is disabled only for a one-item playlist; for example, index 2
                            // of a three-item list still leaves Next enabled.
                            if (list.size == 1) {
                                ViewUtils.tintImages(
                                    ColorCompat.getColor(activity, R.color.gray),
                                    ivNext,
                                    ivNextRoku
                                )
                                rlNext.isEnabled = false
                                rlNextRoku.isEnabled = false
                            } else {
                                ViewUtils.tintImages(
                                    ColorCompat.getColor(activity, R.color.white),
                                    ivNext,
                                    ivNextRoku
                                )
                                rlNext.isEnabled = true
                                rlNextRoku.isEnabled = true
                            }


                            // An empty playlist is handled like a back press: casting is stopped
                            // and the screen closes.
                            if (list.isEmpty()) {
                                viewModel.dispatchEvent(PlayerEvent.CastingStopped)
                                finish()

                            }
                            // The list is resubmitted only when its size changes; for example,
                            // going from 3 to 4 items calls submitList, while a later emission
                            // with 4 items only moves the selection. ItemSubmitCallback receives
                            // this state for use after the submit.
                            if (adapter.currentList.size != list.size) {
                                adapter.submitList(
                                    list,
                                    ItemSubmitCallback(
                                        this@PlayerCastActivity,
                                        state
                                    )
                                )
                            } else {
                                adapter.setSelectedItem(currentPlayingItem)
                            }

                        }
                    }
                }

                launch {
                    viewModel.playbackStatus.collectLatest { value ->
                        with(binding)
                        {
                            tvDuration.text = value.currentDuration.formatTime()
                            tvPosition.text = value.currentPosition.formatTime()
                            // toInt keeps only the low 32 bits of a value beyond Int range. Seek
                            // progress is sent back in the same unit as currentDuration.
                            seekBar.max = value.currentDuration.toInt()
                            seekBar.progress = value.currentPosition.toInt()
                        }
                    }
                }

                launch {
                    viewModel.state.collectLatest { state ->
                        AppLogger.log("cvrrb mediaListenerOneTimeEvents $state")
                        when (state) {

                            PlayerState.IDLE -> Unit

                            is PlayerState.OnError -> {
                                AppLogger.log("cvrr OnError ${state.serviceCommandError?.message}")
                            }

                            PlayerState.OnVideoCompleted -> Unit

                            is PlayerState.OnSuccess -> {
                                AppLogger.log("cvrr OnSuccess")
                                // Calls the companion-level startVideoCastingService, not a method
                                // of the injected playerServiceHelper.
                                PlayerNotificationHelper.startVideoCastingService(activity)

                            }

                            // Closes the screen when the view model reports that casting stopped.
                            PlayerState.CastingStopped -> {
                                finish()
                            }
                        }
                    }
                }

            }
        }


        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Position updates from the playbackStatus collector also move the bar, so only
                // user drags are sent as Seek events; otherwise each update would loop back as a
                // seek.
                if (fromUser) {
                    viewModel.dispatchEvent(PlayerEvent.Seek(progress.toLong()))
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    override fun handleBackPress() {
        // Casting is stopped before the screen closes, so leaving with back also ends playback on
        // the device.
        viewModel.dispatchEvent(PlayerEvent.CastingStopped)

        finish()
    }

    /**
     * Created on first access, which is the deviceStatus collector's first emission; the cast
     * throws ClassCastException if RightNavigationAction returns another type.
     */
    val adapter: MediaAdapter by lazy { RightNavigationAction(this, 3)() as MediaAdapter }
    private var firstLoad = true
    var bottomSheet: BottomSheetDialog? = null

    /**
     * Disconnect runs ExitAction through ExitClickListener, and Dismiss goes to
     * CancelClickListener.
     */
    fun showExitDialog() {
        val exitAction = ExitAction(this)
        val builder = AlertDialog.Builder(activity).setTitle(getString(R.string.stop_casting))
        builder.setMessage(getString(R.string.stop_casting_message))
        builder.setPositiveButton(getString(R.string.disconnect), ExitClickListener(exitAction))
        builder.setNegativeButton(getString(R.string.dismiss), CancelClickListener())
        builder.show()
    }

    /**
     * Registered as a property initializer, during construction, because registerForActivityResult
     * must be called before the activity reaches STARTED; onCreate then launches it.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { }

    override fun onClick(v: View?) {
        // PlayerCastClickAction receives the tapped view together with the binding and the
        // activity.
        PlayerCastClickAction(v, binding, this).invoke()
    }

    private companion object {
        /**
         * Start index used when the intent has no "playingIndex" extra.
         */
        private const val DEFAULT_POSITION = 0
    }

}
