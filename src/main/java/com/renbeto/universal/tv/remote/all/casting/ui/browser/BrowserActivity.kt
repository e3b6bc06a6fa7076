/*
 * Hosts an in-app web browser that loads typed addresses or search terms and watches navigation
 * for YouTube video pages so their streams can be offered for casting. A WebViewClient nested here
 * drives the flow. When a YouTube page finishes loading it creates the shared
 * youtubeLinkExtractor, and it drops it on any other page. Each later history update to a
 * video-style URL launches extraction on an IO coroutine through that extractor. Extracted items
 * come back through onYoutubeLinksReceived, which stores them, fills the quality bottom sheet and
 * cancels the extraction job. The two suspend callables at the end check for the Roku channel
 * before opening the cast player.
 */
package com.renbeto.universal.tv.remote.all.casting.ui.browser

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.util.Patterns
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renbeto.universal.tv.remote.all.R
import com.renbeto.universal.tv.remote.all.RemoteApp
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager
import com.renbeto.universal.tv.remote.all.modules.casting.ui.media_activity.MediaViewModel
import com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast.PlayerCastActivity
import app.ui.listeners2.ActivityClickListener
import app.ui.listeners2.BackOrDismissClickListener
import app.ui.listeners2.BrowserActionClickListener
import app.ui.listeners2.BrowserForwardClickListener
import app.ui.listeners2.BrowserNoopClickListener
import app.ui.listeners2.BuzzVideosShortcutClickListener
import app.ui.listeners2.ClearUrlClickListener
import app.ui.listeners2.CastYoutubeHandler
import app.ui.listeners2.LinkOrExitClickListener
import app.ui.listeners2.LinkOrItemClickListener
import app.ui.listeners2.MultiActionClickListener
import app.ui.listeners2.NavigateOrDismissListener
import app.ui.listeners2.ResultCallbackHandler
import app.ui.listeners2.SearchEditorActionListener
import app.ui.listeners2.ShortcutOrExitClickListener
import app.ui.listeners2.ShortcutOrWifiClickListener
import app.ui.listeners2.SubscribeClickListener
import app.ui.listeners2.VideoQualityAdapter
import app.ui.listeners2.YoutubeShortcutClickListener
import app.ui.listeners2.MenuClickListener
import app.ui.listeners2.QuickLinkClick
import app.ui.listeners2.ImdbLinkClick
import app.ui.listeners2.ConnectedObserverCoroutine
import callbacks.ActivityCallback
import video.youtube.extractLinkCoroutine
import video.youtube.YoutubeMediaItem
import video.youtube.YoutubeWebViewClient
import app.media.util.ExtractedFormat
import app.media.util.VideoMetadata
import app.media.util.YoutubeExtractorClient
import app.analytics.RatingChangeListener
import app.databinding.ConstraintRatingBinding
import app.databinding.ConstraintRecyclerBinding
import app.databinding.WebViewBinding
import display.setWindowColor
import app.dialog.LaunchAppStoreListener
import androidx.appcompat.app.AlertDialog
import app.cast.DeviceListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BrowserActivity : Hilt_BrowserActivity(), ActivityCallback {

    companion object {
        const val DEFAULT_FLAGS: Int = 0
    }

    lateinit var binding: WebViewBinding

    /**
     * Read from the "openUrl" intent extra; when true, onCreate loads homeUrl at once instead of
     * leaving the placeholder view up.
     */
    private var openUrlOnStart = false
    @JvmField
    var clearHistoryPending = false
    @Inject
    lateinit var qualitiesAdapter: VideoQualityAdapter
    @JvmField
    var youtubeLinkExtractor: YoutubeWebViewClient? = null
    @JvmField
    var isLoading: Boolean = false
    /**
     * Default start address, overridden by the "url" intent extra if one is present.
     */
    private var homeUrl: String = "https://www.google.com"

    @Inject
    lateinit var settingsRepository: DeviceListener
    val viewModel: MediaViewModel by viewModels()
    /**
     * Registered as a field initializer so registration happens during construction, before the
     * activity reaches STARTED, which the Activity Result API requires.
     */
    val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ResultCallbackHandler(this)
    )
    /**
     * Built once in onCreate and reused for every set of extracted qualities; it must exist before
     * showQualitiesSheet runs.
     */
    lateinit var bottomSheetDialog: BottomSheetDialog

    /**
     * Last extracted video, reset to null on every history update so the sheet cannot show
     * qualities for a page the user has left.
     */
    private var currentYoutubeItem: YoutubeMediaItem? = null

    /**
     * Uses WebView history first; only when there is nothing to go back to does it show the
     * rating/exit dialog instead of finishing directly.
     */
    override fun handleBackPress() {
        val webView = binding.rtWeb
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            val activity = activity
            val ratingBinding = ConstraintRatingBinding.inflate(activity.layoutInflater)
            val dialog = Dialog(activity)
            dialog.setContentView(ratingBinding.root)
            dialog.setCanceledOnTouchOutside(false)

            dialogUtils.sharedPref.preferences.getBoolean("KEY_USER_RATED", false)
            // The rating bar is hidden unconditionally here, so only the yes and no buttons are
            // visible in this dialog.
            ratingBinding.ratingBar.visibility = View.GONE

            // Dialog takes 84% of screen width, e.g. 1080 px wide gives (1080 * 0.84).toInt() =
            // 907 px; height wraps content.
            val width = (activity.resources.displayMetrics.widthPixels * 0.84).toInt()
            dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog.window?.let { window ->
                setWindowColor(0, window)
            }
            dialog.show()
            // Listeners are attached after show(); each button listener receives the dialog so it
            // can be dismissed from there.
            ratingBinding.ratingBar.onRatingBarChangeListener =
                RatingChangeListener(dialogUtils, activity)
            ratingBinding.yesBtn.setOnClickListener(LinkOrExitClickListener(1, activity, dialog))
            ratingBinding.noBtn.setOnClickListener(ShortcutOrExitClickListener(1, activity, dialog))
        }
    }

    fun loadUrlOrSearch(input: String) {
        val trimmedInput = input.trim()

        // Input already accepted by Patterns.WEB_URL, with or without a scheme, is passed to
        // loadUrl unchanged.
        if (Patterns.WEB_URL.matcher(trimmedInput).matches()) {            binding.rtWeb.loadUrl(trimmedInput)
        } else {
            val httpUrl = "http://$trimmedInput"
            // Returns early so the search fallback below is not also loaded.
            if (Patterns.WEB_URL.matcher(httpUrl).matches()) {              binding.rtWeb.loadUrl(httpUrl)
                return
            }

            // Uri.encode escapes spaces and reserved characters so the whole input becomes a
            // single q parameter.
            val searchUrl = "https://www.google.com/search?q=${Uri.encode(trimmedInput)}"
            binding.rtWeb.loadUrl(searchUrl)
        }
    }

    /**
     * Switches between the placeholder layout and the WebView; the hidden state also greys the
     * navigation icons, disables them and dismisses the keyboard from the address field.
     */
    fun setWebViewVisible(isWebViewVisible:Boolean){
        if (isWebViewVisible) {

            // The visible branch only re-enables the buttons; their tint is set later by
            // doUpdateVisitedHistory once history is known.
            binding.webRealWrap.visibility = View.GONE
            binding.rtWeb.visibility = View.VISIBLE
            binding.progressBar.visibility = View.VISIBLE
            binding.nxt.isEnabled = true
            binding.back.isEnabled = true
            binding.tr.isEnabled = true

        }else{
            binding.webRealWrap.visibility = View.VISIBLE
            binding.rtWeb.visibility = View.GONE
            binding.progressBar.visibility = View.GONE
            binding.back.setColorFilter(ContextCompat.getColor(activity, R.color.icon_editext))
            binding.nxt.setColorFilter(ContextCompat.getColor(activity, R.color.icon_editext))
            binding.tr.setColorFilter(ContextCompat.getColor(activity, R.color.icon_editext))

            binding.nxt.isEnabled = false
            binding.back.isEnabled = false
            binding.tr.isEnabled = false
            keyboard.hideKeyboard(binding.webUrl)
        }

    }

    /**
     * Loads the given URL without the search fallback of loadUrlOrSearch, then applies the same
     * view state as setWebViewVisible(true).
     */
    fun loadUrlDirectly(url:String){
        Log.d("cvvv", "url= ${url.replace(".", " ").replace("http", "0/0")}")
        binding.rtWeb.loadUrl(url)
        binding.webRealWrap.visibility = View.GONE
        binding.rtWeb.visibility = View.VISIBLE
        binding.nxt.isEnabled = true
        binding.back.isEnabled = true
        binding.tr.isEnabled = true
        binding.progressBar.visibility = View.VISIBLE
    }

    /**
     * Shows nothing when no video has been extracted for the current page.
     */
    fun showQualitiesSheet() {
        if (!isFinishing && !isDestroyed) { // Ensure the activity is in a valid state
            currentYoutubeItem?.let {
                // Title and thumbnail go onto the adapter before submitList so the header matches
                // the new list.
                qualitiesAdapter.title = it.title
                qualitiesAdapter.thumbnailUrl = it.thumbnailUrl
                qualitiesAdapter.submitList(it.qualities)
                bottomSheetDialog.show()
            }
        }
    }

    /**
     * Called with the extraction result; switches to the UI, then stops the extractor so it
     * produces no further results for this video.
     */
    override fun onYoutubeLinksReceived(ytMediaItem: YoutubeMediaItem) {
        Log.d("YoutubeLinkExtractor", "gotYoutubeLinks $ytMediaItem")

        // UI work is launched on the main dispatcher because the view, adapter and dialog updates
        // below must run on the main thread whatever thread delivers the item.
        CoroutineScope(Dispatchers.Main).launch {
            currentYoutubeItem = ytMediaItem
            showQualitiesSheet()
            // Each item gets its own click handler bound to that item, so choosing a quality casts
            // the video that was just extracted.
            qualitiesAdapter.onItemClickListener =
                CastYoutubeHandler(
                    ytMediaItem,
                    this@BrowserActivity
                )
            // star appears only once links exist; doUpdateVisitedHistory swaps it back to startwo
            // on the next navigation.
            binding.star.visibility =View.VISIBLE
            binding.startwo.visibility =View.GONE
        }

        // Clearing videoUrl and cancelling the job leaves the extractor idle until the next video
        // URL sets both again.
        try {
            youtubeLinkExtractor?.videoUrl = ""
            youtubeLinkExtractor?.job?.cancel()
        } catch (e: Exception) {
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        this.analyticsPrefix = "BrowserScreen"
        window.decorView
        super.onCreate(savedInstanceState)
        // The binding must exist before loadUrlOrSearch below, which loads into binding.rtWeb.
        binding = WebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.pgRefresh.visibility = View.VISIBLE
        bottomSheetDialog = BottomSheetDialog(activity, R.style.TransparentBottomSheetTheme)
        val sheetBinding = ConstraintRecyclerBinding.inflate(layoutInflater)
        bottomSheetDialog.setContentView(sheetBinding.root)
        bottomSheetDialog.window?.let { window ->
            setWindowColor(0, window)
        }
        // The quality list shares the injected qualitiesAdapter, so later submitList calls update
        // this sheet directly.
        sheetBinding.recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        sheetBinding.recyclerView.adapter = qualitiesAdapter
        sheetBinding.btnClose.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        // Extras are optional; without them the placeholder stays visible and homeUrl keeps its
        // default.
        intent?.extras?.let { bundle ->
            this.homeUrl = bundle.getString("url", this.homeUrl)
            this.openUrlOnStart = bundle.getBoolean("openUrl", this.openUrlOnStart)

            if (openUrlOnStart) {
                loadUrlOrSearch(this.homeUrl)
                setWebViewVisible(true)
            }
        }

        // JavaScript, popup windows and autoplay without a user gesture are enabled; overview mode
        // with a wide viewport fits desktop-width pages to the screen.
        val settings: WebSettings = binding.rtWeb.settings
        with(binding.rtWeb) {
            setMixedContentAllowed(false)
            webChromeClient = WebChromeClient()
            webViewClient = WebViewClient()
            settings.allowFileAccess =
                false

            settings.apply {
                javaScriptEnabled =
                    true
                displayZoomControls = false
                setSupportZoom(true)
                javaScriptCanOpenWindowsAutomatically = true
                setSupportMultipleWindows(true)
                setMediaPlaybackRequiresUserGesture(false)
                setLoadWithOverviewMode(true)
                setUseWideViewPort(true)
                setBuiltInZoomControls(true)
            }
        }
        // Runs for the activity lifecycle and is cancelled with lifecycleScope on destroy.
        lifecycleScope.launch { ConnectedObserverCoroutine(this@BrowserActivity).run() }
        binding.pgRefresh.setOnClickListener(MenuClickListener(this, 0))

        binding.close.setOnClickListener(BrowserActionClickListener(this))
        binding.back.setOnClickListener(BackOrDismissClickListener(this, 0))
        binding.layLeft.setOnClickListener(ClearUrlClickListener(binding))
        binding.nxt.setOnClickListener(BrowserForwardClickListener(this))
        binding.pgShare.setOnClickListener(MultiActionClickListener(0, binding, this))
        binding.startwo.setOnClickListener(BrowserNoopClickListener())
        binding.star.setOnClickListener(SubscribeClickListener(this, 0))
        binding.actionBar.setOnClickListener(NavigateOrDismissListener(0, binding, this))
        binding.zero5.setOnClickListener(YoutubeShortcutClickListener(binding, this))
        binding.zero3.setOnClickListener(ShortcutOrWifiClickListener(0, binding, this))
        binding.menuBar.setOnClickListener(BuzzVideosShortcutClickListener(binding, this))
        binding.zero.setOnClickListener(LinkOrItemClickListener(0, binding, this))
        binding.zero4.setOnClickListener(LinkOrExitClickListener(0, binding, this))
        binding.zero1.setOnClickListener(ShortcutOrExitClickListener(0, binding, this))
        binding.zero2.setOnClickListener(QuickLinkClick(0, binding, this))
        binding.header.setOnClickListener(ActivityClickListener(this, 0))
        binding.tr.setOnClickListener(ImdbLinkClick(binding, this))
        // Shared state object handed to the search editor listener
        val searchState = Ref.IntRef()
        // The same IntRef instance is held by the listener across editor actions, so it keeps its
        // value between presses.
        binding.webUrl.setOnEditorActionListener(SearchEditorActionListener(searchState, this, binding))
        // Replaces the default client set above; all history, page and YouTube handling below
        // depends on this client being installed.
        binding.rtWeb.webViewClient=BrowserWebViewClient(binding,this)
    }

    /**
     * The WebView is destroyed before super.onDestroy; the extractor's videoUrl is cleared so it
     * is left with no target.
     */
    override fun onDestroy() {
        binding.rtWeb.destroy()
        try {
            youtubeLinkExtractor?.videoUrl = ""
        } catch (e: Exception) {
        }
        super.onDestroy()
    }

    /**
     * Holds the activity directly and writes its currentYoutubeItem, youtubeLinkExtractor and
     * clearHistoryPending fields.
     */
    class BrowserWebViewClient(private val binding: WebViewBinding, private val activity: BrowserActivity,) : WebViewClient() {
        /**
         * Runs on every history change, including in-page navigations without a full load, which
         * is why video detection happens here rather than in onPageFinished.
         */
        override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
            activity.currentYoutubeItem = null
            binding.startwo.visibility = View.VISIBLE
            binding.star.visibility = View.GONE
            if (url?.matches(Regex("^.*(?:(?:youtu\\.be\\/|v\\/|vi\\/|u\\/\\w\\/|embed\\/|shorts\\/)|(?:(?:watch)?\\?v(?:i)?=|\\&v(?:i)?=))([^#\\&\\?]*).*")) == true) {
                val exp = activity.youtubeLinkExtractor
                val localUrl = url
                // No extractor means no YouTube page has finished loading yet, so nothing is
                // extracted for this URL.
                if (exp != null) {
                    Log.d("YoutubeLinkExtractor", "extracting YTLink")
                    exp.videoUrl = localUrl
                    // Extraction is skipped entirely when RemoteApp.instance is null.
                    RemoteApp.instance?.run {
                        val linkExtractor = YoutubeExtractorClient(this)
                        // Empty holders that extractLinkCoroutine fills with streams and details.
                        val streams = Ref.ObjectRef<SparseArray<ExtractedFormat>?>()
                        val details = Ref.ObjectRef<VideoMetadata?>()
                        // The job is stored on the extractor so onYoutubeLinksReceived can cancel
                        // it once results arrive.
                        exp.job = CoroutineScope(Dispatchers.IO).launch {
                            extractLinkCoroutine(exp, localUrl, linkExtractor, streams, details, activity)
                        }
                    }

                }
            }

            super.doUpdateVisitedHistory(view, url, isReload)

            // While a history clear is pending, button state is left alone; onPageFinished clears
            // history first, so the next update sees the cleared stack.
            if (!activity.clearHistoryPending) {
                // Back is enabled only when there is history and the WebView is showing, so the
                // placeholder screen never offers back navigation.
                if (!binding.rtWeb.canGoBack()
                    || binding.rtWeb.visibility != View.VISIBLE
                ) {
                    binding.back.setColorFilter(ContextCompat.getColor(activity.activity, R.color.icon_editext))
                    binding.back.isEnabled = false
                } else {
                    binding.back.setColorFilter(ContextCompat.getColor(activity.activity, R.color.icon_tint_selected))
                    binding.back.isEnabled = true
                }
                if (!binding.rtWeb.canGoForward()
                    || binding.rtWeb.visibility != View.VISIBLE
                ) {
                    binding.nxt.setColorFilter(ContextCompat.getColor(activity.activity, R.color.icon_editext))
                    binding.nxt.isEnabled = false

                } else {
                    binding.nxt.setColorFilter(ContextCompat.getColor(activity.activity, R.color.icon_tint_selected))
                    binding.nxt.isEnabled = true

                }
            }
        }



        /**
         * Clears history after the page that was loaded while the flag was set, so that page
         * becomes the first entry in the stack.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            if (activity.clearHistoryPending) {
                Log.d("TAG", "clearHistory now")
                activity.clearHistoryPending = false
                binding.rtWeb.clearHistory()
            }


            super.onPageFinished(view, url)

            if ((url ?: "")
                   .matches(Regex("^(https?://)?(www\\.)?(m\\.)?(youtube\\.com|youtu\\.be)(/|\$)"))
                || (url ?: "").matches(Regex("^.*(?:(?:youtu\\.be\\/|v\\/|vi\\/|u\\/\\w\\/|embed\\/|shorts\\/)|(?:(?:watch)?\\?v(?:i)?=|\\&v(?:i)?=))([^#\\&\\?]*).*"))
                || url?.contains("youtube.com", ignoreCase = true) == true
            ) {
                // Kept across YouTube pages so an extractor that is already set up is reused
                // rather than replaced.
                if (activity.youtubeLinkExtractor == null) {
                    activity.youtubeLinkExtractor = YoutubeWebViewClient()
                    activity.youtubeLinkExtractor?.videoUrl = ""
                    Log.d("YoutubeLinkExtractor", "inititalizing it")
                } else {
                    Log.d("YoutubeLinkExtractor", "Already initialized it")
                }
            } else {
                try {
                    if (activity.youtubeLinkExtractor != null) {
                        // Leaving YouTube drops the extractor, which blocks extraction in
                        // doUpdateVisitedHistory until a YouTube page finishes loading again.
                        activity.youtubeLinkExtractor = null
                        Log.d("YoutubeLinkExtractor", "Destroying it $url")
                    }
                } catch (ignored: Exception) {

                }
            }


        }

        /**
         * The address field is only updated while the WebView is shown, so text in the field is
         * not overwritten while the placeholder is up.
         */
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            if (activity.binding.rtWeb.visibility == View.VISIBLE) {
                binding.webUrl.setText(url)
            }
        }
    }

    /**
     * Suspend callable taking a CoroutineScope. If StreamingManager reports the Roku YouTube
     * channel missing, it shows a dialog that offers to add the channel; otherwise it opens
     * PlayerCastActivity with isFromYoutube set.
     */
    class YoutubeCastCheck(private val activity: BrowserActivity) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            val isYoutubeChannelAdded = StreamingManager.isRokuYoutubeChannelAdded()

            if (!isYoutubeChannelAdded) {
                val mActivity = activity.activity
                val builder = AlertDialog.Builder(mActivity)
                    .setTitle("Setup TV Cast on Roku")
                builder.setMessage("Please add the TV CAST channel on your Roku to enable casting")
                // LaunchAppStoreListener receives the activity context to act on when the positive
                // button is pressed; Cancel only closes the dialog.
                builder.setPositiveButton("ADD CHANNEL", LaunchAppStoreListener(mActivity))
                builder.setNegativeButton("Cancel") { dialog, _ -> dialog.cancel() }
                builder.show()
            } else {
                activity.startActivity(
                    Intent(
                        activity.activity,
                        PlayerCastActivity::class.java
                    )
                        .putExtra("isFromYoutube", true)
                )
            }
        }
    }

    /**
     * Runs the same steps as YoutubeCastCheck: the channel check, then either the setup dialog or
     * PlayerCastActivity with isFromYoutube set to true.
     */
    class DeviceConnectionCheck(private val activity: BrowserActivity) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            val isYoutubeChannelAdded = StreamingManager.isRokuYoutubeChannelAdded()

            if (!isYoutubeChannelAdded) {
                val mActivity = activity.activity
                val builder = AlertDialog.Builder(mActivity)
                    .setTitle("Setup TV Cast on Roku")
                builder.setMessage("Please add the TV CAST channel on your Roku to enable casting")
                builder.setPositiveButton("ADD CHANNEL", LaunchAppStoreListener(mActivity))
                builder.setNegativeButton("Cancel") { dialog, _ -> dialog.cancel() }
                builder.show()
            } else {
                activity.startActivity(
                    Intent(
                        activity.activity,
                        PlayerCastActivity::class.java
                    )
                        .putExtra("isFromYoutube", true)
                )
            }
        }
    }
}
