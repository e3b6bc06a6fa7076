/*
 * Base for the app's screens. It applies the stored locale while the context is attached. In
 * onCreate it then applies the theme, records visit events, hands the injected preferences to
 * SamsungSocketManager and routes every back press to the abstract handleBackPress. Hilt supplies
 * the ad, dialog, preference, network and purchase helpers, and they can be used only after
 * super.onCreate has run, so subclasses should touch them after that call. On destroy it closes
 * the dialogs held by the dialog helper and drops its references to them.
 */
package com.renbeto.universal.tv.remote.all.ui.base

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleCoroutineScope
import app.ads2.AdCounter
import app.ads2.AdLauncher
import app.ads2.BannerAdLoader
import app.ads2.FullScreenAdComponent
import app.ads2.NativeAdLoader
import app.ads2.NativeAdViewModel
import app.ads5.AdConfigProvider
import app.analytics.AppPreferences
import app.analytics.DeviceDialogHelper
import app.analytics.EventUtils
import app.analytics.KeyboardHelper
import app.analytics.LocaleHelper
import app.analytics.ViewClickBinder
import app.analytics.dismissDialogSafely
import app.billing.DiscoveryManager2
import app.connection.SamsungSocketManager
import app.connectivity.pingState
import app.network.NetworkChecker
import app.ui2.AdClickListener
import com.renbeto.universal.tv.remote.all.RemoteApp
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

@AndroidEntryPoint(AppCompatActivity::class)
abstract class BaseActivity : Hilt_BaseActivity() {

    @Inject
    lateinit var myBannerAd: BannerAdLoader

    @Inject
    lateinit var myNativeAd: NativeAdLoader

    @Inject
    lateinit var myFullScreenAd: FullScreenAdComponent

    @Inject
    lateinit var monetizationInstall: AdLauncher

    @Inject
    lateinit var myAppOpenAd: AdConfigProvider

    @Inject
    lateinit var appAdsCounter: AdCounter

    /**
     * Set to this in onCreate, right after super.onCreate. Reading it any earlier, directly or
     * through activity or showMessage, throws UninitializedPropertyAccessException.
     */
    lateinit var mActivity: AppCompatActivity

    /** The same activity as [mActivity], under the name the screens read. */
    val activity: AppCompatActivity
        get() = mActivity

    /**
     * Built on first use and bound to the main looper, so work posted from any thread runs on the
     * UI thread.
     */
    val handler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Scoped to this activity and kept across configuration changes; it is created lazily on first
     * access.
     */
    val adsViewModel: NativeAdViewModel by viewModels()

    @Inject
    lateinit var dialogUtils: DeviceDialogHelper

    @Inject
    lateinit var sharedPref: AppPreferences

    @Inject
    lateinit var keyboard: KeyboardHelper

    @Inject
    lateinit var internetController: NetworkChecker

    @Inject
    lateinit var productsPurchaseHelper: DiscoveryManager2

    @Inject
    lateinit var remoteConfig: CoroutineDispatcher

    @Inject
    lateinit var coroutineScope: CoroutineScope

    /**
     * Read in onCreate to build event names, so a subclass must set it before super.onCreate runs.
     */
    var analyticsPrefix: String = ""
    var sourcePrefix: String = ""

    /**
     * Called for every back press through the enabled callback registered in onCreate, in place of
     * the default back behaviour.
     */
    abstract fun handleBackPress()

    /**
     * Member extension, so only code inside a BaseActivity subclass can call it. The click on the
     * receiver view is bound through ViewClickBinder to an AdClickListener that receives this
     * activity, the scope, the tag, the placement, the activity to show on and onClick.
     */
    fun View.setAdClickListener(
        lifecycleScope: LifecycleCoroutineScope,
        adShowActivity: AppCompatActivity,
        adTag: String,
        placement: String,
        onClick: () -> Unit
    ) {
        ViewClickBinder.bindClick(
            this,
            AdClickListener(this@BaseActivity, lifecycleScope, adTag, placement, adShowActivity, onClick)
        )
    }

    /**
     * Uses mActivity, so it works only after onCreate has set it.
     */
    fun showMessage(message: String) {
        EventUtils.showSafeToast(mActivity, message)
    }

    /**
     * The preferences come from the application, since the activity's own fields are injected only
     * later. If the locale wrap fails for any reason, the plain context is used. Being final keeps
     * subclasses from skipping this fallback.
     */
    final override fun attachBaseContext(newBase: Context?) {
        try {
            super.attachBaseContext(LocaleHelper.applyLocale(newBase, (RemoteApp.instance as RemoteApp).mySharedPref))
        } catch (_: Exception) {
            super.attachBaseContext(newBase)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (RemoteApp.instance as RemoteApp).applyThemeMode()
        window.decorView
        super.onCreate(savedInstanceState)
        this.mActivity = this

        // With analyticsPrefix "home" this logs "home_visit", and the next line adds
        // "homeonline_visit" only when pingState currently holds true.
        EventUtils.logMessage("${analyticsPrefix}_visit")

        if (pingState.value) {
            EventUtils.logMessage("${analyticsPrefix}online_visit")
        }

        // Runs after super.onCreate, which is where Hilt injects sharedPref. Each new activity
        // overwrites the shared static reference with its own instance.
        SamsungSocketManager.sharedPref = this.sharedPref

        // Timber applies this tag to the next log call on this thread, which is the one below.
        Timber.tag("cvrr")


        Timber.d("onCreate onBackPressedDispatcher.addCallback( false")
        // The callback is tied to this activity's lifecycle: it is active while the activity is at
        // least started and is removed on destroy. It is enabled from the start.
        onBackPressedDispatcher.addCallback(
            mActivity,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackPress()
                }
            }
        )

    }


    /**
     * The ?. calls skip dialogs that are already null, and nulling the fields keeps the helper
     * from holding dialogs of this destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        dialogUtils.let { util ->
            util.pairingDialog?.dismissDialogSafely()
            util.pairingDialog?.dismissDialogSafely()
            util.pairingDialog = null
            util.alertDialog?.dismissDialogSafely()
            util.alertDialog = null
        }
    }




}
