/*
 * Runs once deferred SDK setup completes. It reports the event, stops the internet watcher and
 * then runs the queued ad jobs.
 */
package app.injection

import analytics.logFirebaseEvent
import analytics.sendEvent
import android.os.Bundle
import com.renbeto.universal.tv.remote.all.RemoteApp
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import timber.log.Timber

class DeferredInstallTask(private val app: RemoteApp, private val monetizationRef: Ref.ObjectRef<Job?>) : () -> Unit {
    override fun invoke() {
        Timber.tag("RemoteAppTAG")
        Timber.d("initMonetizationOnInternet: done")
        app.sendEvent(event = "deferred_initialized")
        // Cancelling stops later internet-resumed events from starting initialization again. After
        // nulling, a repeat call has nothing to cancel.
        monetizationRef.element?.cancel()
        monetizationRef.element = null
        val monetizationInstall = app.monetizationInstall
        Timber.tag("MonetizationInstallTAG")
        val deferredAds = monetizationInstall.deferredAds
        Timber.d("deferredInstall: ${deferredAds.size}")
        // The count is logged before the jobs run.
        Bundle().apply { putInt("count", deferredAds.size) }.logFirebaseEvent(event = "deferred_installed")
        // Jobs run in list order and the list is then cleared, so none of them runs twice.
        for (job in deferredAds) job()
        deferredAds.clear()
    }
}
