/*
 * Onboarding screen: a ViewPager2 of pages with dot indicators, a footer text that jumps to the
 * last page, and ad preloading at start. A PageIndicatorCallback, registered in onCreate, recolors
 * the dots and hides the footer text on page index 2. Back presses go through advanceOrFinish. It
 * moves one page forward, or on page 2 hands off to the splash full-screen ad and then to the
 * boarding navigation handler. The binding, adapter and dot list are built lazily on first use.
 */
package com.renbeto.universal.tv.remote.all.ui.activities

import app.admob.callback.AdAnalytics
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.renbeto.universal.tv.remote.all.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ConstraintViewPagerBinding
import logging.AppLogger
import app.ui.callbacks.BoardingCallbackHandler
import app.ui.callbacks.BoardingNavigateAction
import app.ui.callbacks.RemotePagerAdapter

@AndroidEntryPoint
class BoardingActivity : Hilt_BoardingActivity() {

    companion object {

        const val INITIAL_POSITION = 0

        // Destroys the onboarding bottom native ad group if the ad library still holds it
        @JvmStatic
        fun destroyOnboardingAd() {
            AdAnalytics.destroyAdGroupType("NATIVE_ONBOARDING_BOTTOM_3")
        }
    }

    /**
     * Inflated on first access; the dots list and the page callback read their views from this
     * same instance.
     */
    val binding by lazy {
        ConstraintViewPagerBinding.inflate(layoutInflater)
    }

    val pagerAdapter by lazy {
        RemotePagerAdapter(this)
    }

    /**
     * Back does not leave the screen directly: it advances one page, or on the final page runs the
     * ad-then-navigate path.
     */
    override fun handleBackPress() {
        advanceOrFinish(addToBackStack = false)
    }
    /**
     * Four indicator views indexed by page position; the fourth is hidden in onCreate, leaving
     * three visible dots, matching the final page index of 2 used elsewhere.
     */
    val dots by lazy {
        listOf<AppCompatImageView>(
            binding.firstIcon,
            binding.secondIcon,
            binding.thirdIcon,
            binding.fourthIcon
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // 1. Process Navigation Intent data
        intent?.extras?.getBoolean("isFromSplash", false)

        // 2. Configure UI Elements
        with(binding) {
            fourthIcon.visibility = View.GONE
        }

        // 3. Setup ViewPager
        binding.viewPager.adapter = pagerAdapter

        // 4. Setup Footer Navigation
        with(binding) {
            titleText.setOnClickListener {
                // Jumps straight to the final page, where onPageSelected then hides this text.
                viewPager.currentItem = 2
            }
        }

        // 5. Page Monitoring
        binding.viewPager.registerOnPageChangeCallback(
            PageIndicatorCallback(binding,this)
        )

        monetizationInstall.startNativeAd("NATIVE_MAIN")

        // Preload the initial interstitial only if at least one placement allows it
        val placements = arrayListOf("MainFirstClickInterEnable")
        // Maps each placement name to its allowed flag and proceeds if any is true; with the
        // single entry here, this is that one placement's flag.
        if (placements.map { monetizationInstall.appAdsPlacements.isInterstitialAllowed(it) }.any { it }) {
            Log.d(
                "MyTagForPlacementInstall",
                "preloadInterAd: pre loading INTERSTITIAL_INITIAL for ${placements.size} placements"
            )
            monetizationInstall.startInterAd("INTERSTITIAL_INITIAL")
        } else {
            Log.d("MyTagForPlacementInstall", "preloadInterAd: placement not allowed for INTERSTITIAL_INITIAL")
        }

        // Start the app open ad now, or queue it until it can be started
        monetizationInstall.startAppOpenAd()

        // Started regardless of the placement check above.
        monetizationInstall.startInterAd("INTERSTITIAL_1")
    }

    /**
     * addToBackStack forces the finish path even before the final page; the shown caller passes
     * false, so back presses finish only from page 2.
     */
    fun advanceOrFinish(addToBackStack: Boolean) {
        AppLogger.tag("cvv")
        AppLogger.d("BoardingCurrentItem: ${binding.viewPager.currentItem}")
        // Page index 2 is the last page, the same value checked by the footer click and the
        // indicator callback.
        val isFinalScreen = (binding.viewPager.currentItem == 2)

        if (addToBackStack || isFinalScreen) {
            // The splash ad is consumed with this activity as host; onDone passes its result to a
            // BoardingCallbackHandler built around a navigation action for this activity.
            myFullScreenAd.consumeSplashAd(
                lifecycle = lifecycle,
                lifecycleScope = lifecycleScope,
                adShowActivity = { activity },
                onDone = { BoardingCallbackHandler(BoardingNavigateAction(this), 0).invoke(it) }
            )
        } else {
            // Example: on page 0, back moves smoothly to page 1 instead of leaving.
            binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
        }
    }

    /**
     * Holds the binding and the activity so it can reach the dot list and resolve colors with the
     * activity as context.
     */
    class PageIndicatorCallback(
        val binding: ConstraintViewPagerBinding,
        val activity: BoardingActivity

    ) : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Footer text shows on pages 0 and 1 and is gone on page 2.
            binding.titleText.visibility = if (position != 2) View.VISIBLE else View.GONE
            // The dot whose index equals position gets colorPrimary; e.g. position 1 tints
            // secondIcon, and the other three get dot_unselected.
            activity.dots.forEachIndexed { index, view ->
                view.backgroundTintList = ColorStateList.valueOf(
                    if (index == position) {
                        ContextCompat.getColor(activity, R.color.colorPrimary)
                    } else {
                        ContextCompat.getColor(activity, R.color.dot_unselected)
                    }
                )
            }
        }
    }
}
