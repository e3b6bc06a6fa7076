/*
 * Handles a value by kind: kind 0 takes a String and shows it on the Samsung remote through a
 * runnable posted to the UI thread, and other kinds take a loaded AdHolder and render it into the
 * onboarding fragment in the SPLIT_CTA_LARGE layout.
 */
package app.ui.callbacks

import app.monetization.AdHolder
import app.monetization.AdLayoutType
import app.monetization.NativeAdRenderer
import app.ui.onboarding.OnboardingFragment
import com.renbeto.universal.tv.remote.all.ui.activities.SamsungRemoteActivity

class UiCallback(
    private val owner: Any,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(input: Any?) {
        when (kind) {

            0 -> {
                val text = input as String
                val activity = owner as SamsungRemoteActivity
                activity.runOnUiThread(
                    ShowTextRunnable(activity, text)
                )
            }

            else -> {
                val adHolder = input as AdHolder
                val fragment = owner as OnboardingFragment

                // requireActivity throws IllegalStateException if the fragment is detached, so the
                // ad must arrive while the fragment is attached; content.root serves as the
                // shimmer view and row holds the ad.
                NativeAdRenderer.populate(
                    context = fragment.requireActivity(),
                    shimmerView = fragment.binding.content.root,
                    holder = adHolder,
                    nativeLayout = fragment.binding.row,
                    layoutType = AdLayoutType.SPLIT_CTA_LARGE
                )
            }
        }
    }
}
