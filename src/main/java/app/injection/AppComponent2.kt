/*
 * Holds one Provider field per application-wide binding, and ComponentProvider.get turns an
 * integer id into the matching object, fetching what that object needs from the component's other
 * provider fields. A single request can therefore walk a chain: AdLauncher pulls
 * AdStrategyRepository, AppAdsPlacements and AppPreferences, which in turn pull
 * RemoteAdConfigProvider. The last seven fields wrap ComponentProvider in DoubleCheck, so each of
 * those builds once and then returns the cached instance. inject copies six bindings onto
 * RemoteApp, and createActivityComponent and activityComponent hand this component to child
 * objects that read the same provider fields.
 */
package app.injection

import androiddevices.Discoverer
import app.devices.SavedDevicesDao
import android.net.ConnectivityManager
import android.net.nsd.NsdManager
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import android.view.inputmethod.InputMethodManager
import app.ads5.AdConfigProvider
import app.ads5.AdStrategyRepository
import app.ads5.RemoteAdConfigProvider
import app.ads4.AppAdsPlacements
import app.analytics.AppPreferences
import app.analytics.ConsumerController
import app.analytics.DeviceDialogHelper
import app.analytics.KeyboardHelper
import app.analytics.VibratorController
import app.billing.DiscoveryManager2
import app.billing.SubscriptionManager
import app.cast.DeviceListener
import app.casting.PlayerNotificationHelper
import app.network.NetworkChecker
import app.p2p.WifiP2pHelper
import settings.RemoteSettings
import app.tracking.AnalyticsTracker
import com.renbeto.universal.tv.remote.all.RemoteApp
import com.renbeto.universal.tv.remote.all.data.db.SavedDevicesDB
import fire.FireRemoteControl
import prefs.RemotePrefs
import app.ads2.AdCounter
import app.ads2.AdLauncher
import app.ads2.BannerAdLoader
import app.ads2.FullScreenAdComponent
import app.ads2.NativeAdLoader
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.Provider
import androidx.room.Room
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * contextModule supplies the application Context; every branch that needs one reads it through
 * ApplicationContextModule_ProvideContextFactory.provideContext(contextModule) and throws at once
 * through checkNotNullFromProvides if it is null.
 */
class AppComponent2(val contextModule: ApplicationContextModule) : AppComponent() {
    /**
     * Points at this same instance and is what child components receive, so they reach these
     * provider fields.
     */
    val selfReference: AppComponent2 = this

    /**
     * Each id equals the ComponentProvider.get branch that builds the field's type, such as 0 for
     * RemoteSettings; ids do not follow declaration order, so appPreferencesProvider (3) is
     * declared before appAdsPlacementsProvider (2).
     */
    val remoteSettingsProvider: Provider<RemoteSettings> = ProviderFactory.create(this, 0)

    val adConfigProviderProvider: Provider<AdConfigProvider> = ProviderFactory.create(this, 1)

    val appPreferencesProvider: Provider<AppPreferences> = ProviderFactory.create(this, 3)

    val appAdsPlacementsProvider: Provider<AppAdsPlacements> = ProviderFactory.create(this, 2)

    val adCounterProvider: Provider<AdCounter> = ProviderFactory.create(this, 4)

    val connectivityManagerProvider: Provider<ConnectivityManager> = ProviderFactory.create(this, 6)

    val networkCheckerProvider: Provider<NetworkChecker> = ProviderFactory.create(this, 5)

    val adStrategyRepositoryProvider: Provider<AdStrategyRepository> = ProviderFactory.create(this, 8)

    val adLauncherProvider: Provider<AdLauncher> = ProviderFactory.create(this, 7)

    val bannerAdLoaderProvider: Provider<BannerAdLoader> = ProviderFactory.create(this, 9)

    val nativeAdLoaderProvider: Provider<NativeAdLoader> = ProviderFactory.create(this, 10)

    val inputMethodManagerProvider: Provider<InputMethodManager> = ProviderFactory.create(this, 13)

    val keyboardHelperProvider: Provider<KeyboardHelper> = ProviderFactory.create(this, 12)

    val savedDevicesDbProvider: Provider<SavedDevicesDB> = ProviderFactory.create(this, 15)

    val savedDevicesDaoProvider: Provider<SavedDevicesDao> = ProviderFactory.create(this, 14)

    val deviceDialogHelperProvider: Provider<DeviceDialogHelper> = ProviderFactory.create(this, 11)

    val discoveryManagerProvider: Provider<DiscoveryManager2> = ProviderFactory.create(this, 16)

    val mainDispatcherProvider: Provider<MainCoroutineDispatcher> = ProviderFactory.create(this, 17)

    val coroutineScopeProvider: Provider<CoroutineScope> = ProviderFactory.create(this, 18)

    val subscriptionManagerProvider: Provider<SubscriptionManager> = ProviderFactory.create(this, 19)

    val requestOptionsProvider: Provider<RequestOptions> = ProviderFactory.create(this, 21)

    val requestManagerProvider: Provider<RequestManager> = ProviderFactory.create(this, 20)

    val deviceListenerProvider: Provider<DeviceListener> = ProviderFactory.create(this, 22)

    val vibratorControllerProvider: Provider<VibratorController> = ProviderFactory.create(this, 23)

    val wifiP2pHelperProvider: Provider<WifiP2pHelper> = ProviderFactory.create(this, 24)

    /**
     * DoubleCheck.provider makes the first get() build the PlayerNotificationHelper and every
     * later get() return that same instance, with creation guarded against concurrent callers.
     */
    val playerNotificationHelperProvider: Provider<PlayerNotificationHelper> =
        DoubleCheck.provider(ComponentProvider(this, 25))

    val analyticsTrackerProvider: Provider<AnalyticsTracker> =
        DoubleCheck.provider(ComponentProvider(this, 26))

    val remotePrefsProvider: Provider<RemotePrefs> =
        DoubleCheck.provider(ComponentProvider(this, 28))

    val fireRemoteControlProvider: Provider<FireRemoteControl> =
        DoubleCheck.provider(ComponentProvider(this, 27))

    val consumerControllerProvider: Provider<ConsumerController> =
        DoubleCheck.provider(ComponentProvider(this, 29))

    val nsdManagerProvider: Provider<NsdManager> =
        DoubleCheck.provider(ComponentProvider(this, 31))

    /**
     * Discoverer (branch 30) takes the cached NsdManager from nsdManagerProvider, so the first
     * Discoverer request builds the NsdManager first and both are then reused.
     */
    val discovererProvider: Provider<Discoverer> =
        DoubleCheck.provider(ComponentProvider(this, 30))

    /**
     * Returns a new CastingComponentImpl on each call; it gets this component so it reads these
     * same provider fields.
     */
    fun createActivityComponent(): CastingComponentImpl {
        return CastingComponentImpl(selfReference)
    }

    /**
     * Must run before RemoteApp reads these six fields; myFullScreenAd gets a freshly built
     * FullScreenAdComponent, while the other five come from their providers.
     */
    override fun inject(application: RemoteApp) {
        application.remoteSettings = remoteSettingsProvider.get()
        application.remoteConfigs = adConfigProviderProvider.get()
        application.myFullScreenAd = fullScreenAdComponent()
        application.myAdManager = adLauncherProvider.get()
        application.mySharedPref = appPreferencesProvider.get()
        application.myInternetController = networkCheckerProvider.get()
    }

    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    fun activityComponent(): ModuleHolder {
        return ModuleHolder(selfReference)
    }

    /**
     * Nothing is cached here: each call constructs a new FullScreenAdComponent from the current
     * provider results, passed as config, placements, counter, network checker, launcher.
     */
    fun fullScreenAdComponent(): FullScreenAdComponent {
        return FullScreenAdComponent(
            adConfigProviderProvider.get(),
            appAdsPlacementsProvider.get(),
            adCounterProvider.get(),
            networkCheckerProvider.get(),
            adLauncherProvider.get()
        )
    }

    /**
     * get() itself keeps no instance; reuse comes only from the DoubleCheck wrapper placed around
     * it, or from a branch that reads a DoubleCheck field.
     */
    class ComponentProvider<T>(val component: AppComponent2, val providerId: Int) : Provider<T> {

        // Creates the binding registered under providerId.
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            // The cast to T is unchecked, so an id paired with the wrong field type fails only
            // where the caller uses the result, as a ClassCastException; an id with no branch,
            // such as 32, throws AssertionError carrying that id.
            return when (providerId) {
                0 -> RemoteSettings() as T
                1 -> RemoteAdConfigProvider() as T
                // AppAdsPlacements needs AppPreferences (id 3) and the ad config provider (id 1),
                // so building it calls those providers first.
                2 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)
                    Preconditions.checkNotNullFromProvides(context)
                    val preferences = component.appPreferencesProvider.get()
                    val adConfigProvider = component.adConfigProviderProvider.get()
                    AppAdsPlacements(context, preferences, adConfigProvider) as T
                }
                3 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)
                    Preconditions.checkNotNullFromProvides(context)
                    val preferences = AppPreferences()
                    // Mode 0 is Context.MODE_PRIVATE; the file name PREF_REMOTE must stay the same
                    // or values saved earlier are no longer found.
                    preferences.prefs = context.getSharedPreferences("PREF_REMOTE", 0)
                    preferences as T
                }
                4 -> {
                    val adConfigProvider = component.adConfigProviderProvider.get()
                    AdCounter(adConfigProvider) as T
                }
                // NetworkChecker wraps the ConnectivityManager from id 6.
                5 -> {
                    val manager = component.connectivityManagerProvider.get()
                    NetworkChecker(manager) as T
                }
                6 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)
                    Preconditions.checkNotNullFromProvides(context)
                    // "connectivity" is the value of Context.CONNECTIVITY_SERVICE; a null from
                    // getSystemService makes this non-null cast throw.
                    val manager = context.getSystemService("connectivity") as ConnectivityManager
                    Preconditions.checkNotNullFromProvides(manager)
                    manager as T
                }
                // One AdLauncher request calls id 8 (which reads id 1), then id 2 (which reads ids
                // 3 and 1), then id 3, so the provider order is 8, 1, 2, 3, 1, 3.
                7 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)
                    Preconditions.checkNotNullFromProvides(context)
                    val adStrategyRepository = component.adStrategyRepositoryProvider.get()
                    val adsPlacements = component.appAdsPlacementsProvider.get()
                    val preferences = component.appPreferencesProvider.get()
                    AdLauncher(context, adStrategyRepository, adsPlacements, preferences) as T
                }
                8 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)
                    Preconditions.checkNotNullFromProvides(context)
                    val adConfigProvider = component.adConfigProviderProvider.get()
                    AdStrategyRepository(context, adConfigProvider) as T
                }
                9 -> {
                    val adConfigProvider = component.adConfigProviderProvider.get()
                    val adsPlacements = component.appAdsPlacementsProvider.get()
                    BannerAdLoader(adConfigProvider, adsPlacements) as T
                }
                10 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)
                    Preconditions.checkNotNullFromProvides(context)
                    val adConfigProvider = component.adConfigProviderProvider.get()
                    val adsPlacements = component.appAdsPlacementsProvider.get()
                    NativeAdLoader(context, adConfigProvider, adsPlacements) as T
                }
                // DeviceDialogHelper needs KeyboardHelper (id 12, built from InputMethodManager id
                // 13), the saved-devices DAO (id 14, taken from the database id 15) and
                // AppPreferences (id 3).
                11 -> {
                    val keyboardHelper = component.keyboardHelperProvider.get()
                    val dao = component.savedDevicesDaoProvider.get()
                    val preferences = component.appPreferencesProvider.get()
                    DeviceDialogHelper(keyboardHelper, dao, preferences) as T
                }
                12 -> {
                    val manager = component.inputMethodManagerProvider.get()
                    KeyboardHelper(manager) as T
                }
                13 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)
                    Preconditions.checkNotNullFromProvides(context)
                    val manager = context.getSystemService("input_method") as InputMethodManager
                    Preconditions.checkNotNullFromProvides(manager)
                    manager as T
                }
                // The DAO comes from whatever database id 15 returns; checkNotNullFromProvides
                // throws if getSavedDevicesDao returns null.
                14 -> {
                    val db = component.savedDevicesDbProvider.get()
                    val dao = db.getSavedDevicesDao()
                    Preconditions.checkNotNullFromProvides(dao)
                    dao as T
                }
                15 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)
                    Preconditions.checkNotNullFromProvides(context)
                    // The name "SavedDevicesDB", MIGRATION_1_2 and both flags are set on the
                    // builder before build() builds the database.
                    val builder = Room.databaseBuilder(context, SavedDevicesDB::class.java, "SavedDevicesDB")
                    builder.addMigrations(SavedDevicesDB.MIGRATION_1_2)
                    // No migration required; a downgrade rebuilds the database.
                    builder.fallbackToDestructiveMigration()
                    // build() creates the Room database object; Room opens the file and runs
                    // migrations only on first access, such as the first DAO query.
                    builder.build() as T
                }
                // DiscoveryManager2 reads NetworkChecker (id 5, itself built from
                // ConnectivityManager id 6) and AppPreferences (id 3).
                16 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)
                    Preconditions.checkNotNullFromProvides(context)
                    val networkChecker = component.networkCheckerProvider.get()
                    val preferences = component.appPreferencesProvider.get()
                    DiscoveryManager2(context, networkChecker, preferences) as T
                }
                17 -> {
                    // On Android, Dispatchers.Main runs work on the main looper.
                    val mainDispatcher: MainCoroutineDispatcher = Dispatchers.Main
                    Preconditions.checkNotNullFromProvides(mainDispatcher)
                    mainDispatcher as T
                }
                // The scope gets its own Job because Dispatchers.Default carries none, so
                // cancelling this scope cancels every coroutine launched in it.
                18 -> CoroutineScope(Dispatchers.Default) as T
                19 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)
                    Preconditions.checkNotNullFromProvides(context)
                    SubscriptionManager(context) as T
                }
                // With the application Context, Glide returns its application-level
                // RequestManager, not tied to an Activity or Fragment lifecycle; the defaults from
                // id 21 then apply to later loads made through it.
                20 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)
                    Preconditions.checkNotNullFromProvides(context)
                    val requestOptions = component.requestOptionsProvider.get()
                    val requestManager = Glide.get(context).requestManagerRetriever.get(context)
                    synchronized(requestManager) {
                        synchronized(requestManager) {
                            requestManager.applyDefaultRequestOptions(requestOptions)
                        }
                    }
                    requestManager as T
                }
                21 -> {
                    // Target size is 200 by 150 pixels; with centerCrop a 400 by 400 source scales
                    // by max(200/400, 150/400) = 0.5 to 200 by 200, and its middle 200 by 150 is
                    // kept.
                    val sizedOptions = RequestOptions().override(200, 150)
                    val requestOptions = sizedOptions.centerCrop()
                    Preconditions.checkNotNullFromProvides(requestOptions)
                    requestOptions as T
                }
                22 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)
                    Preconditions.checkNotNullFromProvides(context)
                    DeviceListener(context) as T
                }
                23 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)
                    Preconditions.checkNotNullFromProvides(context)
                    val controller = VibratorController()
                    // API 31 added VibratorManager, so newer devices take its default vibrator
                    // while older ones read the "vibrator" service directly; either path can yield
                    // null, and controller.vibrator is assigned that nullable value.
                    val vibrator: Vibrator? = if (Build.VERSION.SDK_INT >= 31) {
                        val systemService = context.getSystemService("vibrator_manager") as VibratorManager?
                        systemService?.defaultVibrator
                    } else {
                        context.getSystemService("vibrator") as Vibrator?
                    }
                    controller.vibrator = vibrator
                    controller as T
                }
                24 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)
                    Preconditions.checkNotNullFromProvides(context)
                    WifiP2pHelper(context) as T
                }
                25 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)
                    Preconditions.checkNotNullFromProvides(context)
                    PlayerNotificationHelper(context) as T
                }
                26 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)
                    Preconditions.checkNotNullFromProvides(context)
                    AnalyticsTracker() as T
                }
                // FireRemoteControl receives the cached RemotePrefs from id 28's DoubleCheck
                // field, so every FireRemoteControl build gets that one RemotePrefs.
                27 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)
                    Preconditions.checkNotNullFromProvides(context)
                    val remotePrefs = component.remotePrefsProvider.get()
                    FireRemoteControl(context, remotePrefs) as T
                }
                28 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)
                    Preconditions.checkNotNullFromProvides(context)
                    RemotePrefs(context) as T
                }
                // ConsumerController receives the scope built on Dispatchers.Default (id 18) and
                // the main dispatcher (id 17).
                29 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)
                    Preconditions.checkNotNullFromProvides(context)
                    val coroutineScope = component.coroutineScopeProvider.get()
                    val mainDispatcher = component.mainDispatcherProvider.get()
                    ConsumerController(context, coroutineScope, mainDispatcher) as T
                }
                30 -> {
                    val manager = component.nsdManagerProvider.get()
                    Discoverer(manager) as T
                }
                31 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)
                    Preconditions.checkNotNullFromProvides(context)
                    // "servicediscovery" is the value of Context.NSD_SERVICE; this NsdManager is
                    // built once through its DoubleCheck field and passed to Discoverer (id 30).
                    val manager = context.getSystemService("servicediscovery") as NsdManager
                    Preconditions.checkNotNullFromProvides(manager)
                    manager as T
                }
                else -> throw AssertionError(providerId)
            }
        }
    }
}
