/*
 * Supplies each screen's injected fields from the application component, plus some objects it
 * builds itself, such as adapters and view bindings. Most activity methods first fill the shared
 * base fields through inject(BaseActivity); several casting and Wi-Fi P2P screens use
 * handleBaseSubscribe instead. They then set their own fields. The app's fragments go through
 * injectAdFragment first, while the dialogs set only their own fields. Order matters wherever a
 * screen's own field is built from a base field. parent is used only by viewModelComponent, and
 * activity only as the first argument of the devices dialog's adapter.
 */
package app.injection

import android.app.Activity
import app.adapters.ClickableAdapter
import app.casting.viewmodel.CastingDeviceAdapter
import app.connection.KeyInputDialog
import app.databinding.ActivityLayoutHolder
import app.databinding.CalculatorBinding
import app.databinding.InputRowBinding
import app.databinding.VideoPlayerBinding
import app.keyboard.KeyboardFragmentInjector
import app.keyboard.KeypadFragmentInjector
import app.lifecycle.HiltViewModelEntryPoint
import app.remote.ui.RemoteInputDialog
import app.remote.ui.RemoteKeyboardFragment
import app.ui.onboarding.BoardingScanningFragment
import app.ui.onboarding.CastingMainFragment
import app.ui.onboarding.CategoryInjector
import app.ui.onboarding.ExtraInjector
import app.ui.onboarding.FragmentInjector
import app.ui.onboarding.ListInjector
import app.ui.onboarding.MainFragment
import app.ui.onboarding.OnboardingFragment
import app.ui.onboarding.RecentFragment
import app.ui.onboarding.RecentInjector
import app.ui.onboarding.SaveRemoteScreen
import app.ui.onboarding.ScreenInjector
import app.ui.remote.FireRemoteInjector
import app.ui2.AdFragment
import app.ui2.BaseActivityComponent
import com.renbeto.universal.tv.remote.all.casting.ui.browser.BrowserActivity
import com.renbeto.universal.tv.remote.all.data.tv.defaultremote.DefaultRemoteActivity
import com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui.AndroidRemoteActivity
import com.renbeto.universal.tv.remote.all.modules.casting.ui.deviceconnection.CastingDeviceActivity
import com.renbeto.universal.tv.remote.all.modules.casting.ui.initialscreen.InitialCastingActivity
import com.renbeto.universal.tv.remote.all.modules.casting.ui.media_activity.CastMediaActivity
import com.renbeto.universal.tv.remote.all.modules.casting.ui.photoview.SwipeAblePhotosActivity
import com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast.PhotoCastActivity
import com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast.PlayerCastActivity
import com.renbeto.universal.tv.remote.all.modules.casting.ui.videoview.ExoPlayerActivity
import com.renbeto.universal.tv.remote.all.modules.wifip2p.WifiP2pActivity
import com.renbeto.universal.tv.remote.all.modules.wifip2p.wifi_created.WifiCreatedActivity
import com.renbeto.universal.tv.remote.all.ui.MainActivity
import com.renbeto.universal.tv.remote.all.ui.ShowNewTutorialActivity
import com.renbeto.universal.tv.remote.all.ui.activities.BaseSubscribeNewActivity
import com.renbeto.universal.tv.remote.all.ui.activities.BoardingActivity
import com.renbeto.universal.tv.remote.all.ui.activities.BrandsActivity
import com.renbeto.universal.tv.remote.all.ui.activities.FeedbackActivity
import com.renbeto.universal.tv.remote.all.ui.activities.FeedbackRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.activities.LanguageActivityNew
import com.renbeto.universal.tv.remote.all.ui.activities.PermissionActivity
import com.renbeto.universal.tv.remote.all.ui.activities.PremiumActivity
import com.renbeto.universal.tv.remote.all.ui.activities.PrivacyPolicyActivity
import com.renbeto.universal.tv.remote.all.ui.activities.RecentActivity
import com.renbeto.universal.tv.remote.all.ui.activities.RokuRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.activities.SamsungRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.activities.SettingsActivity
import com.renbeto.universal.tv.remote.all.ui.activities.ThemesActivity
import com.renbeto.universal.tv.remote.all.ui.activities.TutorialActivity
import com.renbeto.universal.tv.remote.all.ui.activities.brandsab.BrandsActivityAB
import com.renbeto.universal.tv.remote.all.ui.activities.fire_remote_activity.FireRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.activities.fire_remote_activity.PairingDialogFragment
import com.renbeto.universal.tv.remote.all.ui.activities.ir_remote_activity.IrRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.activities.ir_tv_check_activity.IrTvCheckActivity
import com.renbeto.universal.tv.remote.all.ui.activities.ir_tv_test_activity.IrTvTestActivity
import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity
import app.adapters.DevicesAdapter
import androiddevices.AndroidDevicesDialogFragment
import androiddevices.AndroidDialogInjector
import androiddevices.PinDialogFragment
import app.cast.ui.MediaAdapter
import app.media.browser.SelectableMediaAdapter
import app.ui.listeners2.VideoQualityAdapter
import com.renbeto.universal.tv.remote.all.data.tv.androidcopy.TextInputDialog
import app.adapters.ThemeAdapter
import app.adapters.ThemeAdapterFactory
import app.model.ThemeModel

/**
 * The activity component (ActivityC), written by hand in the shape Dagger would generate it. Each
 * screen's injector method fills BaseActivity's fields and then the screen's own from the
 * application graph; the app's fragments reach it too (BaseFragment.componentManager()).
 */
class ActivityComponentImpl(
    val component: AppComponent2,
    val parent: CastingComponentImpl,
    val activity: Activity,
) : AppSubcomponent(), BaseActivityComponent, HiltViewModelEntryPoint,
    CategoryInjector, RecentInjector, ExtraInjector, ScreenInjector, ListInjector, FragmentInjector,
    FireRemoteInjector, KeyboardFragmentInjector, KeypadFragmentInjector, AndroidDialogInjector {

    /**
     * Builds a new ViewModelModule on each call, sharing this object's application component and
     * parent.
     */
    override fun viewModelComponent() = ViewModelModule(component, parent)

    /**
     * This is the base step the activity methods run first. Each shared field gets one provider's
     * get(), except myFullScreenAd, which comes from a call to component.fullScreenAdComponent().
     */
    override fun inject(activity: BaseActivity) {
        activity.myBannerAd = component.bannerAdLoaderProvider.get()
        activity.myNativeAd = component.nativeAdLoaderProvider.get()
        activity.myFullScreenAd = component.fullScreenAdComponent()
        activity.monetizationInstall = component.adLauncherProvider.get()
        activity.myAppOpenAd = component.adConfigProviderProvider.get()
        activity.appAdsCounter = component.adCounterProvider.get()
        activity.dialogUtils = component.deviceDialogHelperProvider.get()
        activity.sharedPref = component.appPreferencesProvider.get()
        activity.keyboard = component.keyboardHelperProvider.get()
        activity.internetController = component.networkCheckerProvider.get()
        activity.productsPurchaseHelper = component.discoveryManagerProvider.get()
        activity.remoteConfig = component.mainDispatcherProvider.get()
        activity.coroutineScope = component.coroutineScopeProvider.get()
        // Members injection of any screen fills its superclasses' fields too.
        if (activity is BaseSubscribeNewActivity) activity.subscriptionNewHelper = component.subscriptionManagerProvider.get()
    }

    /**
     * Entry point for screens built on BaseSubscribeNewActivity: the base fields first, then the
     * subscription helper. The casting and Wi-Fi P2P methods below call this instead of
     * inject(BaseActivity) so that they receive that helper too.
     */
    override fun handleBaseSubscribe(activity: BaseSubscribeNewActivity) {
        inject(activity as BaseActivity)
        activity.subscriptionNewHelper = component.subscriptionManagerProvider.get()
    }

    /**
     * PremiumActivity gets the same two steps as handleBaseSubscribe, written out here.
     */
    override fun handlePremium(activity: PremiumActivity) {
        inject(activity as BaseActivity)
        activity.subscriptionNewHelper = component.subscriptionManagerProvider.get()
    }

    /**
     * Screens that need nothing beyond the base fields pass straight to inject(BaseActivity) with
     * an expression body.
     */
    override fun handleBoarding(activity: BoardingActivity) = inject(activity as BaseActivity)

    override fun onLanguageActivity(activity: LanguageActivityNew) {
        inject(activity as BaseActivity)
        activity.sharedPref2 = component.keyboardHelperProvider.get()
    }

    override fun onPermissionResult(activity: PermissionActivity) = inject(activity as BaseActivity)

    /**
     * In the inject overloads, the upcast selects inject(BaseActivity). Passing the MainActivity
     * as it is would resolve to this same method and recurse without end.
     */
    override fun inject(activity: MainActivity) {
        inject(activity as BaseActivity)
        activity.fireBaseFetch = component.analyticsTrackerProvider.get()
    }

    override fun handleSettings(activity: SettingsActivity) = inject(activity as BaseActivity)

    override fun handleThemes(activity: ThemesActivity) {
        inject(activity as BaseActivity)
        // The assisted factory: the themes and the host come from the caller, the rest from the graph.
        activity.themeAdapterFactory = object : ThemeAdapterFactory {
            // Each create call builds a new ThemeAdapter and reads both providers at that moment,
            // not when handleThemes ran. Its first argument is the ThemesActivity captured from
            // handleThemes, which can differ from the baseActivity the caller passes.
            override fun create(themeList: ArrayList<ThemeModel>, baseActivity: BaseActivity) = ThemeAdapter(
                activity,
                component.appPreferencesProvider.get(),
                component.networkCheckerProvider.get(),
                themeList,
                baseActivity,
            )
        }
    }

    override fun handleTutorial(activity: TutorialActivity) = inject(activity as BaseActivity)

    /**
     * keyboardHelper comes from the same provider as the base keyboard field, through a separate
     * get() call.
     */
    override fun handleFeedback(activity: FeedbackActivity) {
        inject(activity as BaseActivity)
        activity.keyboardHelper = component.keyboardHelperProvider.get()
    }

    override fun handleFeedbackRemote(activity: FeedbackRemoteActivity) = inject(activity as BaseActivity)

    override fun handlePrivacyPolicy(activity: PrivacyPolicyActivity) = inject(activity as BaseActivity)

    override fun onBrandSelected(activity: BrandsActivity) = inject(activity as BaseActivity)

    override fun inject(activity: BrandsActivityAB) {
        inject(activity as BaseActivity)
        activity.fireRemoteControl = component.fireRemoteControlProvider.get()
        // The adapter is built from sharedPref, which inject(BaseActivity) fills, and
        // fireRemoteControl, which is set on the line above. Both assignments must therefore stay
        // ahead of this one.
        activity.availableAdapter = DevicesAdapter(activity, activity.sharedPref, activity.fireRemoteControl)
    }

    override fun inject(activity: ShowNewTutorialActivity) = inject(activity as BaseActivity)

    override fun handleRecent(activity: RecentActivity) {
        inject(activity as BaseActivity)
        // A new ClickableAdapter is made on each injection, from its constructor rather than from
        // the graph.
        activity.savedDeviceAdapter = ClickableAdapter()
        activity.wifiP2pHelper = component.wifiP2pHelperProvider.get()
    }

    /**
     * The three IR screens each take consumerController beyond the base fields; IrRemoteActivity
     * also gets its view binding.
     */
    override fun inject(activity: IrTvCheckActivity) {
        inject(activity as BaseActivity)
        activity.consumerController = component.consumerControllerProvider.get()
    }

    override fun inject(activity: IrTvTestActivity) {
        inject(activity as BaseActivity)
        activity.consumerController = component.consumerControllerProvider.get()
    }

    override fun inject(activity: IrRemoteActivity) {
        inject(activity as BaseActivity)
        activity.consumerController = component.consumerControllerProvider.get()
        // The view binding is created here rather than by the screen, using the activity's own
        // layoutInflater and no parent.
        activity.binding = CalculatorBinding.inflate(activity.layoutInflater)
    }

    override fun onRemoteSelected(activity: SamsungRemoteActivity) {
        inject(activity as BaseActivity)
        activity.vibratorController = component.vibratorControllerProvider.get()
        activity.virbratorController = component.vibratorControllerProvider.get()
        activity.wifiP2pHelper = component.wifiP2pHelperProvider.get()
    }

    /**
     * The Roku and default remotes receive the same three values: a vibrator controller, the Wi-Fi
     * P2P helper and the device listener. Only the field names differ.
     */
    override fun handleRokuRemote(activity: RokuRemoteActivity) {
        inject(activity as BaseActivity)
        activity.vibratorController = component.vibratorControllerProvider.get()
        activity.wifiP2pHelper = component.wifiP2pHelperProvider.get()
        activity.singleDeviceListener = component.deviceListenerProvider.get()
    }

    /**
     * The binding is inflated first, then the vibrator controller and fire remote control are set,
     * all after the base fields.
     */
    override fun injectFireRemoteActivity(activity: FireRemoteActivity) {
        inject(activity as BaseActivity)
        activity.binding = ActivityLayoutHolder.inflate(activity.layoutInflater)
        activity.vibratorController = component.vibratorControllerProvider.get()
        activity.fireRemoteControl = component.fireRemoteControlProvider.get()
    }

    override fun inject(activity: AndroidRemoteActivity) {
        inject(activity as BaseActivity)
        activity.vibratorController = component.vibratorControllerProvider.get()
    }

    override fun inject(activity: DefaultRemoteActivity) {
        inject(activity as BaseActivity)
        activity.virbratorController = component.vibratorControllerProvider.get()
        activity.wifiP2pHelper = component.wifiP2pHelperProvider.get()
        activity.singleDeviceListener = component.deviceListenerProvider.get()
    }

    override fun onBrowserCommand(activity: BrowserActivity) {
        inject(activity as BaseActivity)
        // A new VideoQualityAdapter is made on each injection, built with this activity and two
        // graph values fetched at this point.
        activity.qualitiesAdapter = VideoQualityAdapter(
            activity, component.appPreferencesProvider.get(), component.requestManagerProvider.get()
        )
        activity.settingsRepository = component.deviceListenerProvider.get()
    }

    override fun handle(activity: InitialCastingActivity) = inject(activity as BaseActivity)

    /**
     * This uses handleBaseSubscribe, so the screen also receives the subscription helper. The
     * adapter and the requestManager field each take their own get() call.
     */
    override fun inject(activity: CastMediaActivity) {
        handleBaseSubscribe(activity)
        activity.videosAdapter = MediaAdapter(component.requestManagerProvider.get())
        activity.singleDeviceListener = component.deviceListenerProvider.get()
        activity.requestManager = component.requestManagerProvider.get()
    }

    /**
     * CastingDeviceAdapter is constructed directly, with no arguments, once per injection.
     */
    override fun inject(activity: CastingDeviceActivity) {
        inject(activity as BaseActivity)
        activity.singleDeviceListener = component.deviceListenerProvider.get()
        activity.availableAdapter = CastingDeviceAdapter()
    }

    /**
     * SelectableMediaAdapter is new on each injection and takes its request manager from a
     * separate get() call.
     */
    override fun inject(activity: PhotoCastActivity) {
        handleBaseSubscribe(activity)
        activity.singleDeviceListener = component.deviceListenerProvider.get()
        activity.playerServiceHelper = component.playerNotificationHelperProvider.get()
        activity.castImageAdapter = SelectableMediaAdapter(component.requestManagerProvider.get())
    }

    /**
     * Same subscription base as the other casting screens, followed by the notification helper,
     * the device listener and the request manager.
     */
    override fun inject(activity: PlayerCastActivity) {
        handleBaseSubscribe(activity)
        activity.playerServiceHelper = component.playerNotificationHelperProvider.get()
        activity.singleDeviceListener = component.deviceListenerProvider.get()
        activity.requestManager = component.requestManagerProvider.get()
    }

    /**
     * SwipeAblePhotosActivity needs only the base and subscription fields.
     */
    override fun inject(activity: SwipeAblePhotosActivity) = handleBaseSubscribe(activity)

    override fun inject(activity: ExoPlayerActivity) {
        handleBaseSubscribe(activity)
        // mBinding is inflated here, after the base and subscription fields, from the activity's
        // layoutInflater.
        activity.mBinding = VideoPlayerBinding.inflate(activity.layoutInflater)
    }

    /**
     * Both Wi-Fi P2P screens take the helper after the base and subscription fields.
     */
    override fun inject(activity: WifiP2pActivity) {
        handleBaseSubscribe(activity)
        activity.wifiP2pHelper = component.wifiP2pHelperProvider.get()
    }

    override fun inject(activity: WifiCreatedActivity) {
        handleBaseSubscribe(activity)
        activity.wifiP2pHelper = component.wifiP2pHelperProvider.get()
    }

    /** AdFragment's fields, which every fragment of the app inherits. */
    private fun injectAdFragment(fragment: AdFragment) {
        fragment.myBannerAd = component.bannerAdLoaderProvider.get()
        fragment.myNativeAd = component.nativeAdLoaderProvider.get()
        fragment.myFullScreenAd = component.fullScreenAdComponent()
        fragment.monetizationInstall = component.adLauncherProvider.get()
        // Fragments take adConfig from appAdsPlacementsProvider, a field that the activity base
        // step does not set.
        fragment.adConfig = component.appAdsPlacementsProvider.get()
        fragment.sharedPref = component.appPreferencesProvider.get()
    }

    /**
     * This method and the other fragment methods with expression bodies set only AdFragment's
     * fields.
     */
    override fun injectCategory(fragment: MainFragment) = injectAdFragment(fragment)

    /**
     * Like RecentActivity, this fragment gets a new ClickableAdapter. It then gets the analytics
     * tracker and dialog helper, after the AdFragment fields.
     */
    override fun injectRecent(fragment: RecentFragment) {
        injectAdFragment(fragment)
        fragment.savedDeviceAdapter = ClickableAdapter()
        fragment.analyticsTracker = component.analyticsTrackerProvider.get()
        fragment.dialogUtils = component.deviceDialogHelperProvider.get()
    }

    override fun injectExtra(fragment: SaveRemoteScreen) {
        injectAdFragment(fragment)
        fragment.dialogUtils = component.deviceDialogHelperProvider.get()
    }

    override fun injectScreen(fragment: OnboardingFragment) = injectAdFragment(fragment)

    override fun injectList(fragment: BoardingScanningFragment) = injectAdFragment(fragment)

    override fun injectHandler(fragment: CastingMainFragment) = injectAdFragment(fragment)

    /**
     * The pairing dialog does not go through injectAdFragment and receives only these two fields.
     * Its binding is inflated here with a null parent.
     */
    override fun injectActivity(pairingDialogFragment: PairingDialogFragment) {
        pairingDialogFragment.pairingAdHelper = component.keyboardHelperProvider.get()
        pairingDialogFragment.binding = InputRowBinding.inflate(pairingDialogFragment.layoutInflater, null)
    }

    /**
     * This fragment and the input dialogs below each receive only the keyboard helper, mostly
     * under the field name hideKeyboard.
     */
    override fun injectKeyboardFragment(fragment: RemoteKeyboardFragment) {
        fragment.hideKeyboard = component.keyboardHelperProvider.get()
    }

    override fun injectInputDialog(dialog: RemoteInputDialog) {
        dialog.hideKeyboard = component.keyboardHelperProvider.get()
    }

    override fun injectKeyInputDialog(dialog: KeyInputDialog) {
        dialog.hideKeyboard = component.keyboardHelperProvider.get()
    }

    /**
     * The adapter's first argument is this object's activity, the host, not the fragment. A new
     * adapter is made on each injection, with the preferences and fire remote control fetched at
     * that moment.
     */
    override fun injectDevicesDialog(fragment: AndroidDevicesDialogFragment) {
        fragment.dialogUtils = component.deviceDialogHelperProvider.get()
        fragment.scope = component.coroutineScopeProvider.get()
        fragment.devicesAdapter = DevicesAdapter(
            activity, component.appPreferencesProvider.get(), component.fireRemoteControlProvider.get()
        )
    }

    /**
     * The pin dialog takes the keyboard helper under the field name mKeyboard.
     */
    override fun injectPinDialog(fragment: PinDialogFragment) {
        fragment.mKeyboard = component.keyboardHelperProvider.get()
    }

    override fun injectTextInputDialog(dialog: TextInputDialog) {
        dialog.hideKeyboard = component.keyboardHelperProvider.get()
    }
}
