/*
 * Shows the onboarding scan screen, with a progress bar and a panel that switches from "scanning"
 * to "connected". When the view is created, it binds the connect and start buttons and runs a
 * one-minute animator that drives ProgressAnimatorListener. While the view is at least STARTED, it
 * also collects the brands view model's device list and loads a native ad. Collected states update
 * the shared binding and hasDevices, and any state arriving after isLeaving is set is ignored.
 */
package app.ui.onboarding

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.renbeto.universal.tv.remote.all.R
import app.analytics.ViewClickBinder
import app.brands.BrandsViewModel
import app.databinding.ProgressPanelBinding
import logging.AppLogger
import app.ui.callbacks.BoardingFlagAction
import app.ui.callbacks.MultiUiAction
import app.ui.callbacks.ViewBindingFactory
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class BoardingScanningFragment : HiltRemoteFragment() {
    /**
     * Rewritten from every collected state that is handled: true exactly when the latest device
     * list had at least one entry.
     */
    var hasDevices = false
    /**
     * When true, later states are skipped, so the panel keeps its last look; nothing in this class
     * sets it.
     */
    @JvmField
    var isLeaving = false
    /**
     * Created on first access from onCreateView, and the same binding is shared with the animator
     * listener and the state collector.
     */
    val binding by lazy { ViewBindingFactory(this, 1)() as ProgressPanelBinding }
    private val brandsViewModel by viewModels<BrandsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewClickBinder.bindClick(binding.btnConnect) { MultiUiAction(this, 2)() }
        ViewClickBinder.bindClick(binding.btnStart) { BoardingFlagAction(this, 1)() }

        val anim = ValueAnimator.ofFloat(0F, 100f)
        anim?.run {
            // 1 * 60 * 1000 = 60,000 ms, so the value climbs from 0 to 100 at about 1.67 per
            // second.
            duration = 1 * 60 * 1000L
            addUpdateListener(ProgressAnimatorListener(this@BoardingScanningFragment, binding))
            start()
            // Cancelling on the view's destroy stops update callbacks from writing into the
            // binding of a view that no longer exists.
            viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    anim.cancel()
                }
            })
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops whenever the view drops below STARTED and restarts on return, so
            // the latest state is applied again each time.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                brandsViewModel.uiState.collectLatest { uiState ->
                    if (isLeaving) return@collectLatest
                    val list = uiState.devicesList
                    AppLogger.logger.log("devices list=${list.size}")
                    with(binding) {
                        // With two devices, the connected group shows, the scanning group is
                        // hidden but keeps its space, and the first device's name fills the helper
                        // text; an empty list shows scanning again but leaves the icon and text as
                        // they were.
                        groupConnected.isVisible = list.isNotEmpty()
                        groupScanning.isInvisible = list.isNotEmpty()
                        hasDevices = list.isNotEmpty()
                        if (list.isNotEmpty()) {
                            icon.setImageResource(R.drawable.action_connected)
                            helperText.text = list[0].deviceName
                        }
                    }

                }
            }
        }


        // The ad load is tied to the fragment's lifecycle, and the shown, loaded and failed
        // callbacks are forwarded to helper objects built on this fragment.
        myNativeAd.loadNativeAdInto(
            lifecycle = lifecycle,
            viewModel = viewModel,
            placement = "onboarding_bottom_3",
            adTag = "onBoardingActivity",
            adGroupType = "NATIVE_ONBOARDING_BOTTOM_3",
            isNativeShown = { ContentProbeAction(this, 0)() as Boolean },
            onNativeAdLoaded = { OnboardingCtaLambda(this)(it as Any) },
            onNativeAdFailed = { OnboardingCallbackLambda(this, 0)(it) }
        )
    }
}
