/*
 * Drives the screen that casts photos to a TV. A full-size pager and a thumbnail strip are both
 * filled from the view model's playlist. Swipes, thumbnail taps and buttons are sent to the view
 * model as PlayerEvent values. Its deviceStatus flow then sets the adapters' contents, the
 * highlighted thumbnail and whether the previous and next arrows are enabled. A second flow,
 * state, carries one-off outcomes: success starts the casting notification service, and
 * CastingStopped finishes the activity. The connection flow from the injected device listener only
 * swaps the connect icon, and the slideshow flag and runnable are reset when the screen pauses.
 */
package com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast

import android.app.Activity
import app.analytics.EventUtils
import app.analytics.ViewUtils
import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import app.media.browser.MediaThumbAdapter
import browser.PhotoCastAdDismissHandler
import app.media.browser.PhotoCastFinishHandler
import app.media.browser.PhotoCastItemClickHandler
import app.media.browser.SelectableMediaAdapter
import app.ui.callbacks.RokuHdmi2Action
import app.cast.CastDeviceState
import app.cast.DeviceListener
import app.casting.PlayerNotificationHelper
import com.renbeto.universal.tv.remote.all.R
import com.renbeto.universal.tv.remote.all.casting.ui.browser.BrowserActivity
import com.renbeto.universal.tv.remote.all.modules.casting.ui.deviceconnection.CastingDeviceActivity
import app.callbacks.ColorCompat
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityPhotoCastBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import logging.AppLogger
import media.MediaItem

@AndroidEntryPoint
class PhotoCastActivity() : Hilt_PhotoCastActivity() {

    @Inject
    lateinit var singleDeviceListener: DeviceListener

    val viewModel by viewModels<PlayerCastViewModel>()
    /**
     * Holds the last playlist given to both adapters. It is compared only by size, so a playlist
     * of the same length with different items is not resubmitted.
     */
    private var mediaItems: List<MediaItem>? = null
    /**
     * True while an AutoNextRunnable is queued on the handler. playPauseBtnClick sets it and
     * stopProgressUpdates clears it.
     */
    var isProgressActive: Boolean = false
    /**
     * Assigned only when the slideshow first starts, which is why stopProgressUpdates checks
     * isInitialized before using it.
     */
    lateinit var mRunnable: AutoNextRunnable

    lateinit var binding: ActivityPhotoCastBinding

    /**
     * The result callback is empty, so the screen behaves the same whether notifications are
     * granted or denied.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { }

    @Inject
    lateinit var playerServiceHelper: PlayerNotificationHelper

    private val photoPagerAdapter by lazy {
        MediaThumbAdapter()
    }

    @Inject
    lateinit var castImageAdapter: SelectableMediaAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the value is already in place while the base class's
        // onCreate runs.
        this.analyticsPrefix = "CastingScreen"
        window.decorView
        super.onCreate(savedInstanceState)
        binding = ActivityPhotoCastBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventUtils.sendEvent(activity, "screen_casting_photo_tv_connected_success")

        // Notification Permission Logic For Setup
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
        // When opened from the notification, playback is left as it is. Otherwise casting starts
        // at the playingIndex extra, or at 0 if the extra is missing.
        if (!intent.getBooleanExtra("isFromNotification", false)) {
            val playingIndex = intent.getIntExtra("playingIndex", 0)
            viewModel.dispatchEvent(PlayerEvent.StartPlayback(playingIndex))
        }

        // flowWithLifecycle stops collecting below STARTED and resumes on return. DeviceReady
        // shows the disconnect icon and every other state shows the connect icon.
        lifecycleScope.launch {
            singleDeviceListener.connectionState
                .flowWithLifecycle(this@PhotoCastActivity.lifecycle)
                .collectLatest {
                    when (it) {
                        is CastDeviceState.DeviceReady -> {
                            binding.connectButton.setImageResource(R.drawable.img_disconnect_device_icon)
                        }

                        else -> {
                            binding.connectButton.setImageResource(R.drawable.img_connect_device_icon)
                        }
                    }
                }
        }
        binding.connectButton.setOnClickListener { connectBtnClick(extras = null) }
        binding.imagesRecyclerView.adapter = castImageAdapter
        // Turning off the item animator keeps the notifyItemChanged calls for the selection from
        // playing a change animation.
        binding.imagesRecyclerView.itemAnimator = null

        binding.photoViewPager.adapter = photoPagerAdapter
        if (::castImageAdapter.isInitialized) {
            // Thumbnail taps go to a handler that is given this activity.
            castImageAdapter.onItemClick = PhotoCastItemClickHandler(this)
        }
        // setCurrentItem in the deviceStatus collector also fires onPageSelected whenever the page
        // actually changes. In that case StartPlayback is dispatched again for the index the view
        // model just reported.
        binding.photoViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                try {
                    viewModel.dispatchEvent(
                        PlayerEvent.StartPlayback(position)
                    )
                } catch (e: Exception) {

                }
            }
        })
        binding.backButton.setOnClickListener { backBtnClick() }
        binding.nextButton.setOnClickListener { nextBtnClick() }
        binding.previousButton.setOnClickListener { previousBtnClick() }

        lifecycleScope.launch {
            // Both child collectors are cancelled when the activity stops and relaunched when it
            // starts again. collectLatest drops an unfinished block when a newer value arrives.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                //  Flow 1: Persistent State (Continuous Collection)
                launch {
                    viewModel.deviceStatus.collectLatest { mediaState ->

                        // Check for CastingStopped condition
                        if (mediaState.playlist.isEmpty()) {
                            // The state collector below finishes the screen when state becomes
                            // CastingStopped.
                            viewModel.dispatchEvent(PlayerEvent.CastingStopped)
                        }

                        // Update MediaItems only if the size changes
                        val items = mediaState.playlist
                        // For example, going from 5 items to 6 resubmits the list to both
                        // adapters, while going from 5 items to 5 reordered ones does not.
                        if (mediaItems == null || mediaItems!!.size != items.size) {
                            photoPagerAdapter.submitList(items)
                            castImageAdapter.submitList(items)
                            mediaItems = items
                        }

                        // Current playing index used by the updates below
                        val currentPlayingIndex = mediaState.currentIndex

                        // Adapter selection update
                        val oldIndex = castImageAdapter.selectedPosition
                        // -1 means no thumbnail was selected before. Both the old and the new rows
                        // are redrawn so that only one stays highlighted. For example, moving from
                        // 2 to 3 redraws rows 2 and 3.
                        castImageAdapter.selectedPosition = currentPlayingIndex

                        if (oldIndex != -1) {
                            castImageAdapter.notifyItemChanged(oldIndex)
                        }
                        castImageAdapter.notifyItemChanged(currentPlayingIndex)

                        binding.imagesRecyclerView.scrollToPosition(currentPlayingIndex)
                        binding.photoViewPager.setCurrentItem(currentPlayingIndex)

                        // Previous Button Logic
                        val prevBtn = binding.previousButton
                        val prevIcon = binding.previousIcon
                        // Previous is greyed out and disabled only at index 0.
                        if (currentPlayingIndex == 0) {
                            ViewUtils.tintImages(
                                ColorCompat.getColor(activity, R.color.colorNewTextGray),
                                prevIcon
                            )
                            prevBtn.isEnabled = false
                        } else {
                            ViewUtils.tintImages(
                                ColorCompat.getColor(activity, R.color.remoteIconColor),
                                prevIcon
                            )
                            prevBtn.isEnabled = true
                        }

                        // Next Button Logic
                        val nextBtn = binding.nextButton
                        val nextIcon = binding.nextIcon
                        // Next is disabled only when the playlist has exactly one item. With 3
                        // items at index 2 it stays enabled.
                        if (items.size == 1) {
                            ViewUtils.tintImages(
                                ColorCompat.getColor(activity, R.color.colorNewTextGray),
                                nextIcon
                            )
                            nextBtn.isEnabled = false
                        } else {
                            ViewUtils.tintImages(
                                ColorCompat.getColor(activity, R.color.remoteIconColor),
                                nextIcon
                            )
                            nextBtn.isEnabled = true
                        }

                    }
                }

                //  Flow 2: One-Time Side Effects (Media Listener One-Time Events)
                launch {
                    // Each emitted state is logged before it is handled.
                    viewModel.state
                        .collectLatest { state ->
                            AppLogger.log("cvrrb mediaListenerOneTimeEvents $state")
                            when (state) {
                                is PlayerState.OnSuccess -> {
                                    AppLogger.log(
                                        "cvrr OnSuccess"
                                    )
                                    // A successful cast starts the foreground casting service for
                                    // this activity.
                                    PlayerNotificationHelper.startVideoCastingService(activity)
                                }
                                is PlayerState.OnError -> {
                                    AppLogger.log("cvrr OnError ${state.serviceCommandError?.message}")
                                }
                                PlayerState.OnVideoCompleted -> {

                                }
                                PlayerState.IDLE -> {}
                                // This is the only place in this screen that calls finish(). It is
                                // reached after the empty-playlist check or the back press
                                // dispatch CastingStopped.
                                PlayerState.CastingStopped -> { finish() }
                            }
                        }
                }

            }
        }


        // setOnClickListener replaces any earlier listener, so these assignments are the ones in
        // effect. They also add the YouTube, browser and play-pause actions.
        binding.previousButton.setOnClickListener { previousBtnClick() }
        binding.backButton.setOnClickListener {
             backBtnClick()
        }
        binding.nextButton.setOnClickListener { nextBtnClick() }
        binding.youtubeButton.setOnClickListener { ytBrowserClickListener() }
        binding.browserButton.setOnClickListener { browserButtonClick() }
        binding.playPauseButton.setOnClickListener { playPauseBtnClick() }


    }
    /**
     * Clears the flag, swaps the play-pause icon and removes the queued runnable. If the slideshow
     * never started it does nothing, and any exception is swallowed.
     */
    fun stopProgressUpdates(){
        try {
            if (::mRunnable.isInitialized) {
                (false).also { isProgressActive = it }
                binding.playPauseIcon.setImageResource(R.drawable.ic_pause)
                handler.removeCallbacks(mRunnable)
            }
        }catch (_ : Exception){
        }
    }

    /**
     * Starts the slideshow (the next photo every 5 seconds, AutoNextRunnable), or stops it when it
     * runs.
     */
    private fun playPauseBtnClick() {
        // Each start creates a new runnable, and its first run comes 5000 ms after the tap.
        if (isProgressActive) {
            stopProgressUpdates()
        } else {
            mRunnable = AutoNextRunnable(this)
            handler.postDelayed(mRunnable, 5000)
            isProgressActive = true
            binding.playPauseIcon.setImageResource(R.drawable.ic_play)
        }
    }

    /** Opens the cast device screen, where the TV is chosen or disconnected. */
    private fun connectBtnClick(extras: Bundle?) {
        // The connect button passes null, so the device screen opens with no extras.
        startActivity(Intent(this, CastingDeviceActivity::class.java).apply { extras?.let { putExtras(it) } })
    }

    /**
     * The back button runs the same path as the system back press.
     */
    private fun backBtnClick() = handleBackPress()

    /**
     * true asks the view model for the next item; previousBtnClick passes false for the previous
     * one.
     */
    private fun nextBtnClick() = viewModel.dispatchEvent(PlayerEvent.PlayNextPrevVideo(true))

    private fun previousBtnClick() = viewModel.dispatchEvent(PlayerEvent.PlayNextPrevVideo(false))

    /** Opens the in-app browser on YouTube, like the casting screen's YouTube tile. */
    private fun ytBrowserClickListener() = openBrowser("https://www.youtube.com")

    /** Opens the in-app browser on Google, like the casting screen's Google tile. */
    private fun browserButtonClick() = openBrowser("https://www.google.com")

    /**
     * The in-app browser receives the address and an openUrl flag set to true.
     */
    private fun openBrowser(url: String) {
        startActivity(Intent(this, BrowserActivity::class.java).apply {
            putExtra("url", url)
            putExtra("openUrl", true)
        })
    }

    override fun onPause() {

        // The slideshow is stopped first so the runnable does not keep advancing photos while the
        // screen is paused.
        stopProgressUpdates()
        super.onPause()

    }

    /**
     * Casting is stopped before the interstitial is requested. The ad's done and failed callbacks
     * each receive this activity.
     */
    override fun handleBackPress() {

        viewModel.dispatchEvent(PlayerEvent.CastingStopped)

        myFullScreenAd.showInterstitialAd(
            lifecycle = this.lifecycle,
            lifecycleScope = this.lifecycleScope,
            adShowActivity = { RokuHdmi2Action(this, 1).invoke() as Activity },
            adTag = "PhotoCastActivity",
            placement = "PhotoCastBackInterEnable",
            onDone = { PhotoCastAdDismissHandler(this).invoke() },
            onFailed = PhotoCastFinishHandler(this)
        )


    }


}
