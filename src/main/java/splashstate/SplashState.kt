package splashstate

/** Where the ad SDK's start-up stands; the splash screen reacts to each. */
enum class SplashState { Initializing, Initialized, Failed }

/** Where the splash ad stands. */
enum class SplashLoadingState { Idle, Loading }

/** What the splash screen shows. */
data class SplashUiState(val splashLoadingState: SplashLoadingState = SplashLoadingState.Idle)
