/*
 * Starts the ad SDK from the splash screen and turns its outcome into SplashState events:
 * Initializing first, then Initialized or Failed.
 */
package app.brands

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads2.AdLauncher
import app.ads5.AdConfigProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import sdk.AdsSdkInitializer
import splashstate.SplashState
import splashstate.SplashUiState

/**
 * The splash screen's state: starts the ad SDK (consent first) and reports how that went through
 * [events]; [splashState] follows the splash ad.
 */
class SplashViewModel(
    val adLauncher: AdLauncher,
    val adConfigProvider: AdConfigProvider,
) : ViewModel() {

    /**
     * With replay = 1 the latest state is kept, so a collector that subscribes after an emission
     * still receives it.
     */
    private val _events = MutableSharedFlow<SplashState>(replay = 1)
    val events: SharedFlow<SplashState> = _events

    val splashState = MutableStateFlow(SplashUiState())

    fun initializeSplash(activity: Activity) {
        // This is emitted before initialize starts, so collectors see Initializing ahead of the
        // result.
        _events.tryEmit(SplashState.Initializing)
        AdsSdkInitializer.instance.initialize(activity, viewModelScope, object : AdsSdkInitializer.SdkInitCallback {
            override fun onInitialized() {
                // The callbacks emit inside viewModelScope, so a result that arrives after the
                // view model is cleared is dropped.
                viewModelScope.launch { _events.emit(SplashState.Initialized) }
            }

            override fun onInitFailed(ex: Exception) {
                viewModelScope.launch { _events.emit(SplashState.Failed) }
            }
        })
    }
}
