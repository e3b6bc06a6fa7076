/*
 * Shows the main card grid and fills its ad slots. onCreateView sets binding, which onViewCreated
 * and helpers such as NativeAdBinder read, so none of them may run before it. showInterstitial
 * keeps a per-instance flag so the first ad request differs from later ones.
 */
package app.ui.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.databinding.CardGridBinding
import app.monetization.AdHolder
import app.ui.callbacks.AdHidingCallback
import app.ui.callbacks.AdLayoutCallback
import app.ui.callbacks.CastingSettingsClickListener
import app.ui.callbacks.SettingsExoPlayerClickListener
import app.ui.callbacks.SettingsWifiP2pClickListener
import app.ui.content.LoadFragmentType
import com.renbeto.universal.tv.remote.all.ui.activities.load_fragment.LoadFragmentActivity

class MainFragment : HiltCategoryFragment()  {

    companion object {

        /**
         * Runs function after an interstitial attempt; the first call on a fragment instance uses
         * the initial interstitial with the fixed MainFirstClickInterEnable key, and later calls
         * use interEnableKey.
         */
        @JvmStatic
        fun showInterstitial(fragment : MainFragment, interEnableKey: String, function: () -> Unit) {
            if (fragment.isFirstInterstitial) {
                // Cleared before the ad is requested, so even a failed first show sends later
                // calls down the regular path.
                fragment.isFirstInterstitial = false
                fragment.myFullScreenAd.showInterstitialAd(
                    fragment.lifecycle,
                    fragment.lifecycleScope,
                    {fragment.activity},
                    "MainFragment",
                    "MainFirstClickInterEnable",
                    "INTERSTITIAL_INITIAL",
                    "INTERSTITIAL_1",
                    onDone = { BooleanActionFunction(function).invoke(it) },
                    onFailed = { CallbackOrTypeRenderer(function, 0).invoke(it) }
                )
            } else {

                fragment.myFullScreenAd.showAd(
                    fragment.lifecycle,
                    fragment.lifecycleScope,
                    {fragment.activity},
                    "MainFragment",
                    interEnableKey,
                    "INTERSTITIAL_1",
                    waitBeforeShow = true,
                    onDone = { DelegatingFunction(function, 0).invoke(it) },
                    onFailed = AdLayoutCallback(1, function)
                )
            }
        }
    }
    /**
     * Opens LoadFragmentActivity with the chosen screen in the FRAGMENT_KEY extra; renaming a
     * LoadFragmentType constant changes the value it receives.
     */
    fun openLoadFragment(type: LoadFragmentType) {
        val intent = Intent(requireContext(), LoadFragmentActivity::class.java).apply {
            putExtra("FRAGMENT_KEY", type.name) // pass enum name
        }
        startActivity(intent)
    }

    lateinit var binding: CardGridBinding

    /**
     * True until the first showInterstitial call for this instance; a new fragment instance starts
     * again at true.
     */
    var isFirstInterstitial = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding =
            CardGridBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        pageTag = "MyRemoteFrag"
        super.onViewCreated(view, savedInstanceState)

        monetizationInstall.startNativeAd("NATIVE_COMMON")

        myBannerAd.showBannerAd(
            requireActivity(),
            "ca-app-pub-0000000000000000/0000000000",
            "MainPageBannerEnable",
            "MainFragment",
            binding.row,
            { ShimmerOrActivitySupplier(this, 0)() },
            AdHidingCallback(this, 1)
        )
        // NATIVE_MAIN is preloaded only while footer is empty, so a footer that already holds an
        // ad view does not trigger another load.
        if (binding.footer.childCount <= 0) {
            monetizationInstall.startNativeAd("NATIVE_MAIN")
        }




        // The presence check reads footer's children, NativeAdBinder fills footer on success, and
        // BottomAdHider kind 0 hides header; these lambdas run later and need binding to still be
        // set.
        myNativeAd.loadNativeAdInto(
            lifecycle,
            viewModel,
            "MainPageNativeEnable",
            "MainFragment",
            "NATIVE_MAIN",
            { NativeAdPresenceCheck(this, 0)() as Boolean },
            { NativeAdBinder(this)(it as AdHolder) },
            { BottomAdHider(this, 0)(it) }
        )


        // Each card goes through the interstitial helper first: add a remote (category choice),
        // screen casting and recent remotes.
        binding.title.setOnClickListener(CastingSettingsClickListener(this, 1))

        binding.cardRight.setOnClickListener(SettingsExoPlayerClickListener(this, 1))

        binding.cardLeft.setOnClickListener(SettingsWifiP2pClickListener(this, 1))




    }


}
