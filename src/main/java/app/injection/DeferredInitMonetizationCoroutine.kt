/*
 * Waits for internet to come back and then starts the ads SDK on the current activity. The
 * internet status flow is produced on the IO dispatcher and conflated, so a slow collector only
 * sees the newest status. collectLatest cancels a handler still running when a newer value
 * arrives. On each true value, the collector builds a DeferredInstallTask that shares the same job
 * holder and hands it to the SDK initializer; false values are ignored.
 */
package app.injection

import com.renbeto.universal.tv.remote.all.RemoteApp
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn
import sdk.AdsSdkInitializer
import timber.log.Timber

class DeferredInitMonetizationCoroutine(private val app: RemoteApp, private val ref: Ref.ObjectRef<Job?>) {
    suspend operator fun invoke(scope: CoroutineScope): Unit = app.myInternetController.observeInternet()
        .flowOn(Dispatchers.IO)
        .conflate()
        .collectLatest { InternetResumedCollector(app, ref).emit(it) }

    /**
     * A new collector is built for every emitted value, so it keeps no state between emissions;
     * only the shared job holder persists.
     */
    class InternetResumedCollector(private val app: RemoteApp, private val ref: Ref.ObjectRef<Job?>) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            if (!value) return
            Timber.tag("RemoteAppTAG")
            Timber.d("deferredInitMonetizationOnInternet: internet resumed")
            val action = DeferredInstallTask(app, ref)
            val fallback = RemoteAppCallback(app, 0)
            if (app.currentActivity != null) {
                Timber.tag("RemoteAppTAG")
                Timber.d("initMonetizationOnCurrentActivity: initializing sdk deferred")
                // Each resumed event creates its own MainScope and listener, so two true values
                // lead to two separate initialize calls.
                AdsSdkInitializer.instance.initialize(app.currentActivity!!, MainScope(), SdkInitListener(0, action, fallback))
            } else {
                Timber.tag("RemoteAppTAG")
                Timber.d("initMonetizationOnCurrentActivity: ")
            }
        }
    }
}
