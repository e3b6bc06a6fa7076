/*
 * Shows media items of one type in a searchable list or grid and sends taps on to casting or
 * preview screens. onCreate reads the media type from the launching intent, passes it to
 * StreamingManager and asks MediaViewModel to fetch items. The activity then collects the view
 * model's mediaState and eventFlow and feeds results into the injected MediaAdapter. Search text
 * reaches the view model as QueryMedia events, while the list or grid choice lives in
 * sharedPref.isListMode and has to be applied to both the adapter and the RecyclerView layout
 * manager.
 */
package com.renbeto.universal.tv.remote.all.modules.casting.ui.media_activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.EventUtils
import app.analytics.ViewClickBinder
import app.cast.CastDeviceState
import app.cast.DeviceListener
import app.cast.ui.MediaAdapter
import app.cast.ui.moveToNextActivitySuspendLambda
import app.cast.ui.SortingType
import app.databinding.CastMediaBinding
import app.databinding.SortOptionsBinding
import logging.AppLogger
import media.MediaItem
import media.QueryResult
import app.media.browser.MediaType
import app.ui.visibility.ViewVisibility
import app.ui.callbacks.MediaOptionsClickHandler
import com.bumptech.glide.RequestManager
import com.renbeto.universal.tv.remote.all.modules.casting.server.MediaCastCommand
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager
import com.renbeto.universal.tv.remote.all.modules.casting.ui.deviceconnection.CastingDeviceActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CastMediaActivity : Hilt_CastMediaActivity() {

    /**
     * Assigned in onCreate right after super.onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: CastMediaBinding

    @Inject
    lateinit var videosAdapter: MediaAdapter

    @Inject
    lateinit var requestManager: RequestManager

    /**
     * Its connectionState flow drives the cast icon in onCreate.
     */
    @Inject
    lateinit var singleDeviceListener: DeviceListener


    /**
     * Holds the last media item tapped; selectDevice sets it and reads it back straight away.
     */
    var selectedDevice: MediaItem? = null

    val viewModel: MediaViewModel by viewModels()
    /**
     * The Image default is replaced from the intent extra in onCreate before any fetch, and the
     * delete launcher below re-fetches with whatever value it holds then.
     */
    var mediaType: MediaType = MediaType.Image

    /**
     * Registered as a property initializer so registration happens before the activity reaches
     * STARTED, which the Activity Result API requires; only RESULT_OK triggers the toast and the
     * re-fetch.
     */
    val intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                Toast.makeText(activity, "Media File Deleted", Toast.LENGTH_SHORT)
                    .show()
                viewModel.fetchMediaItems(mediaType)
            }
        }

    /**
     * The result callback is empty, so returning from the device screen changes nothing here by
     * itself.
     */
    val deviceLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        }


    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        analyticsPrefix = "CastMediaShowScreen"
        window.decorView
        super.onCreate(savedInstanceState)
        binding = CastMediaBinding.inflate(layoutInflater)
        setContentView(binding.root)

        myNativeAd.loadNativeAdInto(
            this.lifecycle,
            adsViewModel,
            "CastMediaNativeEnable",
            "CastMediaActivity",
            isNativeShown = { false },
            onNativeAdLoaded = {
            },
            onNativeAdFailed = {
            })

        // A missing extra falls back to "Video". valueOf needs the exact, case-sensitive constant
        // name, for example "Image" gives MediaType.Image, and it throws IllegalArgumentException
        // for any other string.
        val receivedMediaType = intent.getStringExtra("mediaType") ?: "Video"

        mediaType = MediaType.valueOf(receivedMediaType)
        StreamingManager.onUpdateState(MediaCastCommand.UpdateMediaType(mediaType))
        viewModel.fetchMediaItems(mediaType)

        updateLayoutToggleIcon()

        // flowWithLifecycle pauses collection below STARTED and resumes it on return. DeviceReady
        // shows one icon, and every other state shows the other.
        lifecycleScope.launch {
            singleDeviceListener.connectionState
                .flowWithLifecycle(lifecycle)
                .collectLatest { state ->
                    when (state) {
                        is CastDeviceState.DeviceReady -> {
                            binding.ivCastState.setImageResource(2131231254)
                        }

                        else -> {
                            binding.ivCastState.setImageResource(2131231250)
                        }
                    }
                }
        }

        ViewClickBinder.bind(binding.ivBack) {
            finish()
        }

        // Works as a toggle: showMediaCardDialog closes the card if it is already visible.
        binding.ivMediaOptions.setOnClickListener {
            showMediaCardDialog(binding,
                onClose = {
                    ViewVisibility.hide(binding.clMenuMediaOptions)
                },
                onOpen = {
                    ViewVisibility.show(binding.clMenuMediaOptions)
                }
            )
        }

        binding.ivClearSearch.setOnClickListener {
            // Setting empty text fires onTextChanged, so the view model also gets a QueryMedia
            // with an empty query. The lines after it then empty the list and show the no-data
            // view whatever that query returns.
            binding.etSearch.setText("")
            ViewVisibility.hide(binding.ivClearSearch)
            ViewVisibility.show(binding.clNoData)

            videosAdapter.submitList(emptyList())

        }
        binding.ivCastState.setOnClickListener {
            startActivity(Intent(this, CastingDeviceActivity::class.java))
        }
        // Opens the search field with focus and the keyboard, and swaps the cast icon for the
        // clear button.
        binding.ivSearch.setOnClickListener {
            binding.etSearch.apply {
                ViewVisibility.show(binding.clSearch)
                requestFocus()
                keyboard.showKeyboard(this)
            }
            binding.ivClearSearch.visibility = View.VISIBLE
            binding.ivCastState.visibility = View.GONE
        }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each change sends the whole current text, not just the typed characters.
                viewModel.onEvent(MediaEvent.QueryMedia(s.toString()))
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        // The adapter's mode and the layout manager below both come from the same preference, so
        // they match at startup.
        val isList = sharedPref.isListMode
        val currentType = mediaType

        videosAdapter.apply {
            listMode =
                isList
            mediaType = currentType
        }

        binding.rvMedia.apply {
            adapter = videosAdapter
            // Grid mode uses three vertical columns.
            layoutManager =
                if (this@CastMediaActivity.sharedPref.isListMode)
                    LinearLayoutManager(activity)
                else
                    GridLayoutManager(
                        activity,
                        3,
                        GridLayoutManager.VERTICAL,
                        false
                    )
        }
        // Flips the stored preference first, then applies the new value to the adapter and the
        // layout manager. For example, true becomes false and installs a three-column
        // GridLayoutManager.
        binding.ivLayoutToggle.setOnClickListener {
            // Toggle list/grid mode
            val current = sharedPref.isListMode
            sharedPref.isListMode = !current

            // Update only this activity's RecyclerView
            videosAdapter.listMode = !current
            binding.rvMedia.layoutManager =
                if (sharedPref.isListMode)
                    LinearLayoutManager(activity)
                else
                    GridLayoutManager(activity, 3)
            updateLayoutToggleIcon()

        }


        // Observe events and media state
        lifecycleScope.launch {
            launch {
                // Each event is a string resource id, resolved with getString before the toast.
                viewModel.eventFlow.collectLatest { event ->
                    EventUtils.showSafeToast(activity, getString(event))
                }
            }

            // Not wrapped in flowWithLifecycle, so this runs for as long as lifecycleScope lives,
            // including while the activity is stopped.
            viewModel.mediaState.collectLatest { state ->
                when (state) {
                    is QueryResult.Loading -> {}
                    is QueryResult.Error -> {
                        // An error only hides the loader; the current list stays on screen.
                        AppLogger.log("exception = ${state.exception}")
                        ViewVisibility.hide(binding.pbLoading)
                    }
                    is QueryResult.Empty -> {
                        ViewVisibility.show(binding.pbLoading)
                        ViewVisibility.hide(binding.ivSearch)
                        ViewVisibility.hide(binding.clSizeEtc)
                    }
                    is QueryResult.QueryResultSuccess -> {
                        // Hide loader
                        ViewVisibility.hide(binding.pbLoading)

                        // Update count
                        binding.tvCount.text = "${state.items.size} items"

                        val items = state.items
                        val noDataLayout = binding.clNoData

                        // A snapshot of isLoading at this moment. An empty result that arrives
                        // while loading skips the no-data branch and submits the empty list with
                        // the no-data view hidden.
                        val isLoading = viewModel.isLoading.value

                        if (items.isEmpty() && !isLoading) {
                            ViewVisibility.show(noDataLayout)
                            videosAdapter.submitList(emptyList())
                            return@collectLatest
                        }
                        ViewVisibility.hide(noDataLayout)

                        // The callback runs once the adapter has committed the new list, so the
                        // search icon and size row appear only after non-empty items are in place.
                        videosAdapter.submitList(items) {
                            if (state.items.isNotEmpty()) {
                                ViewVisibility.show(binding.ivSearch)
                                ViewVisibility.show(binding.clSizeEtc)
                            }
                        }
                    }

                }
            }
        }

        videosAdapter.onItemClick = { item ->
            selectDevice(item)
        }

        // The position is the item's index in the adapter's current list, or -1 if it is absent.
        // Only this one uri is stored in sharedPref and passed as mediaPaths.
        videosAdapter.onItemLongClick = { item ->
            val position = videosAdapter.currentList.indexOf(item)
            val pathList = arrayListOf(item.uri)
            sharedPref.selectedPaths = pathList
            startActivity(
                Intent(activity, MediaPreviewActivity::class.java).apply {
                    putStringArrayListExtra("mediaPaths", pathList)
                    putExtra("position", position)
                }
            )
        }

        binding.ivMultiMode.setOnClickListener {
            startActivity(
                Intent(this@CastMediaActivity, MultiSelectCastingActivity::class.java).apply {
                    // Passes the enum name, the same string form that onCreate turns back into a
                    // MediaType with valueOf.
                    putExtra("mediaType", mediaType.name)
                }
            )
        }

    }

    /**
     * Opens the options card; a tap while it is open closes it. Its sort entry opens the sort
     * sheet.
     */
    fun showMediaCardDialog(binding: CastMediaBinding, onClose: () -> Unit, onOpen: () -> Unit) {
        // A visible card means this call closes it and stops, which makes repeated taps alternate
        // between open and closed.
        if (binding.clMenuMediaOptions.visibility == View.VISIBLE) {
            onClose()
            return
        }
        onOpen()
        // The listener is set again on each open, replacing the earlier one. It closes the card
        // before the sort handler runs.
        binding.tvSortBy.setOnClickListener {
            onClose()
            MediaOptionsClickHandler(this, 1).onClick(it)
        }
    }

    /**
     * With a live StreamingManager connection, the item goes to the next screen through a suspend
     * helper in lifecycleScope, which is cancelled if the activity is destroyed. Otherwise device
     * selection opens first.
     */
    fun selectDevice(item: MediaItem) {
        selectedDevice = item
        if (StreamingManager.isConnected()) {
            val device = selectedDevice ?: return
            lifecycleScope.launch {
                moveToNextActivitySuspendLambda(this@CastMediaActivity, device)
            }
        } else {
            val intent = Intent(activity, CastingDeviceActivity::class.java)
            deviceLauncher.launch(intent)
        }
    }

    /**
     * This resets all four tabs and then highlights one chosen by SortingType ordinal, so
     * reordering that enum changes which tab lights up. Only ordinals 0, 1, 3 and 4 have their own
     * views; Name (2) and the rest use the Name row and label (indicator4/label4).
     */
    fun highlightMediaTab(sortOptions: SortOptionsBinding, sortType: SortingType) {
        // Clear all
        sortOptions.indicator0.background = null
        sortOptions.indicator1.background = null
        sortOptions.indicator3.background = null
        sortOptions.indicator4.background = null

        sortOptions.label0.setTextColor(getColor(2131100480))
        sortOptions.label1.setTextColor(getColor(2131100480))
        sortOptions.label3.setTextColor(getColor(2131100480))
        sortOptions.label4.setTextColor(getColor(2131100480))

        sortOptions.label0.typeface = Typeface.DEFAULT
        sortOptions.label1.typeface = Typeface.DEFAULT
        sortOptions.label3.typeface = Typeface.DEFAULT
        sortOptions.label4.typeface = Typeface.DEFAULT

        // Select one
        val (selectedIndicator, selectedLabel) = when (sortType.ordinal) {
            0 -> sortOptions.indicator0 to sortOptions.label0
            1 -> sortOptions.indicator1 to sortOptions.label1
            3 -> sortOptions.indicator3 to sortOptions.label3
            4 -> sortOptions.indicator4 to sortOptions.label4
            else -> sortOptions.indicator4 to sortOptions.label4
        }

        // Apply selection
        selectedLabel.setTextColor(getColor(2131099869))
        selectedLabel.typeface = Typeface.DEFAULT_BOLD
        selectedIndicator.setBackgroundResource(2131100611)
    }

    /**
     * Picks the icon from the stored preference. It is called at startup and after every toggle,
     * so the icon follows the current mode.
     */
    fun updateLayoutToggleIcon() {
        val isList = sharedPref.isListMode

        binding.ivLayoutToggle.setImageResource(
            if (isList)
                2131231293
            else
                2131231344

        )
    }

    /**
     * Both callbacks finish the activity, so the result of the interstitial attempt does not
     * change where back leads.
     */
    override fun handleBackPress() {
        myFullScreenAd.showInterstitialAd(
            this.lifecycle,
            lifecycleScope,
            { activity },
            "CastMediaActivity",
            "CastMediaBackInterEnable",
            onDone = {
                finish()
            },
            onFailed = {
                finish()
            }
        )
    }
    companion object{
        const val defaultIndex=0
    }
}
