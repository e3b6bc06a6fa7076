/*
 * Ties ad loading to an owner's lifecycle through a shared scope in jobHolder. On resume it either
 * skips work, because an ad is loaded and no reload is forced, or it installs a fresh
 * main-dispatcher scope and runs the LoadAdAction, which launches into that scope. Pause cancels
 * that scope and stops any load in flight, so each resume must build a new one. Destroy
 * unregisters whatever observer adHolder holds.
 */
package app.ads2

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import logging.AppLogger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive

class NativeAdLifecycleObserver(
    private val isAdLoaded: () -> Boolean,
    private val forceReload: Boolean,
    private val logPrefix: String,
    private val placement: String,
    private val jobHolder: Ref.ObjectRef<CoroutineScope>,
    private val onResumeCallback: LoadAdAction,
    private val adHolder: Ref.ObjectRef<LifecycleObserver?>,
    private val lifecycleRegistry: Lifecycle
) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {

        val isAlreadyLoaded = isAdLoaded()

        // A load runs when nothing is loaded, or when forceReload is true even though an ad
        // exists.
        if (isAlreadyLoaded && forceReload==false) {

            AppLogger.tree.tag("MyNativeAdTAG")
            AppLogger.tree.log("$logPrefix onResume: ad already loaded for $placement")

        } else {

            // A new scope is required because a scope cancelled in onPause cannot start new work.
            jobHolder.element = CoroutineScope(Dispatchers.Main)

            AppLogger.tree.tag("MyNativeAdTAG")
            AppLogger.tree.log("$logPrefix onResume: new ad loading for placement $placement")

            // This is true only for a first load; a forced reload of a loaded ad passes false.
            val shouldPreserve = !isAlreadyLoaded

            onResumeCallback(shouldPreserve)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        AppLogger.tree.tag("MyNativeAdTAG")
        AppLogger.tree.log("$logPrefix onPause: paused for $placement")

        // isActive is false once the scope is cancelled, so a repeated pause does not cancel
        // again.
        if (jobHolder.element.isActive) {
            AppLogger.tree.tag("MyNativeAdTAG")
            AppLogger.tree.log("$logPrefix onPause: canceling scope for $placement")

            jobHolder.element.cancel()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        AppLogger.tree.tag("MyNativeAdTAG")
        AppLogger.tree.log("$logPrefix onDestroy: paused for $placement")

        // The observer stored in adHolder is removed, not this object. While adHolder is null,
        // nothing is removed.
        adHolder.element?.let { lifecycleRegistry.removeObserver(it) }
    }
}
