/*
 * Follows FullScreenAdManager.hiddenFlow in the same way SetUpAdsDialogsCoroutine follows
 * visibleFlow. A true value shows an AdsDialog over the current activity and stores it in the
 * shared holder. A false value dismisses the stored dialog and clears the holder. Each value gets
 * a fresh collector. All dialog work runs on the main dispatcher, and unlike the visibleFlow
 * handler this one logs nothing.
 */
package app.injection

import app.monetization.AdsDialog
import android.graphics.Color
import com.renbeto.universal.tv.remote.all.RemoteApp
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import app.ads2.FullScreenAdManager

class SetUpAdsSecondCoroutine(private val app: RemoteApp, private val ref: Ref.ObjectRef<AdsDialog?>) {
    suspend operator fun invoke(): Unit = FullScreenAdManager.hiddenFlow.collectLatest { AdsSecondFlowCollector(app, ref).emit(it) }

    class AdsSecondFlowCollector(private val app: RemoteApp, private val ref: Ref.ObjectRef<AdsDialog?>) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            val visible = value
            withContext(Dispatchers.Main) {
                when {
                    visible -> {
                        val currentActivity = app.currentActivity
                        // If there is no current activity, the value is dropped silently and the
                        // holder is not changed.
                        if (currentActivity != null) {
                            val adsDialog = AdsDialog(currentActivity)
                            // This variant calls show with explicit named arguments, passing
                            // Color.BLACK for all three.
                            adsDialog.show(
                                alpha = Color.BLACK,
                                backgroundColor = Color.BLACK,
                                gravity = Color.BLACK
                            )
                            ref.element = adsDialog
                        }
                    }

                    else -> {
                        // If nothing is stored, the safe call skips the dismiss, and clearing the
                        // holder leaves it ready for the next true value.
                        ref.element?.dismiss()
                        ref.element = null
                    }
                }
            }
        }
    }
}
