/*
 * Shows one onboarding page chosen by the "pos" argument, filling its image and three texts,
 * attaching a click listener to the title and loading a bottom native ad. The view comes from a
 * single lazily inflated binding. The ad's shown check reads the row's child count, and a failed
 * load hides the container.
 */
package app.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ads3.AdViewHelper
import app.databinding.ItemRowBinding
import app.ui.callbacks.UiCallback
import com.renbeto.universal.tv.remote.all.R

class OnboardingFragment : HiltComponentFragment() {

    private var position = 0

    /**
     * Lazy keeps one binding per fragment instance, so onCreateView returns the same root view
     * each time it runs.
     */
    val binding: ItemRowBinding by lazy { ItemRowBinding.inflate(layoutInflater) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 1. Setup UI Content based on position
        position = arguments?.getInt("pos") ?: 0

        // Missing arguments or a missing "pos" key both give position 0; every value other than 0
        // and 1, such as 2 or -1, shows the third page.
        when (position) {
            0 -> {
                binding.icon.setImageResource(R.drawable.onboarding_screen_01)
                binding.value.text = getString(R.string.label_perfect_control)
                binding.label.text = getString(R.string.text_for_control_mode)
                binding.title.text = getString(R.string.title_label_id_text02)
            }

            1 -> {
                binding.icon.setImageResource(R.drawable.onboarding_screen_02)
                binding.value.text = getString(R.string.label_voice_smart_control)
                binding.label.text = getString(R.string.text_for_voice_smart_control)
                binding.title.text = getString(R.string.title_label_id_text01)
            }

            else -> {
                binding.icon.setImageResource(R.drawable.onboarding_screen_03)
                binding.value.text = getString(R.string.label_any_custom_brand)
                binding.label.text = getString(R.string.text_for_custom_control)
                binding.title.text = getString(R.string.title_label_id_text03)
            }
        }

        // 2. Setup Click Listener
        binding.title.setOnClickListener(BoardingOrDialogClickListener(this, 0))

        // 3. Load the native ad
        myNativeAd.loadNativeAdInto(
            lifecycle = lifecycle,
            viewModel = viewModel,
            placement = "onboarding_bottom_${position + 1}",
            adTag = "onboardingFragments",
            adGroupType = "NATIVE_ONBOARDING_BOTTOM_3",
            onNativeAdLoaded = UiCallback(this, 1),
            isNativeShown = { binding.row.childCount > 0 },
            onNativeAdFailed = { _: Exception -> AdViewHelper.hide(binding.container) }
        )
    }
}
