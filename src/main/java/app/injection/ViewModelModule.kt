/*
 * Maps view model class names to providers that construct those view models on demand. Each
 * ModuleProvider carries an id, and its get() builds a new view model on every call. It takes
 * shared bindings such as the cached Discoverer and the WifiP2pHelper from AppComponent2, and
 * constructs helpers like RemoteController, SsdpAllDeviceDiscovery and the media pickers fresh for
 * that one view model. buildProviderMap gathers the ten providers into one immutable map keyed by
 * class name, so a lookup by a view model's class name reaches the matching constructor branch.
 */
package app.injection

import app.ads2.NativeAdViewModel
import app.brands.BrandsViewModel
import app.brands.SplashViewModel
import app.casting.viewmodel.CastingViewModel
import app.devices.SavedDeviceViewModel
import app.discovery.SsdpAllDeviceDiscovery
import app.discovery2.NetworkInfoHelper
import app.media.helper.AudiosPicker
import app.media.helper.ContentResolverSupplier
import app.media.helper.PhotosPicker
import app.ui2.RemoteViewModel
import com.google.common.collect.ImmutableMap
import com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui.AndroidRemoteViewModel
import com.renbeto.universal.tv.remote.all.modules.casting.ui.media_activity.MediaViewModel
import com.renbeto.universal.tv.remote.all.modules.wifip2p.WifiP2pViewModel
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Preconditions
import dagger.internal.Provider
import discovery.DeviceDiscoverer
import remote.control.RemoteController
import usecase.CastManager
import viewmodels.ConnectionViewModel

/**
 * Every ModuleProvider is created with this appComponent and this module, so a provider's
 * appComponent and viewModelModule.appComponent are the same object.
 */
class ViewModelModule(
    val appComponent: AppComponent2,
    retainedComponent: ActivityRetainedComponent
) : BackgroundSubcomponent() {
    /**
     * Ids 0 to 9 must match the branches in ModuleProvider.get. A field name does not always match
     * the type it builds; id 0 builds RemoteViewModel, not a Discoverer.
     */
    val discovererProvider: ModuleProvider<Any> = ModuleProvider(appComponent, this, 0)

    /**
     * Id 1 builds AndroidRemoteViewModel.
     */
    val myRepositoryProvider: ModuleProvider<Any> = ModuleProvider(appComponent, this, 1)

    /**
     * Id 2 builds ConnectionViewModel.
     */
    val androidRemoteControllerProvider: ModuleProvider<Any> = ModuleProvider(appComponent, this, 2)

    /**
     * Id 3 builds BrandsViewModel.
     */
    val brandsRepositoryProvider: ModuleProvider<Any> = ModuleProvider(appComponent, this, 3)

    /**
     * Id 4 builds CastingViewModel.
     */
    val deviceRepositoryProvider: ModuleProvider<Any> = ModuleProvider(appComponent, this, 4)

    /**
     * Id 5 builds MediaViewModel.
     */
    val sharedViewModelProvider: ModuleProvider<Any> = ModuleProvider(appComponent, this, 5)

    /**
     * Id 6 builds NativeAdViewModel.
     */
    val nativeAdsHelperProvider: ModuleProvider<Any> = ModuleProvider(appComponent, this, 6)

    /**
     * Id 7 builds SavedDeviceViewModel.
     */
    val devicesDaoProvider: ModuleProvider<Any> = ModuleProvider(appComponent, this, 7)

    /**
     * Id 8 builds SplashViewModel.
     */
    val myCommandProvider: ModuleProvider<Any> = ModuleProvider(appComponent, this, 8)

    /**
     * Id 9 builds WifiP2pViewModel.
     */
    val deviceDiscoveryManagerProvider: ModuleProvider<Any> = ModuleProvider(appComponent, this, 9)

    /**
     * Keys are the fully qualified names of the classes each provider builds. The size 10 given to
     * the builder equals the entry count.
     */
    fun buildProviderMap(): Map<String, Provider<*>> {
        // The size only presizes the builder; buildOrThrow rejects a duplicate key with
        // IllegalArgumentException, so each new view model needs a distinct class name, and the
        // hint should grow with the entry count.
        val builder = ImmutableMap.builderWithExpectedSize<String, Provider<*>>(10)
        builder.put(RemoteViewModel::class.java.name, discovererProvider)
        builder.put(AndroidRemoteViewModel::class.java.name, myRepositoryProvider)
        builder.put(ConnectionViewModel::class.java.name, androidRemoteControllerProvider)
        builder.put(BrandsViewModel::class.java.name, brandsRepositoryProvider)
        builder.put(CastingViewModel::class.java.name, deviceRepositoryProvider)
        builder.put(MediaViewModel::class.java.name, sharedViewModelProvider)
        builder.put(NativeAdViewModel::class.java.name, nativeAdsHelperProvider)
        builder.put(SavedDeviceViewModel::class.java.name, devicesDaoProvider)
        builder.put(SplashViewModel::class.java.name, myCommandProvider)
        builder.put(WifiP2pViewModel::class.java.name, deviceDiscoveryManagerProvider)
        return builder.buildOrThrow()
    }

    /**
     * Nothing is cached: two get() calls on the same provider give two separate view model
     * instances unless the caller keeps the first.
     */
    class ModuleProvider<T>(
        val appComponent: AppComponent2,
        val viewModelModule: ViewModelModule,
        val providerId: Int
    ) : Provider<T> {

        // Creates the view model registered under providerId.
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            // Ids outside 0 to 9, such as 10, reach the else branch and throw AssertionError.
            return when (providerId) {
                0 -> {
                    appComponent.discovererProvider.get()
                    val wifiP2pHelper = appComponent.wifiP2pHelperProvider.get()
                    RemoteViewModel(wifiP2pHelper) as T
                }
                1 -> {
                    val component = viewModelModule.appComponent
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)
                    Preconditions.checkNotNullFromProvides(context)
                    val preferences = component.appPreferencesProvider.get()
                    val repository = RemoteController(context, preferences)
                    val wifiP2pHelper = appComponent.wifiP2pHelperProvider.get()
                    AndroidRemoteViewModel(repository, wifiP2pHelper) as T
                }
                2 -> {
                    val wifiP2pHelper = appComponent.wifiP2pHelperProvider.get()
                    ConnectionViewModel(wifiP2pHelper) as T
                }
                3 -> {
                    // discovererProvider is a DoubleCheck field, so BrandsViewModel and
                    // CastingViewModel (id 4) receive the same Discoverer instance.
                    val discoverer = appComponent.discovererProvider.get()
                    val discoveryContext = ApplicationContextModule_ProvideContextFactory.provideContext(viewModelModule.appComponent.contextModule)
                    Preconditions.checkNotNullFromProvides(discoveryContext)
                    // SsdpAllDeviceDiscovery and NetworkInfoHelper are constructed new for each
                    // BrandsViewModel, each with the application Context, and are not shared with
                    // other view models.
                    val discoveryHelper = SsdpAllDeviceDiscovery(discoveryContext)
                    val networkInfoContext = ApplicationContextModule_ProvideContextFactory.provideContext(viewModelModule.appComponent.contextModule)
                    Preconditions.checkNotNullFromProvides(networkInfoContext)
                    val networkInfoHelper = NetworkInfoHelper(networkInfoContext)
                    val wifiP2pHelper = appComponent.wifiP2pHelperProvider.get()
                    BrandsViewModel(discoverer, discoveryHelper, networkInfoHelper, wifiP2pHelper) as T
                }
                4 -> {
                    val discoverer = appComponent.discovererProvider.get()
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(viewModelModule.appComponent.contextModule)
                    Preconditions.checkNotNullFromProvides(context)
                    // DeviceDiscoverer is constructed new for each CastingViewModel, with the
                    // application Context.
                    val deviceScanner = DeviceDiscoverer(context)
                    val wifiP2pHelper = appComponent.wifiP2pHelperProvider.get()
                    CastingViewModel(discoverer, deviceScanner, wifiP2pHelper) as T
                }
                5 -> {
                    // The four media helpers below are new objects built with the application
                    // Context; the three pickers also get a scope from coroutineScopeProvider, the
                    // provider ConsumerController's scope comes from.
                    val preferences = appComponent.appPreferencesProvider.get()
                    val photoComponent = viewModelModule.appComponent
                    val photoContext = ApplicationContextModule_ProvideContextFactory.provideContext(photoComponent.contextModule)
                    Preconditions.checkNotNullFromProvides(photoContext)
                    val photoScope = photoComponent.coroutineScopeProvider.get()
                    val photoRepository = PhotosPicker(photoContext, photoScope)
                    val component = viewModelModule.appComponent
                    val videoContext = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)
                    Preconditions.checkNotNullFromProvides(videoContext)
                    val videoScope = component.coroutineScopeProvider.get()
                    val videoRepository = ContentResolverSupplier(videoContext, videoScope)
                    val audioContext = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)
                    Preconditions.checkNotNullFromProvides(audioContext)
                    val audioScope = component.coroutineScopeProvider.get()
                    val audioRepository = AudiosPicker(audioContext, audioScope)
                    val libraryContext = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)
                    Preconditions.checkNotNullFromProvides(libraryContext)
                    val libraryScope = component.coroutineScopeProvider.get()
                    val mediaLibrary = CastManager(libraryContext)
                    MediaViewModel(
                        preferences,
                        photoRepository,
                        videoRepository,
                        audioRepository,
                        mediaLibrary
                    ) as T
                }
                // NativeAdViewModel takes no constructor arguments, so this branch reads nothing
                // from the component.
                6 -> NativeAdViewModel() as T
                7 -> {
                    // SavedDeviceViewModel wraps the DAO taken from the application component's database binding.
                    val dao = appComponent.savedDevicesDaoProvider.get()
                    SavedDeviceViewModel(dao) as T
                }
                8 -> {
                    // SplashViewModel uses the same adLauncherProvider and
                    // adConfigProviderProvider that inject reads to set RemoteApp's myAdManager
                    // and remoteConfigs.
                    val adLauncher = appComponent.adLauncherProvider.get()
                    val adConfigProvider = appComponent.adConfigProviderProvider.get()
                    SplashViewModel(adLauncher, adConfigProvider) as T
                }
                9 -> {
                    val wifiP2pHelper = appComponent.wifiP2pHelperProvider.get()
                    WifiP2pViewModel(wifiP2pHelper) as T
                }
                else -> throw AssertionError(providerId)
            }
        }
    }
}
