package app.ads5

import app.media.browser.ActionRunner
import app.media.browser.HttpDataSourceKeyStringParam
import app.touch.MuteOrRepeatDelayAction
import app.ui.callbacks.ActionFunction0
import app.ui.callbacks.DefaultRemoteKeyAction0
import app.ui.callbacks.DialogShowFunction0
import app.ui.callbacks.ExceptionFunction1
import app.ui.callbacks.SwitchableFunction1
import app.ui.listeners2.ActionFunction
import app.ui.remote.ActivityProvider
import app.ui.remote.ErrorActionHandler

/**
 * AdStrategyRepository receives its remoteConfigs through this interface rather than a concrete
 * provider.
 */
interface AdConfigProvider {
    val stringReader: SwitchableFunction1
    val interstitialStrategy: ActivityProvider
    /**
     * This and analytics are plain lookups from a string key to a value that may be null.
     */
    val nativeStrategy: (String) -> Any?
    val appOpenStrategy: ActionRunner
    val rewardedStrategy: DefaultRemoteKeyAction0
    val remoteFlags: MuteOrRepeatDelayAction
    val remoteFlagsAlt: HttpDataSourceKeyStringParam
    val priorityConfig: DialogShowFunction0
    val flatFallbackConfig: ActionFunction0
    val rotationConfig: ErrorActionHandler
    val fallbackConfig: ActionFunction
    val analytics: (String) -> Any?
    val stringDecoder: ExceptionFunction1
}
