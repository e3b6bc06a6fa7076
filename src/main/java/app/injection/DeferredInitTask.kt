/*
 * A callable task whose behaviour depends on kind. Kind 0 treats the context as RemoteApp and may
 * start the deferred monetization watcher. Any other kind treats the context as BrandsActivityAB
 * and returns its provideValue().
 */
package app.injection

import android.content.ContextWrapper
import com.renbeto.universal.tv.remote.all.RemoteApp
import com.renbeto.universal.tv.remote.all.ui.activities.brandsab.BrandsActivityAB
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class DeferredInitTask(private val context: ContextWrapper, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        // Without internet, start waiting for it once and finish monetization setup later
        0 -> with(context as RemoteApp) {
            // This returns Unit without starting anything when internet is already available or a
            // watcher was started before. Setting isInitialized afterwards stops a later call from
            // launching a second watcher.
            if (myInternetController.hasInternetCapability() || isInitialized) Unit else {
                Timber.tag("RemoteAppTAG")
                Timber.d("deferredInitMonetizationOnInternet: ")
                // The holder is created before launch so the coroutine receives it. launch then
                // fills it with the job, which DeferredInstallTask later cancels.
                val monetizationRef = Ref.ObjectRef<Job?>()
                monetizationRef.element = appScope.launch {
                    DeferredInitMonetizationCoroutine(this@with, monetizationRef)(this)
                }
                isInitialized = true
                Unit
            }
        }

        else -> with(context as BrandsActivityAB) { provideValue() }
    }
}
