package app.ads5

import T4.j_2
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

class RemoteAdConfigProvider : AdConfigProvider {

    /**
     * The default lazy is synchronized, so the remote config is created once, on the first read of
     * remoteConfig rather than at construction.
     */
    private val remoteConfigLazy: Lazy<j_2> = lazy(RemoteConfigInitializer())

    val remoteConfig: j_2
        get() = remoteConfigLazy.value

    override val stringReader: SwitchableFunction1 = SwitchableFunction1(this, 2)
    override val interstitialStrategy: ActivityProvider = ActivityProvider(this, 3)
    /**
     * These lambdas read remoteConfig only when called, so the first call is what triggers its
     * creation.
     */
    override val nativeStrategy: (String) -> Any? = { remoteConfig.b(it) }
    override val appOpenStrategy: ActionRunner = ActionRunner(this, 1)
    override val rewardedStrategy: DefaultRemoteKeyAction0 = DefaultRemoteKeyAction0(this, 1)
    override val remoteFlags: MuteOrRepeatDelayAction = MuteOrRepeatDelayAction(this, 3)
    override val remoteFlagsAlt: HttpDataSourceKeyStringParam = HttpDataSourceKeyStringParam(this, 1)
    override val priorityConfig: DialogShowFunction0 = DialogShowFunction0(this, 2)
    override val flatFallbackConfig: ActionFunction0 = ActionFunction0(this, 2)
    override val rotationConfig: ErrorActionHandler = ErrorActionHandler(this, 2)
    override val fallbackConfig: ActionFunction = ActionFunction(this, 1)
    override val analytics: (String) -> Any? = { remoteConfig.e(it) }
    override val stringDecoder: ExceptionFunction1 = ExceptionFunction1(this, 2)
}
