/*
 * Ties a native ad load to a screen lifecycle. After the placement check it creates a coroutine
 * scope on the main dispatcher, builds a LoadAdAction that loads through the given
 * NativeAdViewModel, and registers a NativeAdLifecycleObserver that receives that action as its
 * resume callback. A refused placement ends in onNativeAdFailed with an AdPlacementException and
 * registers nothing.
 */
package app.ads2

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import app.ads4.AppAdsPlacements
import app.ads5.AdConfigProvider
import com.renbeto.universal.tv.remote.all.monetization.utils.AdPlacementException
import kotlin.jvm.internal.Ref
import javax.inject.Inject
import javax.inject.Singleton
import logging.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

@Singleton
class NativeAdLoader @Inject constructor(
    private val context: Context,
    private val remoteConfigs: AdConfigProvider,
    private val appAdsPlacements: AppAdsPlacements
) {
    fun loadNativeAdInto(
        lifecycle: Lifecycle,
        viewModel: NativeAdViewModel,
        placement: String,
        adTag: String,
        adGroupType: String = "NATIVE_COMMON",
        isNativeShown: () -> Boolean,
        onNativeAdLoaded: (Any?) -> Unit,
        onNativeAdFailed: (Exception) -> Unit

    ) {
        if (!appAdsPlacements.isNativeAdAllowed(placement)) {
            AppLogger.tag("MyNativeAdTAG").message("$adTag loadNativeAdInto: native not allowed for $placement")
            onNativeAdFailed(AdPlacementException("placement not allowed for $placement"))
            return
        }
        /*the scope is held in a shared reference used by both the load action and the observer*/
        val mScope = Ref.ObjectRef<CoroutineScope>()
        // On Dispatchers.Main, work launched in this scope runs on the UI thread; both objects get
        // the same holder, so a scope replaced by one is seen by the other.
        mScope.element = CoroutineScope(Dispatchers.Main)

        val loadAdAction = LoadAdAction(
            jobHolder = mScope,
            logPrefix = adTag,
            adUnitId = adGroupType,
            placement = placement,
            loader = viewModel,
            onError = onNativeAdFailed,
            onSuccess = onNativeAdLoaded,
            preserveAd = true
        )
        // Handed to the observer while still empty; it is filled just after the observer is built,
        // so the observer cannot read itself from it during construction.
        val observerRef = Ref.ObjectRef<LifecycleObserver?>()
        val observer = NativeAdLifecycleObserver(
            isAdLoaded = isNativeShown,
            forceReload = false,
            logPrefix = adTag,
            placement = placement,
            jobHolder = mScope,
            onResumeCallback = loadAdAction,
            adHolder = observerRef,
            lifecycleRegistry = lifecycle
            )
        observerRef.element = observer
        lifecycle.addObserver(observer)
    }
}
