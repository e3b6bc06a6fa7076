/*
 * Drives the home screen: onCreate shows the injected binding, starts device discovery, preloads
 * an interstitial and wires each tile to an action that runs only after that interstitial closes.
 * It also shows or hides the hotspot card from the Wi-Fi view model's state while the screen is
 * resumed. showExitDialog builds a non-cancelable bottom sheet whose listeners share one Ref
 * holder to reach the dialog. loadMainAd fills the main ad slot at creation, and the exit sheet
 * hands it on as the stay action. Icon colours follow night mode and are refreshed whenever
 * purchase status emits.
 */
package com.renbeto.universal.tv.remote.all.ui

import adevents.AdEventListener
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import base.ExitClickListener
import base.SettingsClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renbeto.universal.tv.remote.all.R
import com.renbeto.universal.tv.remote.all.modules.wifip2p.WifiViewModel
import common.AnalyticsLogger
import common.ClickWrapper
import common.DismissListener
import common.ExitCountdownTimer
import common.PurchaseStatus
import common.RatingBarListener
import common.RatingCloseListener
import config.AdType
import config.AppConfig
import config.FirebaseFetcher
import databinding.ActivityMainNewBinding
import databinding.RatingDialogBinding
import extensions.hide
import extensions.show
import help.HelpClickListener
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlin.properties.Delegates
import kotlinx.coroutines.launch
import listeners.HomeClickListener
import listeners.MenuClickListener
import rating.RatingSubmitListener
import windowutil.WindowColorUtil

class MainActivityNew : BaseActivity() {

    @Inject lateinit var binding: ActivityMainNewBinding
    @Inject lateinit var fireBaseFetch: FirebaseFetcher
    /**
     * Delegates.notNull throws if this is read before onCreate assigns it from the white colour
     * resource.
     */
    private var unselectedColor by Delegates.notNull<Int>()

    private val wifiViewModel by viewModels<WifiViewModel>()

    override fun showExitDialog() {
        val ratingSubmitter = ratingSubmitter()
        // Handed to the cancel button's listener; running it fills the main ad slot again.
        val onStay = { loadMainAd() }
        val bottomSheet = BottomSheetDialog(this)
        // Shared holder so the dialog listeners can reach the dialog
        val dialogRef = Ref.ObjectRef<BottomSheetDialog>()
        val dialogBinding = RatingDialogBinding.inflate(layoutInflater)
        bottomSheet.setContentView(dialogBinding.root)
        bottomSheet.setCancelable(false)
        // Set before any listener is built, so RatingCloseListener and RatingSubmitListener get a
        // holder that already points at this sheet.
        dialogRef.element = bottomSheet
        val ratingPrefs = ratingSubmitter.ratingPrefs
        // Users already marked as rated in prefs don't see the rating bar again; the rest of the
        // sheet stays the same.
        if (ratingPrefs.prefs.getBoolean("KEY_USER_RATED", false)) {
            dialogBinding.ratingBar.visibility = View.GONE
        }
        dialogRef.element.setCancelable(false)
        dialogRef.element.setCanceledOnTouchOutside(false)
        // The exit banner is requested with the exitAdEnabled flag and goes into the sheet's own
        // ad frame, not the home screen's.
        loadBannerAd(AppConfig.exitAdEnabled, dialogBinding.adFrame, getString(2132017380))
        dialogRef.element.setOnDismissListener(DismissListener(this))
        dialogBinding.ratingBar.setOnRatingBarChangeListener(RatingBarListener(ratingSubmitter, this))
        dialogBinding.btnExit.setOnClickListener(RatingCloseListener(this, dialogRef))
        dialogBinding.btnCancel.setOnClickListener(RatingSubmitListener(1, this, onStay, dialogRef))
        // Without the skip flag, a countdown timer drives the buttons. Otherwise both buttons
        // appear at once, exit is already enabled, and the countdown label is removed.
        if (!ratingPrefs.skipExitCountdown()) {
            ExitCountdownTimer(dialogBinding, this).start()
        } else {
            dialogBinding.btnExit.show()
            dialogBinding.btnCancel.show()
            dialogBinding.tvExitingIn.visibility = View.GONE
            dialogBinding.btnExit.isEnabled = true
            dialogBinding.btnExit.text = getString(2132017379)
        }
        val dialog = dialogRef.element
        // The window is nullable, so the grey bar colour is applied only when the dialog has one.
        dialog.window?.let { WindowColorUtil.setBarColor(Color.GRAY, it) }
        dialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        AnalyticsLogger.logEvent(activityContext, "main_screen_launch")
        val isWifiEnabled = intent.getBooleanExtra("isWifiConnected",false)
        // Reaching this screen records isTutorialShowed as true in app prefs.
        appPrefs().prefs.edit().putBoolean("isTutorialShowed", true).apply()
        val remotesapp = RemoteApp.appContext as RemoteApp
        remotesapp.initDiscoveryManager()
        (adManager().loadAd(activityContext,AppConfig.interstitialAdId, AppConfig.interstitialEnabled))
        binding.btnMenu.setOnClickListener(MenuClickListener(1, this))
        val animation = TranslateAnimation(0f, 40f, 0f, 0f).apply {
            duration = 1000
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
        }
        fireBaseFetch.fetch(null)
        lifecycleScope.launch {
            PurchaseStatus.liveData.observe(this@MainActivityNew) {
                updateHotspotIcons()
            }

            // The hotspot card is only followed on Android 10+ and when not ruled out by the connection state
            val wifiEnabladed =
                if ((wifiHelper().isConnected() && !wifiViewModel.wifiState.value.connected && !AppConfig.isTestDevice) || Build.VERSION.SDK_INT<Build.VERSION_CODES.Q)
                    false
                else
                    true
            // The choice is made once at launch. For example, SDK 28 gives false and hides the
            // card for good. On SDK 29+ the card is hidden only when wifiHelper reports connected,
            // the view model's state does not, and this isn't a test device.
            if (!wifiEnabladed) {
                binding.viewStartHotspot.visibility = View.GONE
            } else {
                // flowWithLifecycle collects only while RESUMED, so a state change made in the
                // background is applied on return. collect suspends this coroutine until the
                // activity ends, so nothing placed after it in the block would run.
                wifiViewModel.wifiState
                    .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                    .collect { wifiState ->
                        binding.viewStartHotspot.hide()
                        // A connected state swaps the Wi-Fi details for the create-hotspot button;
                        // any other state does the reverse.
                        if (wifiState.connected) {
                            binding.wifiDetails.hide()
                            binding.btnCreateHotspot.show()
                        } else {
                            binding.wifiDetails.show()
                            binding.btnCreateHotspot.hide()
                        }
                    }
            }

        }
        // Each tile logs its analytics event at once but opens its screen through runAfterAd, so
        // navigation waits for the interstitial to close.
        binding.view1.setOnClickListener(
            ClickWrapper(binding.view1) {
                runAfterAd(TvRemoteAction(this))
                AnalyticsLogger.logEvent(activityContext, "main_screen_tv_remote_click")
            }
        )
        binding.view5.setOnClickListener(
            ClickWrapper(binding.view5) {
                runAfterAd(SamsAction(this))
                AnalyticsLogger.logEvent(activityContext, "main_screen_sams_click")
            }
        )
        binding.view6.setOnClickListener(
            ClickWrapper(binding.view6) {
                runAfterAd(RokuAction(this))
                AnalyticsLogger.logEvent(activityContext, "main_screen_roku_click")
            }
        )
        binding.view4.setOnClickListener(
            ClickWrapper(binding.view4){
                AnalyticsLogger.logEvent(activityContext, "main_screen_recent_remotes_click")
                runAfterAd(RecentRemotesAction(this))
            }
        )
        binding.view3.setOnClickListener(
            ClickWrapper(binding.view3) {
                AnalyticsLogger.logEvent(activityContext, "main_screen_remote_themes_click")
                runAfterAd(ThemesAction(this))
            }
        )

        // These four listeners act without passing through runAfterAd's interstitial.
        binding.view2.setOnClickListener(HomeClickListener(1, this))
        binding.btnCreateHotspot.setOnClickListener(HelpClickListener(1, this))
        binding.btnSettings.setOnClickListener(SettingsClickListener(this, 0))
        binding.purchaseBanner.setOnClickListener(ExitClickListener(this))

        val ra = (RemoteApp.appContext as RemoteApp).initAppOpenAd()
        try {
            val app = RemoteApp.appContext as RemoteApp
        } catch (e: Exception) {
            AnalyticsLogger.logException(Exception("NetworkMonitoring exception in MainActivity \n ${e.message}"))
        }
        val ct = activityContext
        ContextCompat.getColor(ct, R.color.grey_color_cedca7)
        ContextCompat.getColor(activityContext, R.color.white_color_f7f3ee).also { unselectedColor = it }
        // First fill of the main ad slot; the exit sheet's stay action calls this again.
        loadMainAd()
        PurchaseStatus.liveData.observe(this) {
            updateHotspotIcons()
        }
    }

   companion object {
       /**
        * An extension inside the companion, so it reads binding and appPrefs of the activity it is
        * called on. Night mode picks the white icon set and day mode the black one.
        */
       fun MainActivityNew.updateHotspotIcons() {
           val nightMode = appPrefs().isNightMode()
           val isBlack = nightMode
           binding.apply {
               if (isBlack) {
                   iconWifi.setImageResource(R.drawable.ic_wifi_white)
                   iconCast.setImageResource(R.drawable.ic_cast_white)
                   iconSettings.setImageResource(R.drawable.ic_settings_white)
               } else {
                   iconWifi.setImageResource(R.drawable.ic_wifi_black)
                   iconCast.setImageResource(R.drawable.ic_cast_black)
                   iconSettings.setImageResource(R.drawable.ic_settings_black)
               }
           }
       }
   }
    override fun onPause() {
        super.onPause()
        AnalyticsLogger.logLifecycleEvent(activityContext,"Main_on_pause")
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so a purchase recorded while away hides the banner on return.
        if(appPrefs().prefs.getBoolean("AppPurhcased", false)){
            binding.purchaseBanner.visibility = View.GONE
        }else
            binding.purchaseBanner.visibility = View.VISIBLE
    }
    /**
     * The action is tied to onAdClosed alone; onAdShown and onAdFailed do nothing here.
     */
    fun runAfterAd(action: () -> Unit) {
        (adManager().showAd(
            activityContext,
            "MAIN_ACTIVITY",
            AppConfig.interstitialAdId,
            object: AdEventListener {
                override fun onAdShown() {
                }
                override fun onAdFailed() {
                }
                override fun onAdClosed(rewarded: Boolean) {
                    // The rewarded flag is not checked; any close runs the action.
                    action()
                }
            },
            AppConfig.interstitialEnabled
        ))
    }
    /**
     * Nothing happens when mainAdEnabled is false. Both paths put their ad in binding.adFrame.
     */
    private fun loadMainAd() {
        val adItems = AppConfig.adItems
        if (AppConfig.mainAdEnabled) {
            if (AppConfig.mainAdIsBanner) {
                binding.shimmeRect.hide()
                // The base class's ad fields are set, and adLoaded marked true, ahead of the
                // showLargeAd call.
                showAd = AppConfig.mainAdEnabled
                adPlacement = "NEW_MAIN"
                adLabel = getString(R.string.country_label_android)
                adContainer = binding.adFrame
                adLoaded = true
                showLargeAd()

            } else {
                binding.shimmerNative.hide()
                // The native path asks for the LARGE_MAIN_TOP_CTA layout with the main native ad
                // id.
                showAd(
                    AppConfig.mainNativeAdId,
                    AppConfig.mainAdEnabled,
                    binding.adFrame,
                    AdType.LARGE_MAIN_TOP_CTA, true
                )
            }
        }
    }
}
