/*
 * Checks whether the device can transmit IR while showing a timed progress animation. onCreate
 * builds LoadingBinding by hand from required child views, loads a native ad and wires the
 * buttons. It then records in isConsumerAvailable whether both the IR hardware feature and
 * ConsumerController are present. A handler runnable counts progress from 0 to 100 and then shows
 * either the success or the failure layout. Continue opens BrandsActivity in IR mode, retry
 * recreates the screen, and onDestroy clears pending handler work.
 */
package com.renbeto.universal.tv.remote.all.ui.activities.ir_tv_check_activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.google.android.material.progressindicator.CircularProgressIndicator
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.LoadingBinding
import app.databinding.ShimmerFrameContainerBinding
import extensions.hide
import extensions.show
import javax.inject.Inject
import app.analytics.ConsumerController
import com.renbeto.universal.tv.remote.all.ui.activities.BrandsActivity

@AndroidEntryPoint
class IrTvCheckActivity : Hilt_IrTvCheckActivity() {

    @Inject lateinit var consumerController: ConsumerController
    lateinit var binding: LoadingBinding

    @JvmField
    var progress: Int = 0
    var isConsumerAvailable: Boolean = false
    /**
     * One shared handler lets onDestroy drop every pending tick at once.
     */
    private val progressHandler = Handler(Looper.getMainLooper())

    /**
     * Reached by back press and by icon2; finish runs whether the ad is shown or fails.
     */
    override fun handleBackPress() {
        myFullScreenAd.showInterstitialAd(
            lifecycle = lifecycle,
            lifecycleScope = lifecycleScope,
            adShowActivity = { activity },
            adTag = "IrTvCheckActivity",
            placement = "IrTvChkBackInterEnable",
            onDone = {
                finish()
            },
            onFailed = {
                finish()
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(2131623977, null, false)

        // Fails with the id of the first child view the layout is missing
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // Each lookup throws if its view is missing; the unassigned calls only check that the view
        // exists.
        val adContainer = requireChild<RelativeLayout>(2131427414)
        val retryButton = requireChild<AppCompatButton>(2131427501)
        val btnContinue = requireChild<AppCompatButton>(2131427504)
        val spinner = requireChild<CircularProgressIndicator>(2131427589)
        requireChild<ConstraintLayout>(2131427679)
        val icon1 = requireChild<AppCompatImageView>(2131427984)
        requireChild<AppCompatImageView>(2131428004)
        requireChild<AppCompatImageView>(2131428005)
        val icon2 = requireChild<AppCompatImageView>(2131428046)
        val icon3 = requireChild<AppCompatImageView>(2131428096)
        val layoutOops = requireChild<ConstraintLayout>(2131428208)
        val layoutPerfect = requireChild<ConstraintLayout>(2131428209)
        val layoutProgress = requireChild<ConstraintLayout>(2131428210)
        val nativeAdLayout = requireChild<RelativeLayout>(2131428385)
        // The shimmer child gets its own binding, which LoadingBinding holds as shimmerLayout.
        val shimmerLayout = ShimmerFrameContainerBinding.bind(requireChild<View>(2131428386))
        val message = requireChild<AppCompatTextView>(2131428482)
        requireChild<AppCompatTextView>(2131428757)
        requireChild<AppCompatTextView>(2131428758)
        requireChild<AppCompatTextView>(2131428759)
        requireChild<AppCompatTextView>(2131428760)
        requireChild<AppCompatTextView>(2131428761)
        requireChild<AppCompatTextView>(2131428762)
        requireChild<AppCompatTextView>(2131428813)
        // The arguments must follow the order of LoadingBinding's constructor parameters.
        binding = LoadingBinding(
            view as ConstraintLayout, adContainer, retryButton, btnContinue, spinner, icon1, icon2, icon3,
            layoutOops, layoutPerfect, layoutProgress, nativeAdLayout, shimmerLayout, message
        )
        setContentView(binding.root)
        // isNativeShown turns false once the activity is finishing; a loaded ad hides the shimmer,
        // and a failure hides the whole ad container.
        myNativeAd.loadNativeAdInto(
            lifecycle = lifecycle,
            viewModel = adsViewModel,
            placement = "IrTvChkNativeEnable",
            adTag = "IrTvCheckActivity",
            isNativeShown = { !isFinishing },
            onNativeAdLoaded = {
                binding.shimmerLayout.root.hide()
            },
            onNativeAdFailed = {
                binding.adContainer.hide()
            }
        )

        // Retry and icon1 both recreate the activity, which runs the whole check again; icon3
        // closes without an ad.
        binding.retryButton.setOnClickListener { recreate() }

        binding.icon3.setOnClickListener { finish() }

        binding.icon2.setOnClickListener { handleBackPress() }

        binding.icon1.setOnClickListener { recreate() }

        binding.btnContinue.setAdClickListener(
            lifecycleScope = lifecycleScope,
            adShowActivity = activity,
            adTag = "IrTvCheckActivity",
            placement = "IrTvChkContinueInterEnable",
        ) {
            // On to the brand list in IR mode, whose brands open the code test.
            startActivity(Intent(activity, BrandsActivity::class.java).putExtra("key_ir_remotes", true))
            finish()
        }
        // Any exception leaves isConsumerAvailable false, so the failure layout is shown.
        try {
            if (applicationContext.packageManager.hasSystemFeature("android.hardware.consumerir")) {
                if (consumerController.isAvailable()) {
                    isConsumerAvailable = true
                }
            }

        } catch (e: Exception) {
        }

        // The first tick comes after 200 ms and then every 10 ms while progress goes from 0 to
        // 100, which is 101 ticks, so the result appears after about 200 + 101 * 10 = 1210 ms; at
        // 101 the runnable stops reposting.
        progressHandler.postDelayed(object : Runnable {
            @SuppressLint("SetTextI18n")
            override fun run() {
                if (progress <= 100) {
                    binding.message.text = "$progress" + "%"
                    binding.spinner.progress = progress
                    progress++
                    progressHandler.postDelayed(this, 10)
                } else {
                    binding.layoutProgress.hide()
                    if (isConsumerAvailable) {
                        Handler(Looper.getMainLooper()).removeCallbacks(this)
                        binding.layoutPerfect.show()
                    } else binding.layoutOops.show()
                }
            }
        },200)
    }

    /**
     * Removing the callbacks before super stops the runnable from touching the binding after
     * destruction.
     */
    override fun onDestroy() {
        progressHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
