package app.injection

import app.androidremote.AndroidRemoteRepository
import app.discovery.DiscoveryHelper
import app.media.AudioRepository
import app.media.PhotoRepository
import app.media.VideoRepository
import app.medialibrary.MediaLibrary
import app.discovery2.NetworkInfoHelper
import app.scanner.DeviceScanner

/**
 * Subcomponent holding ten view-model providers. Each has an id from 0 to 9 and is registered in
 * buildProviderMap under a class-name key.
 */
class ViewModelModule(
    val appComponent: AppComponent2,
    retainedComponent: RetainedComponent
) : BackgroundSubcomponent() {
    /**
     * Ids 0 to 9 must match the branches in ModuleProvider.get. A field name does not always match
     * the type it builds; id 0 builds L5.s, not a Discoverer.
     */
    val discovererProvider: ModuleProvider<Any> = ModuleProvider(appComponent, this, 0)

    val myRepositoryProvider: ModuleProvider<Any> = ModuleProvider(appComponent, this, 1)

    val androidRemoteControllerProvider: ModuleProvider<Any> = ModuleProvider(appComponent, this, 2)

    val brandsRepositoryProvider: ModuleProvider<Any> = ModuleProvider(appComponent, this, 3)

    val deviceRepositoryProvider: ModuleProvider<Any> = ModuleProvider(appComponent, this, 4)

    val sharedViewModelProvider: ModuleProvider<Any> = ModuleProvider(appComponent, this, 5)

    val nativeAdsHelperProvider: ModuleProvider<Any> = ModuleProvider(appComponent, this, 6)

    val devicesDaoProvider: ModuleProvider<Any> = ModuleProvider(appComponent, this, 7)

    val myCommandProvider: ModuleProvider<Any> = ModuleProvider(appComponent, this, 8)

    val deviceDiscoveryManagerProvider: ModuleProvider<Any> = ModuleProvider(appComponent, this, 9)

    /**
     * Keys are the fully qualified names of the classes each provider builds, written as string
     * literals. Renaming or moving one of those classes needs its key changed by hand. The size 10
     * given to the builder equals the entry count.
     */
    override fun buildProviderMap(): h7.b_2<*> {
        Z3.e_2.b(10, "expectedSize")
        val builder = com.google.common.collect.f_2.a_2<String, Any>(10)
        builder.b("L5.s", discovererProvider)
        builder.b("com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui.f", myRepositoryProvider)
        builder.b("P6.n", androidRemoteControllerProvider)
        builder.b("S6.c", brandsRepositoryProvider)
        builder.b("k6.j", deviceRepositoryProvider)
        builder.b("com.renbeto.universal.tv.remote.all.modules.casting.ui.media_activity.b", sharedViewModelProvider)
        builder.b("w6.B", nativeAdsHelperProvider)
        builder.b("I5.c", devicesDaoProvider)
        builder.b("S6.m", myCommandProvider)
        builder.b("com.renbeto.universal.tv.remote.all.modules.wifip2p.b", deviceDiscoveryManagerProvider)
        val map = builder.a()
        return h7.b_2(map)
    }

    override fun emptyList() = com.google.common.collect.n_2.g

    class ModuleProvider<T>(
        val appComponent: AppComponent2,
        val viewModelModule: ViewModelModule,
        val providerId: Int
    ) : h7.d_2<T> {

        // Creates the view model registered under providerId.
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            // An id without a branch throws AssertionError.
            return when (providerId) {
                0 -> {
                    appComponent.discovererProvider.get()
                    val wifiP2pHelper = appComponent.wifiP2pHelperProvider.get()
                    L5.s(wifiP2pHelper) as T
                }
                // The repository is created anew on each call rather than shared through a
                // provider.
                1 -> {
                    val component = viewModelModule.appComponent
                    val context = component.contextModule.a
                    h7.c_2.a(context)
                    val preferences = component.appPreferencesProvider.get()
                    val repository = AndroidRemoteRepository(context, preferences)
                    val wifiP2pHelper = appComponent.wifiP2pHelperProvider.get()
                    com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui.f(repository, wifiP2pHelper) as T
                }
                2 -> {
                    val wifiP2pHelper = appComponent.wifiP2pHelperProvider.get()
                    P6.n(wifiP2pHelper) as T
                }
                // DiscoveryHelper and NetworkInfoHelper are built new on each call. Discoverer and
                // WifiP2pHelper come from the application component.
                3 -> {
                    val discoverer = appComponent.discovererProvider.get()
                    val discoveryContext = viewModelModule.appComponent.contextModule.a
                    h7.c_2.a(discoveryContext)
                    val discoveryHelper = DiscoveryHelper(discoveryContext)
                    val networkInfoContext = viewModelModule.appComponent.contextModule.a
                    h7.c_2.a(networkInfoContext)
                    val networkInfoHelper = NetworkInfoHelper(networkInfoContext)
                    val wifiP2pHelper = appComponent.wifiP2pHelperProvider.get()
                    S6.c(discoverer, discoveryHelper, networkInfoHelper, wifiP2pHelper) as T
                }
                4 -> {
                    val discoverer = appComponent.discovererProvider.get()
                    val context = viewModelModule.appComponent.contextModule.a
                    h7.c_2.a(context)
                    val deviceScanner = DeviceScanner(context)
                    val wifiP2pHelper = appComponent.wifiP2pHelperProvider.get()
                    k6.j(discoverer, deviceScanner, wifiP2pHelper) as T
                }
                5 -> {
                    // Four repositories are created new on each call. Each one fetches the
                    // coroutine scope from id 18 separately.
                    val preferences = appComponent.appPreferencesProvider.get()
                    val photoComponent = viewModelModule.appComponent
                    val photoContext = photoComponent.contextModule.a
                    h7.c_2.a(photoContext)
                    val photoScope = photoComponent.coroutineScopeProvider.get()
                    val photoRepository = PhotoRepository(photoContext, photoScope)
                    val component = viewModelModule.appComponent
                    val videoContext = component.contextModule.a
                    h7.c_2.a(videoContext)
                    val videoScope = component.coroutineScopeProvider.get()
                    val videoRepository = VideoRepository(videoContext, videoScope)
                    val audioContext = component.contextModule.a
                    h7.c_2.a(audioContext)
                    val audioScope = component.coroutineScopeProvider.get()
                    val audioRepository = AudioRepository(audioContext, audioScope)
                    val libraryContext = component.contextModule.a
                    h7.c_2.a(libraryContext)
                    val libraryScope = component.coroutineScopeProvider.get()
                    val mediaLibrary = MediaLibrary(libraryContext, libraryScope)
                    com.renbeto.universal.tv.remote.all.modules.casting.ui.media_activity.b(
                        preferences,
                        photoRepository,
                        videoRepository,
                        audioRepository,
                        mediaLibrary
                    ) as T
                }
                6 -> app.ads2.B() as T
                7 -> {
                    // I5.c wraps the DAO taken from the application component's database binding.
                    val dao = appComponent.savedDevicesDaoProvider.get()
                    I5.c(dao) as T
                }
                8 -> {
                    val adLauncher = appComponent.adLauncherProvider.get()
                    val adConfigProvider = appComponent.adConfigProviderProvider.get()
                    S6.m(adLauncher, adConfigProvider) as T
                }
                9 -> {
                    val wifiP2pHelper = appComponent.wifiP2pHelperProvider.get()
                    com.renbeto.universal.tv.remote.all.modules.wifip2p.b(wifiP2pHelper) as T
                }
                else -> throw AssertionError(providerId)
            }
        }
    }
}
