/*
 * Called with a loaded ad holder, it fills the exit dialog's native ad layout.
 */
package app.analytics

import android.app.Activity
import app.databinding.DialogExitLayoutBinding
import app.monetization.AdHolder
import app.monetization.AdLayoutType
import app.monetization.NativeAdRenderer

class NativeAdBinder(
    private val binding: DialogExitLayoutBinding,
    private val activity: Activity
) : (AdHolder) -> Unit {
    override fun invoke(adHolder: AdHolder) {
        val shimmer = binding.contentBinding.root
        val reusableNativeLayout = binding.nativeLayout

        // The shimmer placeholder and the reusable layout are passed together, and the renderer is
        // given the large split call-to-action layout.
        NativeAdRenderer.populate(
            activity,
            shimmer,
            adHolder,
            reusableNativeLayout,
            AdLayoutType.SPLIT_CTA_LARGE
        )
    }
}
