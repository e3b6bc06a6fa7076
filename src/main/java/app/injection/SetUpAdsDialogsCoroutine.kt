/*
 * Mirrors FullScreenAdManager.visibleFlow onto an AdsDialog. When the value is true, it shows a
 * dialog over the current activity and stores it in the shared holder. When the value is false, it
 * dismisses whatever the holder contains and clears it. Values are collected with collectLatest,
 * and a new collector is built for each value.
 */
package app.injection

import app.monetization.AdsDialog
import com.renbeto.universal.tv.remote.all.RemoteApp
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import app.ads2.FullScreenAdManager
import timber.log.Timber

class SetUpAdsDialogsCoroutine(private val app: RemoteApp, private val ref: Ref.ObjectRef<AdsDialog?>) {
    suspend operator fun invoke(): Unit = FullScreenAdManager.visibleFlow.collectLatest { AdsDialogsFlowCollector(app, ref).emit(it) }

    class AdsDialogsFlowCollector(private val app: RemoteApp, private val ref: Ref.ObjectRef<AdsDialog?>) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            val visible = value
            // Dialog creation, show and dismiss are Android UI calls, so they are switched to the
            // main thread whatever dispatcher the flow emits on.
            withContext(Dispatchers.Main) {
                with(visible) {
                    if (this) {
                        val currentActivity = app.currentActivity
                        // If there is no activity, nothing is shown and the holder keeps its
                        // previous value.
                        if (currentActivity != null) {
                            Timber.tag("RemoteAppTAG")
                            Timber.d("setUpAdsDialogs: activity for dialog")
                            val adsDialog = AdsDialog(currentActivity)
                            adsDialog.show()
                            ref.element = adsDialog
                        } else {
                            Timber.tag("RemoteAppTAG")
                            Timber.d("setUpAdsDialogs: no-activity for dialog")
                        }
                    } else {
                        // The safe call makes a false value a no-op when no dialog is stored, for
                        // example a false that arrives before any true.
                        ref.element?.dismiss()
                        ref.element = null
                    }
                }
            }
        }
    }
}
